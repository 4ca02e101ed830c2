package norvora.util.internal.misc.impl;

import norvora.util.audit.Audit;
import norvora.util.audit.AuditLogInterface;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.fact.AuditTrailFactory;
import norvora.util.internal.misc.fact.OpAuditTrailFactory;
import norvora.util.internal.misc.intf.AuditTrail;
import norvora.util.internal.misc.intf.OpAuditTrail;
import norvora.util.internal.misc.struct.AuditTrailDtls;
import norvora.util.internal.misc.struct.OpAuditTrailDtls;
import norvora.util.resources.ByteArrayUtil;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Provides database audit trail services.
 */
public class StandardDatabaseAudit implements AuditLogInterface{

  /** @see AuditLogInterface#auditMethodCall */
  @Override
  public void auditMethodCall(DateTime timeStamp, String userId,
      String programName, TransactionInfo.TransactionType tranType)
      throws DatabaseException, AppException, InformationalException {
    OpAuditTrail opAuditTrailObj = OpAuditTrailFactory.newInstance();
    OpAuditTrailDtls opAuditTrailDtls = new OpAuditTrailDtls();
    opAuditTrailDtls.programName = programName;
    opAuditTrailDtls.timeEntered = timeStamp;
    opAuditTrailDtls.userId = userId;

    String mapped;
    // null indicates transaction type unknown, default to 'U'
    if (tranType == null) {
      // A null transaction type is stored as 'U'. Otherwise the type's single-character compact
      // form is stored.
      mapped = "U";
    } else {
      mapped = Character.valueOf(tranType.toCompactRepresentation()).toString();
    }

    opAuditTrailDtls.tranType = mapped;

    // write to audit trail table using the session connection
    opAuditTrailObj.insert(opAuditTrailDtls);

  }

  /**
   * Creates an entry in the audit trail table.
   *
   * @see AuditLogInterface#auditDataAccessCall
   */
  @Override
  public void auditDataAccessCall(DateTime timeStamp, String userId,
      String programName, TransactionInfo.TransactionType tranType,
      String tableName, String keyRepresentation, String beforeRepresentation,
      String afterRepresentation, AuditLogInterface.OperationType operationType)
      throws DatabaseException, AppException, InformationalException,
      AppRuntimeException {

    AuditTrail auditTrailObj = AuditTrailFactory.newInstance();
    AuditTrailDtls auditTrailDtls = new AuditTrailDtls();
    auditTrailDtls.timeEntered = timeStamp;
    auditTrailDtls.userId = userId;
    auditTrailDtls.programName = programName;
    auditTrailDtls.tableName = tableName;

    String mapped;
    // null indicates transaction type unknown, default to 'U'
    if (tranType == null) {
      mapped = "U";
    } else {
      mapped = Character.valueOf(tranType.toCompactRepresentation()).toString();
    }

    auditTrailDtls.tranType = mapped;

    // null indicates operation type unknown, default to 'O'
    char mappedOpType;
    if (operationType == null) {
      // A null operation type is stored as 'O'.
      mappedOpType = 'O';
    } else {
      mappedOpType = operationType.toCompactRepresentation();
    }

    auditTrailDtls.opType = mappedOpType;

    auditTrailDtls.keyInfo = Audit.compactXML(keyRepresentation);
    String internalBeforeRepresentation = Audit
        .compactXML(beforeRepresentation);
    String internalAfterRepresentation = Audit.compactXML(afterRepresentation);
    // Set the before and after string to the compact xml if there are no
    // before or after values.
    String beforeChangedOnlyRepresentation = internalBeforeRepresentation;
    String afterChangedOnlyRepresentation = internalAfterRepresentation;
    // Logic to ensure we only report on values that have changed in the db
    if (!internalBeforeRepresentation.equals(""
        ) && !internalAfterRepresentation.equals("")) {
      // Instantiate a fresh builder.
      SAXBuilder builder = new SAXBuilder();
      // Do not resolve external entities.
      builder.setFeature(
          "http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature(
          "http://xml.org/sax/features/external-parameter-entities", false);
      // Change the XML in string format to a doc item to parse.
      try {
        Document beforeRepDoc = builder.build(new StringReader(
            internalBeforeRepresentation));
        Document afterRepDoc = builder.build(new StringReader(
            internalAfterRepresentation));
        // Refer to the before and after changes and also the complete XML if
        // there are before and after blobs
        afterChangedOnlyRepresentation =
          Audit.parseChangedAuditValues(beforeRepDoc, afterRepDoc);
        beforeChangedOnlyRepresentation =
          Audit.parseChangedAuditValues(afterRepDoc, beforeRepDoc);
      } catch (JDOMException e) {
        // A parse failure is rethrown unchecked, so no audit row is written for this call.
        throw new AppRuntimeException(e);
      } catch (IOException e) {
        throw new AppRuntimeException(e);
      }
    }
    // Stored as before and after joined by a colon, e.g. "<a/>" and "<b/>" give "<a/>:<b/>".
    auditTrailDtls.detailInfo = beforeChangedOnlyRepresentation + ":"
      + afterChangedOnlyRepresentation;

    /**
     * Compress the audit representation if necessary.
     *
     */
    final Integer auditTrailDataCompressionThresholdSetting =
      Configuration.getIntProperty(
        "norvora.audit.audittrail.datacompressionthreshold");
    final int auditTrailDataCompressionThreshold;

    if (auditTrailDataCompressionThresholdSetting != null) {
      auditTrailDataCompressionThreshold = auditTrailDataCompressionThresholdSetting.intValue(
          );
      
      // not null
    } else { 
      // default if not set
      auditTrailDataCompressionThreshold = -1;
    }

    // An unset threshold gives -1, which turns encoding off. A threshold of 0 encodes any
    // non-empty detail. The test counts characters: with 4000, a 4001-character detail is encoded.
    if (auditTrailDataCompressionThreshold >= 0 && 
        auditTrailDtls.detailInfo.length(
            ) > auditTrailDataCompressionThreshold) {
      // The stored value is Base64 text of the bytes in the platform default charset, so reading
      // it back must decode with that same charset.
      auditTrailDtls.isCompressed = true;
      // save the bytes as a base 64 encoded string in DB BLOB
      byte[] bytes = auditTrailDtls.detailInfo.getBytes(Charset.defaultCharset(
          ));

      auditTrailDtls.detailInfo = ByteArrayUtil
          .byteArrayToBase64EncodedString(bytes);
    } else {
      // not compressed
      auditTrailDtls.isCompressed = false;
    }

    // done - write to audit trail table using the session connection
    auditTrailObj.insert(auditTrailDtls);
  }

}
