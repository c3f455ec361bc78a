/*
 * Records the removal of a deduction grid item by its ids and index, with no bounds, percentage or
 * formula; Lombok generates constructors, accessors and a builder.
 */
package tech.melritra.regulations.events;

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
public class DeductionGridItemRemovedEvent {

    private Long id;

    private Long deductionId;

    private OffsetDateTime eventDate;

    private LocalDate customDate;

    private Long deductionBasisId;

    private Long countryId;

    private int index;

}
