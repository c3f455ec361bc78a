/*
 * Holds an updated deduction basis record with the same fields as the creation event; Lombok adds
 * the builder, accessors and equals.
 */
package tech.melritra.regulations.events;

import java.time.LocalDate;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Arguments follow field order.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DeductionBasisUpdatedEvent {
  private Long id;
  private Long deductionBasisId;
  private OffsetDateTime eventDate;
  private LocalDate customDate;
  private String code;
  private String label;
  private Long countryId;
  private String description;
}
