package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.AuthorisationLogInterface;
import norvora.util.internal.security.fact.AuthorisationLogFactory;
import norvora.util.internal.security.intf.AuthorisationLog;
import norvora.util.internal.security.struct.AuthorisationLogDtls;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

/** Class facilitates logging of AuthorisationLog using insert method. */

public class AuthorisationLogImpl implements AuthorisationLogInterface{

  /**
     * Used to log authorisation failed details into the authorisation log.
     *
     * @param userName
     *            The login name of the user.
     * @param identifierName
     *            The identifier of the object being accessed.
     *
     * @throws DatabaseException
     *             The error occured while accessing the database Table
     * @throws AppException
     *             The error occured in program logic.
     * @throws InformationalException
     *             The informational errors for user
     */
  public void logFailure(String userName, String identifierName) throws DatabaseException,
      AppException, InformationalException {

    // Each call builds its own log object and inserts exactly one row; nothing is kept between
    // calls.
    AuthorisationLog authenticationLogObj = AuthorisationLogFactory.newInstance();

    // setting values into details objects
    AuthorisationLogDtls authorisationLogDtls = new AuthorisationLogDtls();
    // Each row gets a fresh unique ID and the current time. The user and identifier names are
    // stored as passed in, without any check.
    authorisationLogDtls.logID = UniqueID.nextUniqueID();
    authorisationLogDtls.timeEntered = DateTime.getCurrentDateTime();
    authorisationLogDtls.userName = userName;
    authorisationLogDtls.identifierName = identifierName;

    // inserting details into the authorisation log
    authenticationLogObj.insert(authorisationLogDtls);

  }
}
