/*
 * Validates, before a group-to-SID link row is inserted, that both the named group and the named
 * SID exist. A RecordNotFoundException from either lookup becomes a loggable AppException. That
 * exception keeps the original as its cause, carries the missing name, and aborts the insert.
 */
package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.security.fact.SecurityGroupFactory;
import norvora.util.internal.security.fact.SecurityIdentifierFactory;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityGroupSidDtls;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.message.INFRASTRUCTURE;

/**
 * SecurityGroupSid business process object.
 */
public abstract class SecurityGroupSid
  extends norvora.util.internal.security.base.SecurityGroupSid {

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  protected void preinsert(SecurityGroupSidDtls details)
    throws DatabaseException, AppException, InformationalException {

    norvora.util.internal.security.intf.SecurityGroup securityGroupObj =
      SecurityGroupFactory.newInstance();
    norvora.util.internal.security.intf.SecurityIdentifier securityIdentiferObj =
      SecurityIdentifierFactory.newInstance();

    // validate Group Name
    SecurityGroupKey securityGroupKey = new SecurityGroupKey();

    securityGroupKey.groupName = details.groupName;
    try {
      // Only the exception matters; the returned record is not used. The group is checked first,
      // so when both are missing only the group error is reported.
      securityGroupObj.read(securityGroupKey);
    } catch (RecordNotFoundException e) {
      AppException rnfe = new AppException(INFRASTRUCTURE.ID_NO_GROUP_NAME, e);
      rnfe.arg(details.groupName);
      rnfe.setLoggable(true);
      throw rnfe;
    }

    // validate SID name
    SecurityIdentifierKey securityIdentifierKey = new SecurityIdentifierKey();

    securityIdentifierKey.sidName = details.sidName;
    try {
      // Reached only when the group exists; a missing SID raises the SID-not-found message with
      // its name.
      securityIdentiferObj.read(securityIdentifierKey);
    } catch (RecordNotFoundException e) {
      AppException rnfe = new AppException(INFRASTRUCTURE.ID_SID_NOT_FOUND, e);
      rnfe.arg(details.sidName);
      rnfe.setLoggable(true);
      throw rnfe;
    }
  }
}
