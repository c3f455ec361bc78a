/*
 * Holds one amount entry for an event, with Lombok-generated accessors, equals, a builder and both
 * constructors.
 */
package tech.melritra.regulations.events;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tech.melritra.regulations.enums.AmountType;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ComplexAmountPayload {
	private AmountType amountType;
	/**
	 * BigDecimal keeps the amount exact, unlike the Float percentage below.
	 */
	private BigDecimal amount;
	private Long elementId;
	private Float percentage;
}
