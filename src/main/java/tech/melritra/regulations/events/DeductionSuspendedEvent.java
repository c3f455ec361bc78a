/*
 * Carries a deduction's suspension with the same six fields as DeductionRestoredEvent; Lombok
 * generates accessors, equality, both constructors and a builder.
 */
package tech.melritra.regulations.events;

import java.time.LocalDate;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class DeductionSuspendedEvent {

    private Long id;
    private Long deductionId;
    /**
     * Holds a time with its UTC offset, while customDate holds only a calendar date.
     */
    private OffsetDateTime eventDate;
    private LocalDate customDate;
    private Long deductionBasisId;
    private Long countryId;
}
