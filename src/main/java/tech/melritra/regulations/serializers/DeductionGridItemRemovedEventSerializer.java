/*
 * Writes a DeductionGridItemRemovedEvent as a flat JSON object. It holds only the deduction's
 * identifiers, its ISO-formatted event and custom dates, and the index of the removed grid row,
 * with no amounts. Every getter except getIndex is dereferenced without a null check, so each
 * value must be set.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionGridItemRemovedEvent;

public class DeductionGridItemRemovedEventSerializer extends JsonSerializer<DeductionGridItemRemovedEvent> {

	@Override
	public void serialize(DeductionGridItemRemovedEvent event, JsonGenerator jsonGenerator,
			SerializerProvider serializerProvider) throws IOException {
		
		jsonGenerator.writeStartObject();
				
		jsonGenerator.writeNumberField("id", event.getId().longValue());		
		jsonGenerator.writeNumberField("deductionId", event.getDeductionId().longValue());	
		jsonGenerator.writeStringField("eventDate", event.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));		
		jsonGenerator.writeStringField("customDate", event.getCustomDate().format(DateTimeFormatter.ISO_DATE));
		
		jsonGenerator.writeNumberField("deductionBasisId", event.getDeductionBasisId().longValue());		
		jsonGenerator.writeNumberField("countryId", event.getCountryId().longValue());		
		
		// The index alone identifies which row was removed, so it must match the index sent when
		// that row was added.
		jsonGenerator.writeNumberField("index", event.getIndex());
		
		jsonGenerator.writeEndObject();
	}
	
}
