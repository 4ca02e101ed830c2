package norvora.util.internal.tab.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.TabSessionDtls;
import norvora.util.internal.tab.struct.TabSessionKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * An entity that handles persistence of each user's tab state
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface TabSession {

  /**
   * Reads a record.
   *
   * @param keyObj primary key of the record
   * @return the record details
   */
  public TabSessionDtls read(TabSessionKey keyObj) throws AppException,
      InformationalException;

  /**
   * Reads a record.
   *
   * @param keyObj primary key of the record
   * @param lockForUpdate whether the record is read for update
   * @return the record details
   */
  public TabSessionDtls read(TabSessionKey keyObj,
    boolean lockForUpdate) throws AppException,
      InformationalException;

  /**
   * Reads a record.
   *
   * @param notFoundIndicatorObj set when no record is found
   * @param keyObj primary key of the record
   * @return the record details
   */
  public TabSessionDtls read(
    NotFoundIndicator notFoundIndicatorObj, TabSessionKey keyObj)
    throws AppException,
      InformationalException;

  /**
   * Reads a record.
   *
   * @param notFoundIndicatorObj set when no record is found
   * @param keyObj primary key of the record
   * @param lockForUpdate whether the record is read for update
   * @return the record details
   */
  public TabSessionDtls read(
    NotFoundIndicator notFoundIndicatorObj, TabSessionKey keyObj,
    boolean lockForUpdate) throws AppException,
      InformationalException;

  /**
   * Modify an existing record.
   *
   * @param key primary key of the record
   * @param dtls record data
   */
  public void modify(TabSessionKey key, TabSessionDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * Remove a record.
   * @param keyObj primary key of record to be removed
   */
  public void remove(TabSessionKey keyObj) throws AppException,
      InformationalException;

  /**
   * Insert a new record.
   *
   * @param tabSessionDtlsObj record data
   */
  public void insert(TabSessionDtls tabSessionDtlsObj)
    throws AppException,
      InformationalException;

}
