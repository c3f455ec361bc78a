/*
 * Round-trip tests for each event type and for ComplexAmount. Each test passes assertRoundTrip a
 * type, its serializer and deserializer, a fully built instance and the expected top-level JSON
 * keys. That helper builds a fresh mapper holding only that one pair, writes the instance, checks
 * the key set, then reads the JSON back and compares it with equals. Shared fixed dates keep the
 * expected values stable. Distinct numbers in the positional constructors mean that a value
 * written under the wrong key shows up as an inequality.
 */
package tech.melritra.regulations;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.time.OffsetDateTime;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import tech.melritra.regulations.deserializers.ComplexAmountDeserializer;
import tech.melritra.regulations.deserializers.DeductionBasisCreatedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionBasisElementAddedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionBasisElementRemovedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionBasisElementUpdatedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionBasisUpdatedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionCreatedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionGridItemAddedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionGridItemRemovedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionGridItemUpdatedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionRestoredEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionSuspendedEventDeserializer;
import tech.melritra.regulations.deserializers.DeductionUpdatedEventDeserializer;
import tech.melritra.regulations.deserializers.PublicHolidayUpdatedEventDeserializer;
import tech.melritra.regulations.enums.AmountType;
import tech.melritra.regulations.enums.Contributor;
import tech.melritra.regulations.enums.DeductionCategory;
import tech.melritra.regulations.enums.FormulaType;
import tech.melritra.regulations.events.ComplexAmount;
import tech.melritra.regulations.events.DeductionBasisCreatedEvent;
import tech.melritra.regulations.events.DeductionBasisElementAddedEvent;
import tech.melritra.regulations.events.DeductionBasisElementRemovedEvent;
import tech.melritra.regulations.events.DeductionBasisElementUpdatedEvent;
import tech.melritra.regulations.events.DeductionBasisUpdatedEvent;
import tech.melritra.regulations.events.DeductionCreatedEvent;
import tech.melritra.regulations.events.DeductionGridItemAddedEvent;
import tech.melritra.regulations.events.DeductionGridItemRemovedEvent;
import tech.melritra.regulations.events.DeductionGridItemUpdatedEvent;
import tech.melritra.regulations.events.DeductionRestoredEvent;
import tech.melritra.regulations.events.DeductionSuspendedEvent;
import tech.melritra.regulations.events.DeductionUpdatedEvent;
import tech.melritra.regulations.events.PublicHolidayUpdatedEvent;
import tech.melritra.regulations.serializers.ComplexAmountSerializer;
import tech.melritra.regulations.serializers.DeductionBasisCreatedEventSerializer;
import tech.melritra.regulations.serializers.DeductionBasisElementAddedEventSerializer;
import tech.melritra.regulations.serializers.DeductionBasisElementRemovedEventSerializer;
import tech.melritra.regulations.serializers.DeductionBasisElementUpdatedEventSerializer;
import tech.melritra.regulations.serializers.DeductionBasisUpdatedEventSerializer;
import tech.melritra.regulations.serializers.DeductionCreatedEventSerializer;
import tech.melritra.regulations.serializers.DeductionGridItemAddedEventSerializer;
import tech.melritra.regulations.serializers.DeductionGridItemRemovedEventSerializer;
import tech.melritra.regulations.serializers.DeductionGridItemUpdatedEventSerializer;
import tech.melritra.regulations.serializers.DeductionRestoredEventSerializer;
import tech.melritra.regulations.serializers.DeductionSuspendedEventSerializer;
import tech.melritra.regulations.serializers.DeductionUpdatedEventSerializer;
import tech.melritra.regulations.serializers.PublicHolidayUpdatedEventSerializer;

/** Each event is written by its serializer and read back by its deserializer, registered as a caller registers them. */
class EventRoundTripTest {

  /**
   * OffsetDateTime.equals compares both the local date-time and the offset, so a read-back value
   * at the same instant but expressed in UTC would not equal this one.
   */
  private static final OffsetDateTime EVENT_DATE = OffsetDateTime.parse("2026-12-11T09:30:00+01:00");
  /**
   * Its day differs from EVENT_DATE's day, so swapping eventDate and customDate during the round
   * trip would break equality.
   */
  private static final LocalDate CUSTOM_DATE = LocalDate.parse("2027-01-01");

