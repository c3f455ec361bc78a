/*
 * Writes a PublicHolidayUpdatedEvent as a flat JSON object. A holiday can be described by any mix
 * of dayOfWeek, dayofMonth, month and a full dayOfYear date. Each of these is written as an
 * explicit null when unset, so every key is always present. Only id and countryId are required to
 * be non-null.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.PublicHolidayUpdatedEvent;

public class PublicHolidayUpdatedEventSerializer extends JsonSerializer<PublicHolidayUpdatedEvent> {

	@Override
	public void serialize(PublicHolidayUpdatedEvent event, JsonGenerator jsonGenerator,
			SerializerProvider serializerProvider) throws IOException {
		
		jsonGenerator.writeStartObject();
				
		jsonGenerator.writeNumberField("id", event.getId().longValue());		
		jsonGenerator.writeStringField("label", event.getLabel()); 
		jsonGenerator.writeNumberField("countryId", event.getCountryId().longValue());	
		// Jackson writes a null string value as a JSON null, so the ternary keeps an unset day of
		// week from being dereferenced.
		jsonGenerator.writeStringField("dayOfWeek", event.getDayOfWeek() == null ? null : event.getDayOfWeek().name());
		// The Integer is checked explicitly because unboxing null for writeNumberField would
		// throw.
		if (event.getDayofMonth() == null) {
			jsonGenerator.writeNullField("dayofMonth");
		} else {
			jsonGenerator.writeNumberField("dayofMonth", event.getDayofMonth().intValue());
		}
		jsonGenerator.writeStringField("month",   event.getMonth() == null ? null: event.getMonth().name());
		// ISO_DATE writes only the date, with no time.
		jsonGenerator.writeStringField("dayOfYear", event.getDayOfYear() == null ? null : event.getDayOfYear().format(DateTimeFormatter.ISO_DATE));
		// businessDay is a primitive, so it is always written as true or false, never null.
		jsonGenerator.writeBooleanField("businessDay", event.isBusinessDay());		
						
		jsonGenerator.writeEndObject();
	}
	
}
