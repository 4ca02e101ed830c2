package norvora.util.internal.deferredprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.fact.DPProcessFactory;
import norvora.util.internal.deferredprocessing.intf.DPProcess;
import norvora.util.internal.deferredprocessing.struct.DPProcessDtls;
import norvora.util.internal.deferredprocessing.struct.DPProcessKey;

import java.util.HashMap;

/**
 * Class for caching the mapping between Deferred Processes and the methods to
 * invoke them.
 */
public final class DeferredProcess {

  /**
   * Cached deferred processes.
   */
  private static final HashMap<String, DeferredProcess> kCachedMethods = new HashMap<>();

  /**
   * The process name.
   */
  private final String processName;

  /**
   * The class containing the method required to execute the ticket.
   */
  private final String interfaceName;

  /**
   * The name of the enact method.
   */
  private final String methodName;

  /**
   * Type of ticket created by this process.
   */
  private final String ticketType;

  /**
   * The subject of this process.
   */
  private final String subject;

  /**
   * DeferredProcess entity constructor
   * @param processName the name of the process
   * @param interfaceName the associated interface for this process
   * @param methodName the method name to call for this process
   * @param ticketType the associated ticket type for this process
   * @param subject the subject
   */

  private DeferredProcess(final String processName, final String interfaceName,
    final String methodName, final String ticketType, final String subject) {
    // All fields are final and set only here, so a cached instance never changes after it is
    // built.
    this.processName = processName;
    this.interfaceName = interfaceName;
    this.methodName = methodName;
    this.ticketType = ticketType;
    this.subject = subject;

  }

  /**
   * Method to construct a DeferredProcess for the given process name
   *
   * @param processName The unique name for the process.
   *
   * @return DeferredProcess for the given process name.
   */
  public static DeferredProcess getDeferredProcess(final String processName)
    throws AppException, DatabaseException, InformationalException {

    // A cache hit skips the database read. Entries are never removed or refreshed here, so a
    // changed process record is seen only if the map returned by getCachedMethods is altered.
    DeferredProcess result;
    synchronized (kCachedMethods) {
      result = kCachedMethods.get(processName);
    }
    if (result != null) {
      return result;
    }

    final DPProcess processObj = DPProcessFactory.newInstance();
    final DPProcessKey processKey = new DPProcessKey();
    DPProcessDtls processDtls = new DPProcessDtls();

    processKey.processName = processName;

    // If this read throws, the exception propagates and nothing is added to the cache.
    processDtls = processObj.read(processKey);

    result = new DeferredProcess(processDtls.processName,
      processDtls.interfaceName, processDtls.methodName, processDtls.ticketType, processDtls.subject);

    // The entry is keyed by the name stored in the record, not by the argument. A later call hits
    // the cache only when the two match.
    synchronized (kCachedMethods) {
      kCachedMethods.put(processDtls.processName, result);
    }

    return result;
  }

  /**
   * Get the map of cached Deferred Processes.
   *
   * @return Cached data.
   */
  public static HashMap<String, DeferredProcess> getCachedMethods() {
    // This returns the live map, not a copy, so changes made by callers affect later lookups.
    return kCachedMethods;
  }

  /**
   * Get the process name.
   *
   * @return The process name.
   */
  protected String getProcessName() {
    return processName;
  }

  /**
   * Get the interface name.
   *
   * @return The interface name.
   */
  public String getInterfaceName() {
    return interfaceName;
  }

  /**
   * Get the method name.
   *
   * @return The name of the associated method.
   */
  public String getMethodName() {
    return methodName;
  }

  /**
   * Get the ticket type for this process
   *
   * @return The ticket type.
   */
  public String getTicketType() {
    return ticketType;
  }

  /**
   * Get the subject for associated to this process
   *
   * @return The subject
   */
  public String getSubject() {
    return subject;
  }

}
