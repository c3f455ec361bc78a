/*
 * Writes a DeductionBasisCreatedEvent as one flat JSON object whose keys are exactly those
 * DeductionBasisCreatedEventDeserializer reads back. Identifiers are written as numbers and both
 * dates as ISO text. Renaming a key or changing a format here must be matched on the reading side.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionBasisCreatedEvent;

public class DeductionBasisCreatedEventSerializer extends JsonSerializer<DeductionBasisCreatedEvent> {
    @Override
    public void serialize(DeductionBasisCreatedEvent deductionBasisCreatedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("id", deductionBasisCreatedEvent.getId());
        jsonGenerator.writeNumberField("deductionBasisId", deductionBasisCreatedEvent.getDeductionBasisId());
        // ISO_DATE_TIME includes the offset, which the reading side requires when it parses an
        // OffsetDateTime.
        jsonGenerator.writeStringField("eventDate",
                deductionBasisCreatedEvent
                        .getEventDate()
                        .format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeStringField("customDate",
                deductionBasisCreatedEvent
                        .getCustomDate()
                        .format(DateTimeFormatter.ISO_DATE));
        // A null code or label is written as JSON null and reads back as the text "null".
        jsonGenerator.writeStringField("code", deductionBasisCreatedEvent.getCode());
        jsonGenerator.writeStringField("label", deductionBasisCreatedEvent.getLabel());
        jsonGenerator.writeNumberField("countryId", deductionBasisCreatedEvent.getCountryId());
        jsonGenerator.writeStringField("description", deductionBasisCreatedEvent.getDescription());
        jsonGenerator.writeEndObject();
    }
}
