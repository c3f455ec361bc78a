/*
 * Records a grid item added to a deduction, with its bounds, percentage, formula and description;
 * Lombok generates constructors, accessors, equals/hashCode, toString and a builder.
 */
package tech.melritra.regulations.events;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class DeductionGridItemAddedEvent {

    private Long id;

    private Long deductionId;

    private OffsetDateTime eventDate;

    private LocalDate customDate;

    private Long deductionBasisId;

    private Long countryId;

    /**
     * A primitive int, so an item built without an index gets 0, not null.
     */
    private int index;

    private BigDecimal minimum;

    private BigDecimal maximum;

    private Float percentage;

    private String formula;

    private String description;

}
