/*
 * Writes a DeductionBasisElementRemovedEvent as a flat JSON object with identifiers, two ISO
 * dates, the element id and a description, which are the keys
 * DeductionBasisElementRemovedEventDeserializer expects. No amounts or percentage are written for
 * a removal.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionBasisElementRemovedEvent;

public class DeductionBasisElementRemovedEventSerializer extends JsonSerializer<DeductionBasisElementRemovedEvent> {
    @Override
    public void serialize(DeductionBasisElementRemovedEvent deductionBasisElementRemovedEvent,
                          JsonGenerator jsonGenerator,
                          SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("id", deductionBasisElementRemovedEvent.getId());
        jsonGenerator.writeNumberField("deductionBasisId", deductionBasisElementRemovedEvent.getDeductionBasisId());
        // ISO_DATE_TIME puts the offset in the text; the reading side cannot build an
        // OffsetDateTime without it.
        jsonGenerator.writeStringField("eventDate",
                deductionBasisElementRemovedEvent
                        .getEventDate()
                        .format(DateTimeFormatter.ISO_DATE_TIME));
        // ISO_DATE on a LocalDate gives the plain year-month-day form.
        jsonGenerator.writeStringField("customDate",
                deductionBasisElementRemovedEvent
                        .getCustomDate()
                        .format(DateTimeFormatter.ISO_DATE));
        // Key names must stay in step with the deserializer, which reads by name and fails on any
        // missing key.
        jsonGenerator.writeNumberField("countryId", deductionBasisElementRemovedEvent.getCountryId());
        jsonGenerator.writeNumberField("elementId", deductionBasisElementRemovedEvent.getElementId());
        jsonGenerator.writeStringField("description", deductionBasisElementRemovedEvent.getDescription());
        jsonGenerator.writeEndObject();
    }
}
