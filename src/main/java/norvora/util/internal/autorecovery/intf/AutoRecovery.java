/*
 * Declares the entity operations for stored auto-recovery records: insert from a details struct,
 * modify and remove by numeric key, and read by that key or by username. Records are addressed two
 * ways: AutoRecoveryKey carries only autoRecoveryID, while AutoRecoveryUsername carries only the
 * username. A caller holding just a user name can therefore read or remove a record without
 * knowing its ID. Each read comes in four overloads that add an optional NotFoundIndicator first
 * and an optional readOnly flag last, and every operation declares AppException and
 * InformationalException.
 */
package norvora.util.internal.autorecovery.intf;

import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity Interface for the base functionality of the AutoRecovery Entity.
 *
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface AutoRecovery  {

  /**
   * Takes no separate key argument, because the details struct itself carries the autoRecoveryID
   * field alongside the data.
   */
  public abstract void insert(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls details)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  /**
   * The key names the record to change, while the details, which also hold autoRecoveryID and
   * versionNo, carry the new values.
   */
  public abstract void modify(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls details)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  /**
   * Plainest read by ID; the overloads below add the extra arguments in a fixed order.
   */
  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key,
    final boolean readOnly)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  /**
   * The NotFoundIndicator goes before the key, whereas readOnly goes after it.
   */
  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key,
    final boolean readOnly)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  /**
   * Removes by ID; removeByUsername below matches on the username field instead.
   */
  public abstract void remove(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  /**
   * Takes an AutoRecoveryUsername rather than a key, so the match is on username, a field also
   * held in AutoRecoveryDtls.
   */
  public abstract void removeByUsername(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  /**
   * Same four-overload pattern as read, keyed on username instead of ID.
   */
  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key,
    final boolean readOnly)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key,
    final boolean readOnly)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

}