  /** Checks the JSON's field names and that the event read back equals the one written. */
  private static <T> void assertRoundTrip(Class<T> type, JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
      T event, String... fields) throws Exception {
    // A new module and mapper for each call keep every check isolated: only this type's pair is
    // registered, so handlers from other tests cannot affect it.
    SimpleModule module = new SimpleModule();
    module.addSerializer(type, serializer);
    module.addDeserializer(type, deserializer);
    ObjectMapper mapper = new ObjectMapper();
    mapper.registerModule(module);

    // The module maps the exact class passed in, and every caller passes an instance of that same
    // class, so writing goes through the registered serializer.
    String json = mapper.writeValueAsString(event);
    // A TreeSet sorts the names, so the comparison and its failure message ignore the order in
    // which keys were written.
    Set<String> written = new TreeSet<>();
    // Only top-level names are read; keys inside nested objects such as threshold or ceiling are
    // not checked here.
    mapper.readTree(json).fieldNames().forEachRemaining(written::add);
    // Set.of throws IllegalArgumentException on a repeated name, so each expected key must be
    // listed once. Keys whose value is null must still appear in the output to match. The JSON
    // itself is the failure message.
    assertEquals(new TreeSet<>(Set.of(fields)), written, json);
    // Reading back uses the registered deserializer and the type's equals. For the Lombok types
    // that comparison is field by field, and BigDecimal.equals also compares scale, so 100.5 must
    // not come back as 100.50.
    assertEquals(event, mapper.readValue(json, type), json);
  }

  @Test
  void complexAmount() throws Exception {
    // Every part is set, giving a baseline in which all four keys carry values.
    ComplexAmount amount = ComplexAmount.builder()
        .amountType(AmountType.PERCENTAGE).amount(new BigDecimal("100.5")).constantId(3L).percentage(0.5f).build();
    assertRoundTrip(ComplexAmount.class, new ComplexAmountSerializer(), new ComplexAmountDeserializer(), amount,
        "amountType", "amount", "constantId", "percentage");
  }

  @Test
  void complexAmountWithUnsetParts() throws Exception {
    // Only the type and amount are set, and constantId and percentage stay null. The expected keys
    // still include both, so the nulls must be written as explicit entries and read back as null
    // for equals to hold.
    ComplexAmount fixed = ComplexAmount.builder().amountType(AmountType.SIMPLE).amount(new BigDecimal("100.5")).build();
    assertRoundTrip(ComplexAmount.class, new ComplexAmountSerializer(), new ComplexAmountDeserializer(), fixed,
        "amountType", "amount", "constantId", "percentage");
    // The opposite case: amount is null while the constant reference and percentage are set.
    ComplexAmount ofConstant = ComplexAmount.builder().amountType(AmountType.PERCENTAGE).constantId(3L).percentage(0.5f).build();
    assertRoundTrip(ComplexAmount.class, new ComplexAmountSerializer(), new ComplexAmountDeserializer(), ofConstant,
        "amountType", "amount", "constantId", "percentage");
  }

  // Deductions

  @Test
  void deductionCreatedAndUpdated() throws Exception {
    // The created event also carries deductionBasisId, which the update event's expected keys
    // leave out. Its threshold 100.5 and ceiling 3000.25 are BigDecimal values whose scale must be
    // kept.
    assertRoundTrip(DeductionCreatedEvent.class, new DeductionCreatedEventSerializer(),
        new DeductionCreatedEventDeserializer(),
        new DeductionCreatedEvent(1L, 42L, EVENT_DATE, CUSTOM_DATE, 11L, 7L, DeductionCategory.COTISATION,
            Contributor.EMPLOYE, 250L, FormulaType.FRACTION, new BigDecimal("100.5"), new BigDecimal("3000.25"), "Retraite"),
        "id", "deductionId", "eventDate", "customDate", "deductionBasisId", "category", "contributor", "countryId",
        "elementId", "formulaType", "threshold", "ceiling", "description");
    // Following DeductionUpdatedEvent's field order, 11L fills elementId and 250L fills countryId.
    // TAXE, EMPLOYEUR and MONTANT check that each enum comes back as its own constant.
    assertRoundTrip(DeductionUpdatedEvent.class, new DeductionUpdatedEventSerializer(),
        new DeductionUpdatedEventDeserializer(),
        new DeductionUpdatedEvent(2L, 42L, EVENT_DATE, CUSTOM_DATE, 11L, 250L, DeductionCategory.TAXE,
            Contributor.EMPLOYEUR, FormulaType.MONTANT, new BigDecimal("100.5"), new BigDecimal("3000.25"), "Impôt"),
        "id", "deductionId", "eventDate", "customDate", "category", "contributor", "countryId", "elementId",
        "formulaType", "threshold", "ceiling", "description");
  }

