/*
 * Tests that modifyByEventClass moves every event type of one event class to another name. It
 * inserts class ORDERS with two types, renames ORDERS to SALES, and checks that a search by SALES
 * finds both types while ORDERS finds none. The transaction is rolled back.
 */
package norvora.util.internal.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.util.TestHost;
import norvora.util.administration.struct.EventClassModifyDetails;
import norvora.util.internal.events.fact.EventClassFactory;
import norvora.util.internal.events.fact.EventTypeFactory;
import norvora.util.internal.events.intf.EventType;
import norvora.util.internal.events.struct.EventClassDtls;
import norvora.util.internal.events.struct.EventClassKey;
import norvora.util.internal.events.struct.EventTypeDtls;

import org.junit.jupiter.api.Test;

/**
 * The event class and type registry, and the renaming of an event class with its given SQL.
 */
class EventTypeTest {

  @Test
  void renamingAnEventClassMovesItsTypes() throws Exception {
    TestHost.begin("admin");
    final EventClassDtls eventClass = new EventClassDtls();
    eventClass.eventClass = "ORDERS";
    EventClassFactory.newInstance().insert(eventClass);

    final EventType types = EventTypeFactory.newInstance();
    for (final String name : new String[] {"CREATED", "CLOSED"}) {
      final EventTypeDtls type = new EventTypeDtls();
      type.eventType = name;
      type.eventClass = "ORDERS";
      types.insert(type);
    }

    final EventClassModifyDetails rename = new EventClassModifyDetails();
    rename.originalEventClass = "ORDERS";
    rename.modifiedEventClass = "SALES";
    // The rename is called on the event-type object, and only the types are searched afterwards.
    types.modifyByEventClass(rename);

    final EventClassKey key = new EventClassKey();
    key.eventClass = "SALES";
    assertEquals(2, types.searchByEventClass(key).dtls.size());
    key.eventClass = "ORDERS";
    // No type is left under the old name, so both rows moved.
    assertEquals(0, types.searchByEventClass(key).dtls.size());
    TestHost.rollback();
  }
}
