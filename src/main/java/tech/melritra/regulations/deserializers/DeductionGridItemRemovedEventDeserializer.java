/*
 * Builds a DeductionGridItemRemovedEvent from a JSON object that carries only identifiers, the two
 * dates and the grid index. The object is read into a tree and each field is converted before it
 * reaches the builder.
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

import tech.melritra.regulations.events.DeductionGridItemRemovedEvent;

public class DeductionGridItemRemovedEventDeserializer extends JsonDeserializer<DeductionGridItemRemovedEvent> {

    @Override
    public DeductionGridItemRemovedEvent deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {
        JsonNode node = jp.getCodec().readTree(jp);

        Long id = node.get("id").asLong();
        Long deductionId = node.get("deductionId").asLong();
        // eventDate must include an offset or parsing throws DateTimeParseException. customDate
        // may carry one, which ISO_DATE drops.
        OffsetDateTime eventDate = OffsetDateTime.parse(node.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        LocalDate customDate = LocalDate.parse(node.get("customDate").asText(), DateTimeFormatter.ISO_DATE);
        Long deductionBasisId = node.get("deductionBasisId").asLong();
        Long countryId = node.get("countryId").asLong();
        // Every key must be present, since get returns null for a missing one. index is truncated
        // by asInt, so 3.7 gives 3, and a JSON null gives 0.
        Integer index = node.get("index").asInt();

        return DeductionGridItemRemovedEvent.builder()
                .id(id)
                .deductionId(deductionId)
                .eventDate(eventDate)
                .customDate(customDate)
                .deductionBasisId(deductionBasisId)
                .countryId(countryId)
                .index(index).build();
    }
}
