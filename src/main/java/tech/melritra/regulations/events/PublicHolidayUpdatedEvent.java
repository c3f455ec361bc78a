/*
 * Lombok-generated mutable carrier for a public holiday change, with builder, accessors and both
 * constructors, written to JSON by PublicHolidayUpdatedEventSerializer.
 */
package tech.melritra.regulations.events;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PublicHolidayUpdatedEvent{

	private Long id;
	private String label;
	private Long countryId;
	private DayOfWeek dayOfWeek;
	private Integer dayofMonth;
	private Month month; 
	private LocalDate dayOfYear;
	private boolean businessDay;
	
}
