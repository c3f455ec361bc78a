/*
 * Writes a DeductionUpdatedEvent as a flat JSON object whose keys follow the created event, except
 * that there is no deductionBasisId. Enums are written by constant name, dates as ISO strings, and
 * identifiers as longs. Every identifier, date and enum getter must return non-null, or the write
 * fails with a NullPointerException.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionUpdatedEvent;

public class DeductionUpdatedEventSerializer extends JsonSerializer<DeductionUpdatedEvent> {

	@Override
	public void serialize(DeductionUpdatedEvent event, JsonGenerator jsonGenerator,
			SerializerProvider serializerProvider) throws IOException {
		
		jsonGenerator.writeStartObject();
				
		jsonGenerator.writeNumberField("id", event.getId().longValue());		
		jsonGenerator.writeNumberField("deductionId", event.getDeductionId().longValue());	 
		jsonGenerator.writeStringField("eventDate", event.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));		
		jsonGenerator.writeStringField("customDate", event.getCustomDate().format(DateTimeFormatter.ISO_DATE));	
		// name() writes the declared constant, so renaming a category, contributor or formula type
		// constant changes the JSON.
		jsonGenerator.writeStringField("category", event.getCategory().name());
		jsonGenerator.writeStringField("contributor", event.getContributor().name());
		jsonGenerator.writeNumberField("countryId", event.getCountryId().longValue());		
		jsonGenerator.writeNumberField("elementId", event.getElementId().longValue());		
		jsonGenerator.writeStringField("formulaType", event.getFormulaType().name());
		jsonGenerator.writeNumberField("threshold",   event.getThreshold());
		jsonGenerator.writeNumberField("ceiling",   event.getCeiling());
		
		// A null description is written as a JSON null.
		jsonGenerator.writeStringField("description", event.getDescription());		
		
		jsonGenerator.writeEndObject();
	}
	
}
