/*
 * Holds an updated deduction with its category, contributor, formula type and BigDecimal threshold
 * and ceiling; Lombok adds the builder, accessors and equals.
 */
package tech.melritra.regulations.events;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tech.melritra.regulations.enums.Contributor;
import tech.melritra.regulations.enums.DeductionCategory;
import tech.melritra.regulations.enums.FormulaType;

/**
 * The all-args constructor follows field order, so in (2L, 42L, date, date, 11L, 250L, ...) 11 is
 * elementId and 250 is countryId.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DeductionUpdatedEvent {
  private Long id;
  private Long deductionId;
  private OffsetDateTime eventDate;
  private LocalDate customDate;
  private Long elementId;
  private Long countryId;
  private DeductionCategory category;
  private Contributor contributor;
  private FormulaType formulaType;
  private BigDecimal threshold;
  private BigDecimal ceiling;
  private String description;
}
