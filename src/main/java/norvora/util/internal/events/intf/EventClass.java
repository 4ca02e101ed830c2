/*
 * Declares the storage operations on event class records, each found by an EventClassKey that
 * holds only the class name, while EventClassDtls also carries a versionNo. Records are created
 * with insert, fetched through four read overloads, changed with modify and deleted with remove.
 * readAllEventClasses takes no key and either gathers its results into an EventClassDtlsList or
 * hands them to a ReadmultiOperation that the caller supplies.
 */
package norvora.util.internal.events.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.events.struct.EventClassDtls;
import norvora.util.internal.events.struct.EventClassDtlsList;
import norvora.util.internal.events.struct.EventClassKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface EventClass {
  
  void insert(EventClassDtls dtls)
  throws AppException, InformationalException;
  
  EventClassDtls read(EventClassKey key)
  throws AppException, InformationalException;
  
  EventClassDtls read(EventClassKey key, boolean lock)
  throws AppException, InformationalException;
  
  /**
   * The read overloads differ only in whether they take a NotFoundIndicator and a lock flag.
   */
  EventClassDtls read(NotFoundIndicator isFound, EventClassKey key)
  throws AppException, InformationalException;
  
  EventClassDtls read(NotFoundIndicator isFound, EventClassKey key, boolean lock)
  throws AppException, InformationalException; 

  void modify(EventClassKey key, EventClassDtls dtls)
  throws AppException, InformationalException;
  
  void remove(EventClassKey key)
  throws AppException, InformationalException;
  
  EventClassDtlsList readAllEventClasses()
  throws AppException, InformationalException;
  
  void readAllEventClasses(ReadmultiOperation<EventClassDtls> readOperation)
  throws AppException, InformationalException;
  
  
}
