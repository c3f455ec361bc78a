/*
 * Rebuilds a PublicHolidayUpdatedEvent from a JSON object read into a tree. The four day and month
 * fields are optional, and each becomes Java null when absent or JSON null. id, label, countryId
 * and businessDay are required.
 */
package tech.melritra.regulations.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;

import tech.melritra.regulations.events.PublicHolidayUpdatedEvent;

public class PublicHolidayUpdatedEventDeserializer extends JsonDeserializer<PublicHolidayUpdatedEvent> {

    @Override
    public PublicHolidayUpdatedEvent deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {
        JsonNode node = jp.getCodec().readTree(jp);

        Long id = node.get("id").asLong();
        String label = node.get("label").asText();
        Long countryId = node.get("countryId").asLong();
        // DayOfWeek and Month need exact upper-case constant names such as MONDAY or MARCH, and
        // other text throws IllegalArgumentException.
        DayOfWeek dayOfWeek = !node.hasNonNull("dayOfWeek") ? null :  DayOfWeek.valueOf(node.get("dayOfWeek").asText());
        // The key is read as dayofMonth, with a lower-case o, so a field spelled dayOfMonth is
        // silently left null.
        Integer dayofMonth = !node.hasNonNull("dayofMonth") ? null : node.get("dayofMonth").asInt();
        Month month = !node.hasNonNull("month") ? null : Month.valueOf(node.get("month").asText());
        // LocalDate.parse without a formatter accepts only a plain ISO date with no offset.
        LocalDate dayOfYear = !node.hasNonNull("dayOfYear") ? null : LocalDate.parse(node.get("dayOfYear").asText());
        // A missing businessDay key throws NullPointerException, while a JSON null gives false.
        boolean businessDay = node.get("businessDay").asBoolean();

        return PublicHolidayUpdatedEvent.builder()
                .id(id)
                .label(label)
                .countryId(countryId)
                .dayOfWeek(dayOfWeek)
                .dayofMonth(dayofMonth)
                .month(month)
                .dayOfYear(dayOfYear)
                .businessDay(businessDay).build();
    }
}
