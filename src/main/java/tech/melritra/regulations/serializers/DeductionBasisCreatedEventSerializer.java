package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionBasisCreatedEvent;

public class DeductionBasisCreatedEventSerializer extends JsonSerializer<DeductionBasisCreatedEvent> {
    @Override
    public void serialize(DeductionBasisCreatedEvent derivedAmountCreatedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("id", derivedAmountCreatedEvent.getId());
        jsonGenerator.writeNumberField("deductionBasisId", derivedAmountCreatedEvent.getDeductionBasisId());
        jsonGenerator.writeStringField("eventDate",
                derivedAmountCreatedEvent
                        .getEventDate()
                        .format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeStringField("customDate",
                derivedAmountCreatedEvent
                        .getCustomDate()
                        .format(DateTimeFormatter.ISO_DATE));
        jsonGenerator.writeStringField("code", derivedAmountCreatedEvent.getCode());
        jsonGenerator.writeStringField("label", derivedAmountCreatedEvent.getLabel());
        jsonGenerator.writeNumberField("countryId", derivedAmountCreatedEvent.getCountryId());
        jsonGenerator.writeStringField("description", derivedAmountCreatedEvent.getDescription());
        jsonGenerator.writeEndObject();
    }
}
