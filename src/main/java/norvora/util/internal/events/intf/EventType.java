/*
 * Declares the storage operations on event type records, keyed by EventTypeKey, which pairs an
 * event type name with its event class name. Besides insert, modify, remove and four read
 * overloads, it offers operations addressed by event class: removeByEventClass, modifyByEventClass
 * and searchByEventClass. searchByEventClass yields EventTypeSearchDetails rows that hold only the
 * type name, either collected into an EventTypeSearchDetailsList or streamed to a
 * ReadmultiOperation. As with EventClass, the read overloads differ only in whether they take a
 * NotFoundIndicator and a lock flag.
 */
package norvora.util.internal.events.intf;

import norvora.util.administration.struct.EventClassModifyDetails;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.events.struct.EventClassKey;
import norvora.util.internal.events.struct.EventTypeDtls;
import norvora.util.internal.events.struct.EventTypeKey;
import norvora.util.internal.events.struct.EventTypeSearchDetails;
import norvora.util.internal.events.struct.EventTypeSearchDetailsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface EventType {
  
  void modify(EventTypeKey key, EventTypeDtls dtls)
  throws AppException, InformationalException;
  
  void insert(EventTypeDtls dtls)
  throws AppException, InformationalException;
  
  EventTypeDtls read(EventTypeKey key)
  throws AppException, InformationalException;
  
  EventTypeDtls read(EventTypeKey key, boolean lock)
  throws AppException, InformationalException;
  
  EventTypeDtls read(NotFoundIndicator isFound, EventTypeKey key)
  throws AppException, InformationalException;
  
  EventTypeDtls read(NotFoundIndicator isFound, EventTypeKey key, boolean lock)
  throws AppException, InformationalException;
  
  void remove(EventTypeKey key)
  throws AppException, InformationalException;
  
  void removeByEventClass(EventClassKey key)
  throws AppException, InformationalException;
  
  EventTypeSearchDetailsList searchByEventClass(EventClassKey key)
  throws AppException, InformationalException;
  
  void searchByEventClass(
      EventClassKey key,
      ReadmultiOperation<EventTypeSearchDetails> readmultiOperation)
  throws AppException, InformationalException;
  
  /**
   * Unlike removeByEventClass and searchByEventClass, this takes an EventClassModifyDetails from
   * the administration package rather than an EventClassKey.
   */
  void modifyByEventClass(EventClassModifyDetails details)
  throws AppException, InformationalException;
  
}
