/*
 * Shows how a client uses one event type: put its serializer and deserializer into a SimpleModule,
 * register that module on an ObjectMapper, then write an event to JSON and read it back. It prints
 * the JSON, the read-back event and whether the two compare equal.
 */
import java.time.LocalDate;
import java.time.OffsetDateTime;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import tech.melritra.regulations.deserializers.DeductionSuspendedEventDeserializer;
import tech.melritra.regulations.events.DeductionSuspendedEvent;
import tech.melritra.regulations.serializers.DeductionSuspendedEventSerializer;

/** A caller's part: register a serializer and deserializer pair, write an event to JSON and read it back. */
public class RegulationsExample {

  public static void main(String[] args) throws Exception {
    SimpleModule module = new SimpleModule();
    module.addSerializer(DeductionSuspendedEvent.class, new DeductionSuspendedEventSerializer());
    module.addDeserializer(DeductionSuspendedEvent.class, new DeductionSuspendedEventDeserializer());
    ObjectMapper mapper = new ObjectMapper();
    // Register the module before the first write or read so that the mapper uses these handlers
    // rather than its default bean handling.
    mapper.registerModule(module);

    DeductionSuspendedEvent event = DeductionSuspendedEvent.builder()
        .id(1L).deductionId(42L).eventDate(OffsetDateTime.parse("2026-12-11T09:30:00+01:00"))
        .customDate(LocalDate.parse("2027-01-01")).deductionBasisId(7L).countryId(250L).build();

    String json = mapper.writeValueAsString(event);
    DeductionSuspendedEvent readBack = mapper.readValue(json, DeductionSuspendedEvent.class);
    System.out.println("JSON:      " + json);
    System.out.println("Read back: " + readBack);
    // Prints true only when the read-back event equals the original under the type's own equals.
    System.out.println("Equal:     " + event.equals(readBack));
  }
}
