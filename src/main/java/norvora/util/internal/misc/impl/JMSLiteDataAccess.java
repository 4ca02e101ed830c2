package norvora.util.internal.misc.impl;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.fact.JMSLiteMessageFactory;
import norvora.util.jms.jmslite.dataaccess.DBToJmsIndicatorWrapper;
import norvora.util.jms.jmslite.dataaccess.JMSLiteMessageDtls;
import norvora.util.jms.jmslite.dataaccess.JMSLiteMessageKey;

/**
 * This class defines the counterpart application information
 * layer code for JMSLiteDataAccess.
 */
public class JMSLiteDataAccess
  implements
    norvora.util.jms.jmslite.dataaccess.JMSLiteDataAccess {

  /**
   * Inserts instance of JMSLiteDataAccess.
   *
   * @param coreinfDtls the details struct.
   */
  public void insert(JMSLiteMessageDtls coreinfDtls)
    throws AppException,
      InformationalException {

    norvora.util.internal.misc.struct.JMSLiteMessageDtls appinfDtls;

    // Overload resolution picks the JMSLiteMessageDtls overload here, not convert(Object), because
    // it is the more specific match. Changing a parameter type could silently route a call to the
    // casting version.
    appinfDtls = convert(coreinfDtls);

    // The factory gives a fresh handle on every call, so no state is carried between operations of
    // this class.
    JMSLiteMessageFactory.newInstance().insert(appinfDtls);
  }

  /**
   * Reads an instance of JMSLiteDataAccess.
   *
   * @param coreinfKey the key of the instance to be read.
   *
   * @return Instance of JMSLiteDataAccess.
   */
  public JMSLiteMessageDtls read(JMSLiteMessageKey coreinfKey)
    throws AppException,
      InformationalException {

    norvora.util.internal.misc.struct.JMSLiteMessageKey appinfKey;

    // Only dbToJmsIndicator and liteMessageID form the key, so both must be set on the caller's
    // key for the read to find the row.
    appinfKey = convert(coreinfKey);

    norvora.util.internal.misc.struct.JMSLiteMessageDtls appinfDtls = JMSLiteMessageFactory
        .newInstance().read(appinfKey);

    // The returned struct is new, so changing it does not touch the internal struct the read
    // produced.
    return convert(appinfDtls);
  }

  /**
   * Reads an instance of JMSLiteDataAccess with pessimistic locking.
   *
   * @param coreinfKey the key of the instance to be read.
   *
   * @param forUpdate whether the record is read for update.
   *
   * @return Instance of JMSLiteDataAccess.
   */
  public JMSLiteMessageDtls read(JMSLiteMessageKey coreinfKey,
    boolean forUpdate) throws AppException,
      InformationalException {

    norvora.util.internal.misc.struct.JMSLiteMessageKey appinfKey;

    appinfKey = convert(coreinfKey);

    // forUpdate is passed through unchanged; this layer adds no locking of its own.
    norvora.util.internal.misc.struct.JMSLiteMessageDtls appinfDtls = JMSLiteMessageFactory
        .newInstance().read(appinfKey, forUpdate);

    return convert(appinfDtls);
  }

  /**
   * Removes an instance of JMSLiteDataAccess.
   *
   * @param coreinfKey the key of the instance to be removed.
   */
  public void remove(JMSLiteMessageKey coreinfKey)
    throws AppException,
      InformationalException {

    norvora.util.internal.misc.struct.JMSLiteMessageKey appinfKey;

    appinfKey = convert(coreinfKey);

    JMSLiteMessageFactory.newInstance().remove(appinfKey);
  }

  /**
   * Reads multi instances of JMSLiteDataAccess by dbToJmsIndicator.
   *
   * @param key the details struct contains the indicator.
   *
   * @param readmultiOperation the operation applied to each record read.
   */
  @Override
  public void readAllByType(DBToJmsIndicatorWrapper key,
    ReadmultiOperation readmultiOperation)
    throws AppException,
      InformationalException {

    // Only dbToJmsIndicator is copied into the internal filter; readmultiOperation is handed on as
    // given.
    norvora.util.internal.misc.struct.DBToJmsIndicatorWrapper appInfKey = new norvora.util.internal.misc.struct.DBToJmsIndicatorWrapper();

    appInfKey.dbToJmsIndicator = key.dbToJmsIndicator;

    JMSLiteMessageFactory.newInstance().readAllByType(appInfKey,
      readmultiOperation);
  }

  // ___________________________________________________________________________
  /**
   * Helper method used to convert from JMSLiteMessageDtls appinf
   * to JMSLiteMessageDtls coreinf.
   *
   * @param object Object containing details to be converted
   *
   * @return JMSLiteMessageDtls coreinf
   *
   */
  public JMSLiteMessageDtls convert(Object object) {

    // local variables
    norvora.util.internal.misc.struct.JMSLiteMessageDtls appinf = (norvora.util.internal.misc.struct.JMSLiteMessageDtls) object;

    // The argument must be the internal JMSLiteMessageDtls struct, or the cast above throws
    // ClassCastException. A null argument fails with NullPointerException on the first field read.
    JMSLiteMessageDtls coreinf = new JMSLiteMessageDtls();

    // conversion
    coreinf.dbToJmsIndicator = appinf.dbToJmsIndicator;
    // Fields are copied one by one. A field added to either struct must be added here and in both
    // private Dtls conversions, or it is silently dropped in that direction.
    coreinf.liteMessageID = appinf.liteMessageID;
    coreinf.liteMessageType = appinf.liteMessageType;
    coreinf.jmsDestination = appinf.jmsDestination;
    coreinf.jmsDeliveryMode = appinf.jmsDeliveryMode;
    coreinf.jmsExpiration = appinf.jmsExpiration;
    coreinf.jmsPriority = appinf.jmsPriority;
    coreinf.jmsMessageID = appinf.jmsMessageID;
    coreinf.jmsTimestamp = appinf.jmsTimestamp;
    coreinf.jmsCorrelationID = appinf.jmsCorrelationID;
    coreinf.jmsReplyTo = appinf.jmsReplyTo;
    coreinf.jmsType = appinf.jmsType;
    coreinf.jmsRedelivered = appinf.jmsRedelivered;
    coreinf.properties = appinf.properties;
    coreinf.body = appinf.body;

    return coreinf;
  }

  /**
   * Helper method used to convert from JMSLiteMessageKey coreinf to
   * JMSLiteMessageKey appinf.
   *
   * @param coreinf JMSLiteMessageKey coreinf
   *
   * @return JMSLiteMessageKey appinf
   *
   */
  private static norvora.util.internal.misc.struct.JMSLiteMessageKey convert(
    JMSLiteMessageKey coreinf) {

    // local variables
    norvora.util.internal.misc.struct.JMSLiteMessageKey appinf = new norvora.util.internal.misc.struct.JMSLiteMessageKey();

    // conversion
    appinf.dbToJmsIndicator = coreinf.dbToJmsIndicator;
    appinf.liteMessageID = coreinf.liteMessageID;

    return appinf;
  }

  /**
   * Helper method used to convert from JMSLiteMessageDtls appinf to
   * JMSLiteMessageDtls coreinf.
   *
   * @param appinf JMSLiteMessageDtls appinf
   *
   * @return JMSLiteMessageDtls coreinf
   *
   */
  private static JMSLiteMessageDtls convert(
    norvora.util.internal.misc.struct.JMSLiteMessageDtls appinf) {

    // local variables
    JMSLiteMessageDtls coreinf = new JMSLiteMessageDtls();

    // conversion
    coreinf.dbToJmsIndicator = appinf.dbToJmsIndicator;
    coreinf.liteMessageID = appinf.liteMessageID;
    coreinf.liteMessageType = appinf.liteMessageType;
    coreinf.jmsDestination = appinf.jmsDestination;
    coreinf.jmsDeliveryMode = appinf.jmsDeliveryMode;
    coreinf.jmsExpiration = appinf.jmsExpiration;
    coreinf.jmsPriority = appinf.jmsPriority;
    coreinf.jmsMessageID = appinf.jmsMessageID;
    coreinf.jmsTimestamp = appinf.jmsTimestamp;
    coreinf.jmsCorrelationID = appinf.jmsCorrelationID;
    coreinf.jmsReplyTo = appinf.jmsReplyTo;
    coreinf.jmsType = appinf.jmsType;
    coreinf.jmsRedelivered = appinf.jmsRedelivered;
    coreinf.properties = appinf.properties;
    coreinf.body = appinf.body;

    return coreinf;
  }

  // ___________________________________________________________________________
  /**
   * Helper method used to convert from JMSLiteMessageDtls coreinf to
   * JMSLiteMessageDtls appinf.
   *
   * @param coreinf JMSLiteMessageDtls coreinf
   *
   * @return JMSLiteMessageDtls appinf
   *
   */
  private static norvora.util.internal.misc.struct.JMSLiteMessageDtls convert(
    JMSLiteMessageDtls coreinf) {

    // local variables
    norvora.util.internal.misc.struct.JMSLiteMessageDtls appinf = new norvora.util.internal.misc.struct.JMSLiteMessageDtls();

    // conversion
    appinf.dbToJmsIndicator = coreinf.dbToJmsIndicator;
    appinf.liteMessageID = coreinf.liteMessageID;
    appinf.liteMessageType = coreinf.liteMessageType;
    appinf.jmsDestination = coreinf.jmsDestination;
    appinf.jmsDeliveryMode = coreinf.jmsDeliveryMode;
    appinf.jmsExpiration = coreinf.jmsExpiration;
    appinf.jmsPriority = coreinf.jmsPriority;
    appinf.jmsMessageID = coreinf.jmsMessageID;
    appinf.jmsTimestamp = coreinf.jmsTimestamp;
    appinf.jmsCorrelationID = coreinf.jmsCorrelationID;
    appinf.jmsReplyTo = coreinf.jmsReplyTo;
    appinf.jmsType = coreinf.jmsType;
    appinf.jmsRedelivered = coreinf.jmsRedelivered;
    appinf.properties = coreinf.properties;
    appinf.body = coreinf.body;

    return appinf;
  }

}
