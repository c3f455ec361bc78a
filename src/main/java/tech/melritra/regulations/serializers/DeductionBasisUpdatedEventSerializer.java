/*
 * Writes a DeductionBasisUpdatedEvent as a flat JSON object with the same keys and formats as the
 * created event, which DeductionBasisUpdatedEventDeserializer reads back by name. Every key the
 * reading side looks up is written here, so dropping one makes reading fail.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionBasisUpdatedEvent;

public class DeductionBasisUpdatedEventSerializer extends JsonSerializer<DeductionBasisUpdatedEvent> {
    @Override
    public void serialize(DeductionBasisUpdatedEvent deductionBasisUpdatedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("id", deductionBasisUpdatedEvent.getId());
        jsonGenerator.writeNumberField("deductionBasisId", deductionBasisUpdatedEvent.getDeductionBasisId());
        // Writes offset-bearing ISO text, matching the ISO_DATE_TIME parse on the reading side.
        jsonGenerator.writeStringField("eventDate",
                deductionBasisUpdatedEvent
                        .getEventDate()
                        .format(DateTimeFormatter.ISO_DATE_TIME));
        // A LocalDate has no zone, so ISO_DATE writes only the calendar date.
        jsonGenerator.writeStringField("customDate",
                deductionBasisUpdatedEvent
                        .getCustomDate()
                        .format(DateTimeFormatter.ISO_DATE));
        // Strings are written as given; a null becomes JSON null and reads back as the text
        // "null".
        jsonGenerator.writeStringField("code", deductionBasisUpdatedEvent.getCode());
        jsonGenerator.writeStringField("label", deductionBasisUpdatedEvent.getLabel());
        jsonGenerator.writeNumberField("countryId", deductionBasisUpdatedEvent.getCountryId());
        jsonGenerator.writeStringField("description", deductionBasisUpdatedEvent.getDescription());
        jsonGenerator.writeEndObject();
    }
}
