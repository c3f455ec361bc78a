/*
 * Writes a DeductionBasisElementAddedEvent as a flat JSON object for
 * DeductionBasisElementAddedEventDeserializer to read. Scalars go straight to the generator.
 * Threshold and ceiling are first serialized by a separate mapper using ComplexAmountSerializer
 * and then written as string fields, so the output holds JSON text inside a string. The reading
 * side depends on that shape and parses each amount string a second time.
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
import tech.melritra.regulations.events.DeductionBasisElementAddedEvent;

public class DeductionBasisElementAddedEventSerializer extends JsonSerializer<DeductionBasisElementAddedEvent> {
    @Override
    public void serialize(DeductionBasisElementAddedEvent deductionBasisElementAddedEvent,
                          JsonGenerator jsonGenerator,
                          SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("id", deductionBasisElementAddedEvent.getId());
        jsonGenerator.writeNumberField("deductionBasisId", deductionBasisElementAddedEvent.getDeductionBasisId());
        jsonGenerator.writeStringField("eventDate",
                deductionBasisElementAddedEvent
                        .getEventDate()
                        .format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeStringField("customDate",
                deductionBasisElementAddedEvent
                        .getCustomDate()
                        .format(DateTimeFormatter.ISO_DATE));
        jsonGenerator.writeNumberField("countryId", deductionBasisElementAddedEvent.getCountryId());
        jsonGenerator.writeNumberField("elementId", deductionBasisElementAddedEvent.getElementId());
        // Written as a JSON number; the reading side goes through its text, so it would accept
        // either form.
        jsonGenerator.writeNumberField("percentage", deductionBasisElementAddedEvent.getPercentage());
        // A fresh mapper is built on each call with only the ComplexAmount serializer registered,
        // independent of the provider passed in.
        ObjectMapper mapper = new ObjectMapper();
        SimpleModule module = new SimpleModule();
        module.addSerializer(ComplexAmount.class, new ComplexAmountSerializer());
        mapper.registerModule(module);
        // The generator escapes the quotes of the inner JSON, so the field takes the form
        // "threshold":"{\"...\"}".
        jsonGenerator.writeStringField("threshold", mapper.writeValueAsString(deductionBasisElementAddedEvent.getThreshold()));
        jsonGenerator.writeStringField("ceiling", mapper.writeValueAsString(deductionBasisElementAddedEvent.getCeiling()));
        jsonGenerator.writeStringField("description", deductionBasisElementAddedEvent.getDescription());
        jsonGenerator.writeEndObject();
    }
}
