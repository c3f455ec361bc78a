/*
 * Writes a DeductionBasisElementUpdatedEvent as flat JSON for
 * DeductionBasisElementUpdatedEventDeserializer to read back. The layout matches the element-added
 * event: numbers for identifiers and percentage, and ISO text for dates. Threshold and ceiling are
 * written as strings that each contain a ComplexAmount already turned into JSON by a separate
 * mapper. Changing that nesting here means changing how the reading side parses the amounts.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.ComplexAmount;
import tech.melritra.regulations.events.DeductionBasisElementUpdatedEvent;

public class DeductionBasisElementUpdatedEventSerializer extends JsonSerializer<DeductionBasisElementUpdatedEvent> {
    @Override
    public void serialize(DeductionBasisElementUpdatedEvent deductionBasisElementUpdatedEvent,
                          JsonGenerator jsonGenerator,
                          SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("id", deductionBasisElementUpdatedEvent.getId());
        jsonGenerator.writeNumberField("deductionBasisId", deductionBasisElementUpdatedEvent.getDeductionBasisId());
        // The reading side's OffsetDateTime parse requires the offset written here.
        jsonGenerator.writeStringField("eventDate",
                deductionBasisElementUpdatedEvent
                        .getEventDate()
                        .format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeStringField("customDate",
                deductionBasisElementUpdatedEvent
                        .getCustomDate()
                        .format(DateTimeFormatter.ISO_DATE));
        jsonGenerator.writeNumberField("countryId", deductionBasisElementUpdatedEvent.getCountryId());
        jsonGenerator.writeNumberField("elementId", deductionBasisElementUpdatedEvent.getElementId());
        jsonGenerator.writeNumberField("percentage", deductionBasisElementUpdatedEvent.getPercentage());
        // Built on each call with only ComplexAmountSerializer registered, so the amounts are
        // rendered without the configuration of the generator's own codec.
        ObjectMapper mapper = new ObjectMapper();
        SimpleModule module = new SimpleModule();
        module.addSerializer(ComplexAmount.class, new ComplexAmountSerializer());
        mapper.registerModule(module);
        // writeValueAsString produces the whole amount as text, which the generator then quotes
        // and escapes as a single string value.
        jsonGenerator.writeStringField("threshold", mapper.writeValueAsString(deductionBasisElementUpdatedEvent.getThreshold()));
        jsonGenerator.writeStringField("ceiling", mapper.writeValueAsString(deductionBasisElementUpdatedEvent.getCeiling()));
        jsonGenerator.writeStringField("description", deductionBasisElementUpdatedEvent.getDescription());
        jsonGenerator.writeEndObject();
    }
}
