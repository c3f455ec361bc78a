/*
 * Rebuilds a ComplexAmount from one JSON object by reading it whole into a tree, converting each
 * field, and passing the values to the builder. amountType is required and the other three fields
 * are optional.
 */
package tech.melritra.regulations.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.math.BigDecimal;

import tech.melritra.regulations.enums.AmountType;
import tech.melritra.regulations.events.ComplexAmount;

public class ComplexAmountDeserializer extends JsonDeserializer<ComplexAmount> {

    @Override
    public ComplexAmount deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {
        JsonNode node = jp.getCodec().readTree(jp);

        // The amountType key is required. If it is missing, get returns null and the call throws
        // NullPointerException, and the text must match an AmountType constant name exactly.
        AmountType amountType = AmountType.valueOf(node.get("amountType").asText());
        // An optional field that is absent or JSON null becomes Java null. amount passes through a
        // double, so 12 becomes BigDecimal 12.0.
        BigDecimal amount = !node.hasNonNull("amount") ? null : BigDecimal.valueOf(node.get("amount").asDouble());
        Long constantId = !node.hasNonNull("constantId") ? null : node.get("constantId").asLong();
        Float percentage = !node.hasNonNull("percentage") ? null : Float.valueOf(node.get("percentage").asText());

        return ComplexAmount.builder()
                .amountType(amountType)
                .amount(amount).constantId(constantId)
                .percentage(percentage).build();
    }
}
