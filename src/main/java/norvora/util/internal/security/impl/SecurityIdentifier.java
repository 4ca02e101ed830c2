/*
 * Keeps FID and group links consistent with SID rows. Before a SID is removed, its FID-SID and
 * group-SID links are deleted. A rename inserts a copy under the new name, moves both kinds of
 * link onto it and deletes the old row. It then writes the new name back into the caller's key;
 * postremove does nothing.
 */
package norvora.util.internal.security.impl;

import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.security.fact.SecurityFidSidFactory;
import norvora.util.internal.security.fact.SecurityGroupSidFactory;
import norvora.util.internal.security.fact.SecurityIdentifierFactory;
import norvora.util.internal.security.struct.SIDNameDescriptionStruct;
import norvora.util.internal.security.struct.SecurityIdentifierDtls;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.type.NotFoundIndicator;

/**
 * SecurityIdentifier business process object.
 */
public abstract class SecurityIdentifier
  extends norvora.util.internal.security.base.SecurityIdentifier {

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  protected void preremove(SecurityIdentifierKey key)
    throws DatabaseException, AppException, InformationalException {

    SidWrapperStruct sidHolder = new SidWrapperStruct();
    norvora.util.internal.security.intf.SecurityFidSid securityFidSidBO =
      SecurityFidSidFactory.newInstance();
    norvora.util.internal.security.intf.SecurityGroupSid securityGroupSidBO =
      SecurityGroupSidFactory.newInstance();

    sidHolder.sidName = key.sidName;

    // missing links are not an error when removing a SID
    try {
      // A SID with no FID links, or no group links below, is not an error. Other exceptions
      // propagate and stop the removal.
      securityFidSidBO.removeSid(sidHolder);
    } catch (RecordNotFoundException rn) {
    }

    try {
      securityGroupSidBO.removeSid(sidHolder);
    } catch (RecordNotFoundException rn) {
    }
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  protected void postremove(SecurityIdentifierKey key)
    throws DatabaseException, AppException, InformationalException {
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  protected void premodifyNameAndDescription(SecurityIdentifierKey key,
    SIDNameDescriptionStruct details)
    throws AppException, InformationalException {

    // Only a name change triggers the copy-and-relink below; with the same name this hook does
    // nothing.
    if (!key.sidName.equals(details.sidName)) {

      norvora.util.internal.security.intf.SecurityIdentifier securitySidObj =
        SecurityIdentifierFactory.newInstance();
      NotFoundIndicator notFound = new NotFoundIndicator();
      SecurityIdentifierDtls oldSidDtls = securitySidObj.read(notFound, key);

      // A key that matches no SID row also leaves this hook a no-op.
      if (!notFound.isNotFound()) {

        // a stale version number leaves the SID untouched here
        if (details.versionNo >= oldSidDtls.versionNo) {

          // Example: with stored version 3, an incoming 3 or 4 goes ahead, while an incoming 2
          // skips the rename and leaves the key unchanged. The clone keeps every other column of
          // the old row.
          SecurityIdentifierDtls newDtls =
            oldSidDtls.deepClone();

          newDtls.sidName = details.sidName;
          newDtls.description = details.description;
          newDtls.versionNo = details.versionNo;

          // insert SID with new details
          securitySidObj.insert(newDtls);

          SidWrapperStruct sidWrapper = new SidWrapperStruct();

          sidWrapper.sidName = details.sidName;

          norvora.util.internal.security.intf.SecurityGroupSid securityGroupSidObj =
            SecurityGroupSidFactory.newInstance();

          // re-map the group sid records to be against the new SID
          // (if matching records exist)
          try {
            // modifySid gets the old key and the new name; RecordNotFoundException just means the
            // SID had no group links.
            securityGroupSidObj.modifySid(key, sidWrapper);
          } catch (RecordNotFoundException e) {
          }

          SidWrapperStruct sidWrapperStruct = new SidWrapperStruct();

          sidWrapperStruct.sidName = details.sidName;

          norvora.util.internal.security.intf.SecurityFidSid securityFidSidObj =
            SecurityFidSidFactory.newInstance();

          // re-map the fid sid records to be against the new SID
          // (if matching records exist)
          try {
            // The same applies to FID links. Both link sets are moved before the old row is
            // removed, so they already reference the new name when it goes.
            securityFidSidObj.modifySid(key, sidWrapperStruct);
          } catch (RecordNotFoundException e) {
          }

          // remove old SID
          securitySidObj.remove(key);

          // The key is changed in place, so renaming A to B leaves the caller's key.sidName as B.
          key.sidName = details.sidName;
        }
      }
    }
  }
}
