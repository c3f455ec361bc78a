/*
 * Rebuilds a DeductionBasisUpdatedEvent from the JSON that DeductionBasisUpdatedEventSerializer
 * writes. Its field set matches the created event: identifiers, two dates, code, label, country
 * and description. Each value is read by key from a tree, so every key must be present or the call
 * after get throws.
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

import tech.melritra.regulations.events.DeductionBasisUpdatedEvent;

public class DeductionBasisUpdatedEventDeserializer extends JsonDeserializer<DeductionBasisUpdatedEvent> {
    @Override
    public DeductionBasisUpdatedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        JsonNode root = jsonParser.getCodec().readTree(jsonParser);

        Long id = root.get("id").asLong();

        Long deductionBasisId = root.get("deductionBasisId").asLong();

        OffsetDateTime eventDate = OffsetDateTime.parse(root.get("eventDate")
                .asText(), DateTimeFormatter.ISO_DATE_TIME);

        // ISO_DATE also accepts a trailing offset, which is parsed and then dropped because
        // LocalDate keeps no zone.
        LocalDate customDate = LocalDate.parse(root.get("customDate")
                .asText(), DateTimeFormatter.ISO_DATE);

        String code = root.get("code").asText();

        String label = root.get("label").asText();

        // A value that is not a number yields 0, not an error.
        Long countryId = root.get("countryId").asLong();

        String description = root.get("description").asText();

        return DeductionBasisUpdatedEvent.builder()
                .id(id)
                .deductionBasisId(deductionBasisId)
                .eventDate(eventDate)
                .customDate(customDate)
                .code(code)
                .label(label)
                .countryId(countryId)
                .description(description)
                .build();
    }

}
