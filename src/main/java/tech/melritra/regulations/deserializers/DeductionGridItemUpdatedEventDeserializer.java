/*
 * Converts a JSON object into a DeductionGridItemUpdatedEvent with the same field set and
 * conversions as the grid-item addition. The tree is read whole, each named field is converted,
 * and the builder assembles the event. A missing key throws NullPointerException, while a present
 * JSON null is coerced to 0 by the numeric readers.
 */
package tech.melritra.regulations.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.regulations.events.DeductionGridItemUpdatedEvent;

public class DeductionGridItemUpdatedEventDeserializer extends JsonDeserializer<DeductionGridItemUpdatedEvent> {

    @Override
    public DeductionGridItemUpdatedEvent deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {
        JsonNode node = jp.getCodec().readTree(jp);

        Long id = node.get("id").asLong();
        Long deductionId = node.get("deductionId").asLong();
        // Text without an offset cannot become an OffsetDateTime and throws
        // DateTimeParseException. customDate below tolerates an offset and drops it.
        OffsetDateTime eventDate = OffsetDateTime.parse(node.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        LocalDate customDate = LocalDate.parse(node.get("customDate").asText(), DateTimeFormatter.ISO_DATE);
        Long deductionBasisId = node.get("deductionBasisId").asLong();
        Long countryId = node.get("countryId").asLong();
        // A fractional index is truncated, so 4.2 becomes 4.
        Integer index = node.get("index").asInt();
        // Both bounds go through a double before BigDecimal.valueOf, so 80 becomes 80.0 and very
        // long decimals are rounded to double precision.
        BigDecimal minimum = BigDecimal.valueOf(node.get("minimum").asDouble());
        BigDecimal maximum = BigDecimal.valueOf(node.get("maximum").asDouble());
        // Reading the text and not the number lets the value arrive as either a JSON number or a
        // numeric string. For example, 12.5 or "12.5" both give 12.5f.
        Float percentage = Float.valueOf(node.get("percentage").asText());
        String formula = node.get("formula").asText();
        String description = node.get("description").asText();

        return DeductionGridItemUpdatedEvent.builder()
                .id(id)
                .deductionId(deductionId)
                .eventDate(eventDate)
                .customDate(customDate)
                .deductionBasisId(deductionBasisId)
                .countryId(countryId)
                .index(index)
                .minimum(minimum)
                .maximum(maximum)
                .percentage(percentage)
                .formula(formula)
                .description(description).build();
    }
}
