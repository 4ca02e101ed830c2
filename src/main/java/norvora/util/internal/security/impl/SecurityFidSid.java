/*
 * Checks, before a FID-SID link row is inserted, that neither side is already linked and that the
 * function identifier exists. Rows already stored for the SID name are looked up first, then rows
 * for the FID name. Only when both lookups come back empty is the function identifier record read.
 * Each failed check throws a loggable AppException, which stops the insert.
 */
package norvora.util.internal.security.impl;

import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.security.fact.FunctionIdentifierFactory;
import norvora.util.internal.security.intf.FunctionIdentifier;
import norvora.util.internal.security.struct.FidWrapperStruct;
import norvora.util.internal.security.struct.FunctionIdentifierKey;
import norvora.util.internal.security.struct.SecurityFidSidDtls;
import norvora.util.internal.security.struct.SecurityFidSidDtlsList;
import norvora.util.message.INFRASTRUCTURE;

/**
 * SecurityFidSid business process object.
 */
public abstract class SecurityFidSid
  extends norvora.util.internal.security.base.SecurityFidSid {

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  protected void preinsert(SecurityFidSidDtls details)
    throws DatabaseException, AppException, InformationalException {

    SidWrapperStruct sidKey = new SidWrapperStruct();
    SecurityFidSidDtlsList sidList = new SecurityFidSidDtlsList();

    FidWrapperStruct fidKey = new FidWrapperStruct();
    SecurityFidSidDtlsList fidList = new SecurityFidSidDtlsList();

    sidKey.sidName = details.sidName;
    fidKey.fidName = details.fidName;

    // Any existing row for this SID name rejects the insert, so this path never links a SID a
    // second time.
    sidList = readAllSid(sidKey);

    if (sidList.dtls.size() == 0) {

      fidList = readAllFid(fidKey);

      if (fidList.dtls.size() == 0) {

        try {
          FunctionIdentifier functionIdent = FunctionIdentifierFactory.newInstance();
          FunctionIdentifierKey functionIdentKey = new FunctionIdentifierKey();
          functionIdentKey.fidName = details.fidName;

          // The returned record is ignored; the call only serves to raise RecordNotFoundException
          // when no function identifier has this name. Other exceptions from it pass through
          // unchanged.
          functionIdent.read(functionIdentKey);

        } catch (RecordNotFoundException e) {

          AppException e2 = new AppException(INFRASTRUCTURE.ID_FID_NOT_FOUND);
          e2.arg(details.fidName);
          e2.setLoggable(true);
          throw e2;
        }
      } else {

        AppException e = new AppException(INFRASTRUCTURE.ID_FID_ALREADY_LINKED);
        e.arg(details.fidName);
        e.setLoggable(true);
        throw e;
      }
    } else {

      // Both names are passed as message arguments, SID first.
      AppException e = new AppException(INFRASTRUCTURE.ID_SID_ALREADY_LINKED);
      e.arg(details.sidName);
      e.arg(details.fidName);
      e.setLoggable(true);
      throw e;
    }
  }

}
