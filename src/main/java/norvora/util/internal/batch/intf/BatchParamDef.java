package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDefDtls;
import norvora.util.internal.batch.struct.BatchParamDefDtlsList;
import norvora.util.internal.batch.struct.BatchParamDefKey;
import norvora.util.internal.batch.struct.BatchParamDefReadmultiKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for table BatchParamDef; BatchParamDefFactory.newInstance returns this type. It
 * declares only reads, with no insert, modify or remove. readmulti takes
 * BatchParamDefReadmultiKey, and its ReadmultiOperation overload returns void, so rows reach the
 * caller through that operation. read has four overloads under one Map ID, adding a lock flag, a
 * leading NotFoundIndicator, or both. Every method declares AppException and
 * InformationalException.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchParamDef {
  // ___________________________________________________________________________
  /**
   * Reads all occurrences of a record from table: BatchParamDef
   *
   * Map ID: BatchParamDef.readmulti
   */
  public BatchParamDefDtlsList readmulti(BatchParamDefReadmultiKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * @see norvora.util.internal.batch.intf.BatchParamDef.readmulti
   */
  public void readmulti(BatchParamDefReadmultiKey key,
    ReadmultiOperation<BatchParamDefDtls> operation)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDef
   *
   * Map ID: BatchParamDef.read
   */
  public BatchParamDefDtls read(BatchParamDefKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDef
   *
   * Map ID: BatchParamDef.read
   */
  public BatchParamDefDtls read(BatchParamDefKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDef
   *
   * Map ID: BatchParamDef.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamDefDtls read(NotFoundIndicator notFoundInd,
    BatchParamDefKey key) throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDef
   *
   * Map ID: BatchParamDef.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamDefDtls read(NotFoundIndicator notFoundInd,
    BatchParamDefKey key, boolean lock)
    throws AppException, InformationalException;
}
