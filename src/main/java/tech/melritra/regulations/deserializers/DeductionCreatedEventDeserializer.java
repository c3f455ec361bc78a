/*
 * Turns one JSON object into a DeductionCreatedEvent. The parser's codec reads the whole object
 * into a tree, each field is looked up by name and converted, and the values feed the event
 * builder. Every field is required: a missing key makes get return null, so the call throws
 * NullPointerException before anything is built.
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

import tech.melritra.regulations.enums.Contributor;
import tech.melritra.regulations.enums.DeductionCategory;
import tech.melritra.regulations.enums.FormulaType;
import tech.melritra.regulations.events.DeductionCreatedEvent;

public class DeductionCreatedEventDeserializer extends JsonDeserializer<DeductionCreatedEvent> {

    @Override
    public DeductionCreatedEvent deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {
        JsonNode node = jp.getCodec().readTree(jp);

        Long id = node.get("id").asLong();
        Long deductionId = node.get("deductionId").asLong();
        // eventDate must carry an explicit offset to form an OffsetDateTime, and text without one
        // throws DateTimeParseException.
        OffsetDateTime eventDate = OffsetDateTime.parse(node.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        // ISO_DATE accepts an optional trailing offset and drops it, keeping only the calendar
        // date.
        LocalDate customDate = LocalDate.parse(node.get("customDate").asText(),DateTimeFormatter.ISO_DATE);
        // asLong coerces rather than fails, so a JSON null or non-numeric text yields 0.
        Long elementId = node.get("elementId").asLong();
        Long deductionBasisId = node.get("deductionBasisId").asLong();
        Long countryId = node.get("countryId").asLong();
        // Enum names must match a constant exactly, including case, and any other text throws
        // IllegalArgumentException.
        DeductionCategory category = DeductionCategory.valueOf(node.get("category").asText());
        Contributor contributor = Contributor.valueOf(node.get("contributor").asText());
        FormulaType formulaType = FormulaType.valueOf(node.get("formulaType").asText());
        // BigDecimal.valueOf builds from the double's string form, so a threshold of 1500 becomes
        // 1500.0 with scale 1. Digits beyond double precision are lost.
        BigDecimal threshold = BigDecimal.valueOf(node.get("threshold").asDouble());
        BigDecimal ceiling = BigDecimal.valueOf(node.get("ceiling").asDouble());
        String description = node.get("description").asText();

        return DeductionCreatedEvent.builder()
                .id(id)
                .deductionId(deductionId)
                .eventDate(eventDate)
                .customDate(customDate)
                .elementId(elementId)
                .deductionBasisId(deductionBasisId)
                .countryId(countryId)
                .category(category)
                .contributor(contributor)
                .formulaType(formulaType)
                .threshold(threshold)
                .ceiling(ceiling)
                .description(description).build();
    }
}