  @Test
  void deductionSuspendedAndRestored() throws Exception {
    // Suspended and restored events share the same six keys, and their Long values (1 or 2, 42, 7,
    // 250) are all distinct, so values written under swapped keys would break equality.
    assertRoundTrip(DeductionSuspendedEvent.class, new DeductionSuspendedEventSerializer(),
        new DeductionSuspendedEventDeserializer(),
        new DeductionSuspendedEvent(1L, 42L, EVENT_DATE, CUSTOM_DATE, 7L, 250L),
        "id", "deductionId", "eventDate", "customDate", "deductionBasisId", "countryId");
    assertRoundTrip(DeductionRestoredEvent.class, new DeductionRestoredEventSerializer(),
        new DeductionRestoredEventDeserializer(),
        new DeductionRestoredEvent(2L, 42L, EVENT_DATE, CUSTOM_DATE, 7L, 250L),
        "id", "deductionId", "eventDate", "customDate", "deductionBasisId", "countryId");
  }

  // Deduction grid items

  @Test
  void deductionGridItemAddedAndUpdated() throws Exception {
    // Grid items carry an index, BigDecimal bounds and a float percentage. The minimum 0.0 keeps
    // its one-digit scale, and 10.5 is exactly representable as a float.
    assertRoundTrip(DeductionGridItemAddedEvent.class, new DeductionGridItemAddedEventSerializer(),
        new DeductionGridItemAddedEventDeserializer(),
        new DeductionGridItemAddedEvent(3L, 42L, EVENT_DATE, CUSTOM_DATE, 7L, 250L, 1, new BigDecimal("0.0"),
            new BigDecimal("1500.5"), 10.5f, "BASE * 0.105", "Tranche 1"),
        "id", "deductionId", "eventDate", "customDate", "deductionBasisId", "countryId", "index", "minimum",
        "maximum", "percentage", "formula", "description");
    // Second band: index 2, bounds from 1500.5 to 4000.75, and percentage 20.25, which is also
    // exact in binary.
    assertRoundTrip(DeductionGridItemUpdatedEvent.class, new DeductionGridItemUpdatedEventSerializer(),
        new DeductionGridItemUpdatedEventDeserializer(),
        new DeductionGridItemUpdatedEvent(4L, 42L, EVENT_DATE, CUSTOM_DATE, 7L, 250L, 2, new BigDecimal("1500.5"),
            new BigDecimal("4000.75"), 20.25f, "BASE * 0.2025", "Tranche 2"),
        "id", "deductionId", "eventDate", "customDate", "deductionBasisId", "countryId", "index", "minimum",
        "maximum", "percentage", "formula", "description");
  }

  @Test
  void deductionGridItemRemoved() throws Exception {
    // A removal carries only the index to identify the grid item, with no bound, percentage or
    // formula keys.
    assertRoundTrip(DeductionGridItemRemovedEvent.class, new DeductionGridItemRemovedEventSerializer(),
        new DeductionGridItemRemovedEventDeserializer(),
        new DeductionGridItemRemovedEvent(5L, 42L, EVENT_DATE, CUSTOM_DATE, 7L, 250L, 2),
        "id", "deductionId", "eventDate", "customDate", "deductionBasisId", "countryId", "index");
  }

  // Deduction bases

  @Test
  void deductionBasisCreatedAndUpdated() throws Exception {
    // Deduction basis events use deductionBasisId as the subject key and carry the code, label and
    // description as text.
    assertRoundTrip(DeductionBasisCreatedEvent.class, new DeductionBasisCreatedEventSerializer(),
        new DeductionBasisCreatedEventDeserializer(),
        new DeductionBasisCreatedEvent(4L, 7L, EVENT_DATE, CUSTOM_DATE, "SB", "Salaire brut", 250L, "Assiette"),
        "id", "deductionBasisId", "eventDate", "customDate", "code", "label", "countryId", "description");
    // The label contains an accented character, so writing and reading the string must keep it
    // exactly.
    assertRoundTrip(DeductionBasisUpdatedEvent.class, new DeductionBasisUpdatedEventSerializer(),
        new DeductionBasisUpdatedEventDeserializer(),
        new DeductionBasisUpdatedEvent(5L, 7L, EVENT_DATE, CUSTOM_DATE, "SBP", "Salaire brut plafonné", 250L, "Plafond"),
        "id", "deductionBasisId", "eventDate", "customDate", "code", "label", "countryId", "description");
  }

