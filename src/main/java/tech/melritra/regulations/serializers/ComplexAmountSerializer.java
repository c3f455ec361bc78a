/*
 * Writes a ComplexAmount as a flat JSON object with four keys, amountType, amount, constantId and
 * percentage. The two optional keys are written as explicit nulls when absent, so consumers always
 * see all four keys.
 */
package tech.melritra.regulations.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import tech.melritra.regulations.events.ComplexAmount;

public class ComplexAmountSerializer extends JsonSerializer<ComplexAmount> {

	@Override
	public void serialize(ComplexAmount event, JsonGenerator jsonGenerator,
			SerializerProvider serializerProvider) throws IOException {
		
		jsonGenerator.writeStartObject();
				
		// name() emits the declared enum constant, so renaming a constant changes the JSON value;
		// a null amountType throws NullPointerException here.
		jsonGenerator.writeStringField("amountType", event.getAmountType().name());
		
		jsonGenerator.writeNumberField("amount", event.getAmount());
		
		if (event.getConstantId() == null) {
			jsonGenerator.writeNullField("constantId");
		} else {
			jsonGenerator.writeNumberField("constantId",   event.getConstantId().longValue());
		}
		
		if (event.getPercentage() == null) {
			jsonGenerator.writeNullField("percentage");
		} else {
			// Narrowing to float keeps only about seven significant digits of the percentage.
			jsonGenerator.writeNumberField("percentage",   event.getPercentage().floatValue());
		}		
		
		jsonGenerator.writeEndObject();
	}
	
}
