package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionBasisUpdatedEvent;

public class DeductionBasisUpdatedEventSerializer extends JsonSerializer<DeductionBasisUpdatedEvent> {
    @Override
    public void serialize(DeductionBasisUpdatedEvent derivedAmountUpdatedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("id", derivedAmountUpdatedEvent.getId());
        jsonGenerator.writeNumberField("deductionBasisId", derivedAmountUpdatedEvent.getDeductionBasisId());
        jsonGenerator.writeStringField("eventDate",
                derivedAmountUpdatedEvent
                        .getEventDate()
                        .format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeStringField("customDate",
                derivedAmountUpdatedEvent
                        .getCustomDate()
                        .format(DateTimeFormatter.ISO_DATE));
        jsonGenerator.writeStringField("code", derivedAmountUpdatedEvent.getCode());
        jsonGenerator.writeStringField("label", derivedAmountUpdatedEvent.getLabel());
        jsonGenerator.writeNumberField("countryId", derivedAmountUpdatedEvent.getCountryId());
        jsonGenerator.writeStringField("description", derivedAmountUpdatedEvent.getDescription());
        jsonGenerator.writeEndObject();
    }
}
