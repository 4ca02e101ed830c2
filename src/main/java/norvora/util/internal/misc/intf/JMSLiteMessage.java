package norvora.util.internal.misc.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.DBToJmsIndicatorWrapper;
import norvora.util.internal.misc.struct.JMSLiteMessageDtls;
import norvora.util.internal.misc.struct.JMSLiteMessageDtlsList;
import norvora.util.internal.misc.struct.JMSLiteMessageKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity access for stored lite messages. The key pairs dbToJmsIndicator with liteMessageID, so
 * the same ID may exist once under each indicator value, and every keyed read or remove must set
 * both fields. readAllByType selects by the indicator alone, passed in a one-field wrapper struct.
 * There is no modify, so a message is only inserted, read and removed.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface JMSLiteMessage {

  /**
   * The insertion operation. This inserts a new record.
   */
  public void insert(

    JMSLiteMessageDtls modifyDtls)

    throws AppException, InformationalException;

  /**
   * Primary key read.
   */
  public JMSLiteMessageDtls read(

    JMSLiteMessageKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read, optionally locking the record for update.
   */
  public JMSLiteMessageDtls read(

    JMSLiteMessageKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator.
   */
  public JMSLiteMessageDtls read(
    NotFoundIndicator notFound,

    JMSLiteMessageKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator, optionally locking the record for update.
   */
  public JMSLiteMessageDtls read(
    NotFoundIndicator notFound,

    JMSLiteMessageKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Primary key remove operation.
   */
  public void remove(

    JMSLiteMessageKey key)

    throws AppException, InformationalException;

  /**
   * Retrieves all messages with the given DB to JMS indicator.
   */
  public JMSLiteMessageDtlsList readAllByType(

    DBToJmsIndicatorWrapper dbToJmsIndicatorWrapper)

    throws AppException, InformationalException;

  /**
   * Retrieves all messages with the given DB to JMS indicator, passing
   * each one to the given operation.
   */
  public void readAllByType(

    DBToJmsIndicatorWrapper dbToJmsIndicatorWrapper,

    ReadmultiOperation<JMSLiteMessageDtls> data)

    throws AppException, InformationalException;

}
