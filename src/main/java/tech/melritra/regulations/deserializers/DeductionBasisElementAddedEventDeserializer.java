/*
 * Rebuilds a DeductionBasisElementAddedEvent from the JSON that
 * DeductionBasisElementAddedEventSerializer writes. Scalar fields are read by name from a tree.
 * Threshold and ceiling arrive as strings that themselves hold JSON, so each is parsed a second
 * time by a mapper carrying ComplexAmountDeserializer. Every key must be present, or get returns
 * null and the next call throws.
 */
package tech.melritra.regulations.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.ComplexAmount;
import tech.melritra.regulations.events.DeductionBasisElementAddedEvent;

public class DeductionBasisElementAddedEventDeserializer extends JsonDeserializer<DeductionBasisElementAddedEvent> {
    @Override
    public DeductionBasisElementAddedEvent deserialize(JsonParser jsonParser,
                                                         DeserializationContext deserializationContext) throws IOException {
        JsonNode root = jsonParser.getCodec().readTree(jsonParser);
        Long id = root.get("id").asLong();
        Long deductionBasisId = root.get("deductionBasisId").asLong();
        OffsetDateTime eventDate = OffsetDateTime.parse(root.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        LocalDate customDate = LocalDate.parse(root.get("customDate").asText(), DateTimeFormatter.ISO_DATE);
        Long countryId = root.get("countryId").asLong();
        Long elementId = root.get("elementId").asLong();
        // Going through asText accepts both a JSON number and a quoted number, so 12.5 and "12.5"
        // both give 12.5f; a JSON null yields the text "null" and a NumberFormatException.
        Float percentage = Float.valueOf(root.get("percentage").asText());
        // A new mapper is built on each call with only the ComplexAmount deserializer registered,
        // so the settings of the calling codec do not reach the nested amounts.
        ObjectMapper objectMapper = new ObjectMapper();
        SimpleModule module = new SimpleModule();
        module.addDeserializer(ComplexAmount.class, new ComplexAmountDeserializer());
        objectMapper.registerModule(module);
        // The value must be a string holding JSON, as the serializer writes it, not a nested
        // object.
        ComplexAmount threshold = objectMapper.readValue(root.get("threshold").asText(), ComplexAmount.class);
        ComplexAmount ceiling = objectMapper.readValue(root.get("ceiling").asText(), ComplexAmount.class);
        String description = root.get("description").asText();
        return DeductionBasisElementAddedEvent.builder()
                .id(id)
                .deductionBasisId(deductionBasisId)
                .eventDate(eventDate)
                .customDate(customDate)
                .countryId(countryId)
                .elementId(elementId)
                .percentage(percentage)
                .threshold(threshold)
                .ceiling(ceiling)
                .description(description)
                .build();
    }
}
