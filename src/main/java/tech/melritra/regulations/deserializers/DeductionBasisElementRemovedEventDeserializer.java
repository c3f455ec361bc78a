/*
 * Rebuilds a DeductionBasisElementRemovedEvent from the flat JSON that
 * DeductionBasisElementRemovedEventDeserializer's counterpart serializer writes, reading each
 * field by name from a tree so order does not matter. Unlike the added and updated events, it
 * carries no percentage or amounts, only identifiers, dates and a description.
 */
package tech.melritra.regulations.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionBasisElementRemovedEvent;

public class DeductionBasisElementRemovedEventDeserializer extends JsonDeserializer<DeductionBasisElementRemovedEvent> {
    @Override
    public DeductionBasisElementRemovedEvent deserialize(JsonParser jsonParser,
                                                         DeserializationContext deserializationContext) throws IOException {
        JsonNode root = jsonParser.getCodec().readTree(jsonParser);
        // A missing key makes get return null and asLong throw NullPointerException; a value that
        // is not a number gives 0.
        Long id = root.get("id").asLong();
        Long deductionBasisId = root.get("deductionBasisId").asLong();
        // The text needs an offset, such as a trailing Z or +02:00, or parsing throws
        // DateTimeParseException.
        OffsetDateTime eventDate = OffsetDateTime.parse(root.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        LocalDate customDate = LocalDate.parse(root.get("customDate").asText(), DateTimeFormatter.ISO_DATE);
        Long countryId = root.get("countryId").asLong();
        Long elementId = root.get("elementId").asLong();
        String description = root.get("description").asText();
        return DeductionBasisElementRemovedEvent.builder()
                .id(id)
                .deductionBasisId(deductionBasisId)
                .eventDate(eventDate)
                .customDate(customDate)
                .countryId(countryId)
                .elementId(elementId)
                .description(description)
                .build();
    }
}