  @Test
  void deductionBasisElementAddedAndUpdated() throws Exception {
    // Threshold and ceiling differ in every one of their four parts, so writing either under the
    // other's key, or mixing their parts, breaks equality.
    ComplexAmount threshold = ComplexAmount.builder()
        .amountType(AmountType.SIMPLE).amount(new BigDecimal("100.5")).constantId(1L).percentage(0.5f).build();
    ComplexAmount ceiling = ComplexAmount.builder()
        .amountType(AmountType.PERCENTAGE).amount(new BigDecimal("3000.25")).constantId(2L).percentage(75.5f).build();
    // The nested amounts are checked only through equality of the read-back event, because the key
    // check covers top-level names. By field order, 250L is countryId and 11L is elementId.
    assertRoundTrip(DeductionBasisElementAddedEvent.class, new DeductionBasisElementAddedEventSerializer(),
        new DeductionBasisElementAddedEventDeserializer(),
        new DeductionBasisElementAddedEvent(6L, 7L, EVENT_DATE, CUSTOM_DATE, 250L, 11L, 100.0f, threshold, ceiling, "Prime"),
        "id", "deductionBasisId", "eventDate", "customDate", "countryId", "elementId", "percentage", "threshold",
        "ceiling", "description");
    // Ceiling and threshold are passed in swapped positions, so the same two amounts land in the
    // opposite fields compared with the added event.
    assertRoundTrip(DeductionBasisElementUpdatedEvent.class, new DeductionBasisElementUpdatedEventSerializer(),
        new DeductionBasisElementUpdatedEventDeserializer(),
        new DeductionBasisElementUpdatedEvent(7L, 7L, EVENT_DATE, CUSTOM_DATE, 250L, 11L, 50.5f, ceiling, threshold, "Prime"),
        "id", "deductionBasisId", "eventDate", "customDate", "countryId", "elementId", "percentage", "threshold",
        "ceiling", "description");
  }

  @Test
  void deductionBasisElementRemoved() throws Exception {
    // A removal drops percentage, threshold and ceiling, and its description contains an accented
    // character.
    assertRoundTrip(DeductionBasisElementRemovedEvent.class, new DeductionBasisElementRemovedEventSerializer(),
        new DeductionBasisElementRemovedEventDeserializer(),
        new DeductionBasisElementRemovedEvent(8L, 7L, EVENT_DATE, CUSTOM_DATE, 250L, 11L, "Prime retirée"),
        "id", "deductionBasisId", "eventDate", "customDate", "countryId", "elementId", "description");
  }

  // Public holidays

  @Test
  void publicHolidayUpdated() throws Exception {
    // Every part is set: SATURDAY, day 1, MAY, a dayOfYear date of 2027-05-01 and businessDay
    // true. Key names are compared exactly, including the casing of dayofMonth.
    assertRoundTrip(PublicHolidayUpdatedEvent.class, new PublicHolidayUpdatedEventSerializer(),
        new PublicHolidayUpdatedEventDeserializer(),
        new PublicHolidayUpdatedEvent(9L, "Fête du travail", 250L, DayOfWeek.SATURDAY, 1, Month.MAY,
            LocalDate.parse("2027-05-01"), true),
        "id", "label", "countryId", "dayOfWeek", "dayofMonth", "month", "dayOfYear", "businessDay");
  }

  @Test
  void publicHolidayWithoutDayOfWeekOrDayOfMonth() throws Exception {
    // Day of week and day of month are null while the month and date are set, and businessDay is
    // false. Both null keys are still expected, so they are written as nulls and must read back as
    // null.
    assertRoundTrip(PublicHolidayUpdatedEvent.class, new PublicHolidayUpdatedEventSerializer(),
        new PublicHolidayUpdatedEventDeserializer(),
        new PublicHolidayUpdatedEvent(10L, "Noel", 250L, null, null, Month.DECEMBER, LocalDate.parse("2026-12-25"), false),
        "id", "label", "countryId", "dayOfWeek", "dayofMonth", "month", "dayOfYear", "businessDay");
  }

  @Test
  void publicHolidayWithoutDayOfYearOrMonth() throws Exception {
    // A holiday given only by weekday and month, with no day of month and no dayOfYear date.
    assertRoundTrip(PublicHolidayUpdatedEvent.class, new PublicHolidayUpdatedEventSerializer(),
        new PublicHolidayUpdatedEventDeserializer(),
        new PublicHolidayUpdatedEvent(11L, "Fête des mères", 250L, DayOfWeek.SUNDAY, null, Month.MAY, null, false),
        "id", "label", "countryId", "dayOfWeek", "dayofMonth", "month", "dayOfYear", "businessDay");
    // Only the dayOfYear date is set; weekday, day of month and month are all null yet are still
    // expected as keys.
    assertRoundTrip(PublicHolidayUpdatedEvent.class, new PublicHolidayUpdatedEventSerializer(),
        new PublicHolidayUpdatedEventDeserializer(),
        new PublicHolidayUpdatedEvent(12L, "Pâques", 250L, null, null, null, LocalDate.parse("2027-03-28"), false),
        "id", "label", "countryId", "dayOfWeek", "dayofMonth", "month", "dayOfYear", "businessDay");
  }
}
