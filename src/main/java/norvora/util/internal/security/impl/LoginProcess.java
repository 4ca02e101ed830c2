package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.intf.Users;
import norvora.util.internal.security.struct.LoginMessage;
import norvora.util.internal.security.struct.UserDetails;
import norvora.util.internal.security.struct.UsersDtls;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.security.ExternalAccessSecurity;
import norvora.util.security.ExternalAccessSecurityFactory;
import norvora.util.security.UserLoginDetails;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.Calendar;

public abstract class LoginProcess
    extends
      norvora.util.internal.security.base.LoginProcess {

  private static final String kApplicationCodeTable = "APPLICATION_CODE";

  /**
   * Determines user details about the user name retrieved from
   * TransactionInfo.getProgramUser.
   * <p>
   * If external user is specified then ExternalAccessSecurity is called. If
   * not then the internal logic for usernames applies.
   * <p>
   * Also translates application code to application home page. Also checks
   * whether user is getting near to password expiry date/losing grace logins
   * and informs user of this.
   * <p>
   * A user type of INTERNAL uses the internal logic; any other non-empty user
   * type is treated as external. An empty user type is rejected.
   *
   * @throws DatabaseException
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public UserDetails login()
      throws DatabaseException, AppException, InformationalException {
    UserDetails details = new UserDetails();
    String applicationCode = null;
    String[] warnings;
    String userType = TransactionInfo.getProgramUserType();

    if (userType == null || userType.length() == 0) {
      // Unknown user type
      AppException exception = new AppException(
          INFRASTRUCTURE.ID_USER_TYPE_UNKNOWN);
      exception.arg(TransactionInfo.getProgramUser());
      throw exception;
    }

    boolean externalUser;
    if (userType.equals("INTERNAL")) {
      externalUser = false;
    } else {
      externalUser = true;
    }

    if (externalUser) {
      // Get default locale, application code and informational messages
      ExternalAccessSecurity externalAccessSecurity = ExternalAccessSecurityFactory
          .newInstance();

      if (externalAccessSecurity == null) {
        throw new AppException(
            INFRASTRUCTURE.RUN_ID_EAS_NOT_CONFIGURED);
      }

      UserLoginDetails externalDetails = externalAccessSecurity.getLoginDetails(
          TransactionInfo.getProgramUser());
      details.defaultLocale = externalDetails.getDefaultLocale();
      applicationCode = externalDetails.getApplicationCode();
      warnings = externalDetails.getInformationals();
      details.ctiEnabled = false;
      details.firstname = externalDetails.getFirstName();
      details.surname = externalDetails.getSurname();
      details.title = externalDetails.getTitle();
    } else {
      // Check whether password needs to be changed or not
      Users userObj = UsersFactory.newInstance();
      UsersDtls userDtls = new UsersDtls();
      UsersKey userKey = new UsersKey();
      userKey.userName = TransactionInfo.getProgramUser();

      userDtls = userObj.read(userKey);

      // Get default locale, application code and informational messages
      details.defaultLocale = userDtls.defaultLocale;
      applicationCode = userDtls.applicationCode;
      warnings = getInternalUserWarnings(userDtls);
      details.ctiEnabled = userDtls.ctiEnabled;
      details.firstname = userDtls.firstname;
      details.surname = userDtls.surname;
      details.title = userDtls.title;
    }

    // Get common info
    details.userName = TransactionInfo.getProgramUser();
    details.rights = "";
    if (applicationCode == null || applicationCode.length() == 0) {
      details.applicationName = CodeTable.getDefaultItem(kApplicationCodeTable);
    } else {
      details.applicationName = applicationCode;
    }
    details.homePageID = translateApplicationCode(
        TransactionInfo.getProgramUser(), applicationCode,
        details.defaultLocale);

    // Add warnings
    for (int i = 0; i < warnings.length; i++) {
      LoginMessage warning = new LoginMessage();
      warning.message = warnings[i];
      details.msgList.dtls.addRef(warning);
    }
    details.loginTimestamp = DateTime.getCurrentDateTime();

    return details;
  }

  /**
   * This method is used to convert the application code into the desired
   * application name
   *
   * @param userName
   * The user the application is looked up for, used in error messages
   *
   * @param appCode
   * A code that describes an application; the default code is used if empty
   *
   * @param locale
   * The locale to look up the application name in
   *
   * @return The application name
   */
  private String translateApplicationCode(String userName,
      String appCode, String locale)
      throws AppException, InformationalException {
    String applicationCode = appCode;
    String applicationName = null;
    if (applicationCode == null || applicationCode.length() == 0) {
      applicationCode = CodeTable.getDefaultItem(kApplicationCodeTable);
    }

    if (applicationCode == null || applicationCode.length() == 0) {
      AppException e = new AppException(
          INFRASTRUCTURE.ID_NO_APPLICATION_DEFINED);
      e.arg(userName);
      e.setLoggable(true);
      throw e;
    }

    applicationName = CodeTable.getOneItem(kApplicationCodeTable, applicationCode, locale);

    if (applicationName == null || applicationName.length() == 0) {
      AppException e = new AppException(
          INFRASTRUCTURE.ID_NO_APPLICATION_FOUND);
      e.arg(userName);
      e.setLoggable(true);
      throw e;
    }

    return applicationName;
  }

  /**
   * Method for getting a user's login warnings.
   *
   * @param userDtls
   * The user to get warnings for.
   *
   * @return any warnings.
   */
  private String[] getInternalUserWarnings(final UsersDtls userDtls)
      throws InformationalException {
    InformationalManager informationalManager = new InformationalManager();

    // Check whether password has an expiry date
    if (userDtls.pwdChangeEveryXDay != 0) {
      // Convert current date and password changed date into calendars and
      // calculate when password expires
      Calendar currentDate = Date.getCurrentDate().getCalendar();
      Calendar dateToChangePassword = userDtls.passwordChanged.getCalendar();

      dateToChangePassword.add(Calendar.DATE,
          userDtls.pwdChangeEveryXDay);

      // Need to see whether password will expire in warning limit days or less
      // If it is more than warning limit - don't print a message
      Calendar outerWarningLimitDate = Date.getCurrentDate().getCalendar();

      outerWarningLimitDate.add(Calendar.DATE,
          Configuration.getPasswordWarningLimit());

      if (outerWarningLimitDate.after(dateToChangePassword)) {
        int daysToExpire = 0;

        // Close to expiry date - see how many days are left
        for (; daysToExpire < Configuration.getPasswordWarningLimit()
            && dateToChangePassword.after(currentDate); daysToExpire++) {
          currentDate.add(Calendar.DATE, 1);
        }

        LocalisableString info = new LocalisableString(
            INFRASTRUCTURE.INFO_ID_PASSWORD_EXPIRING);

        info.arg(String.valueOf(daysToExpire));

        informationalManager.addInformationalMsg(info, "",
            InformationalElement.InformationalType.kWarning);
      }
    }

    // Check if login is limited
    if (userDtls.pwdChangeAfterXLog != 0
        && userDtls.logsSincePWDChange
            + Configuration.getLoginWarningLimit() >= userDtls.pwdChangeAfterXLog) {
      LocalisableString info = new LocalisableString(
          INFRASTRUCTURE.INFO_ID_LOG_ATTEMPTS_EXPIRING);
      info.arg(String.valueOf(
          userDtls.pwdChangeAfterXLog - userDtls.logsSincePWDChange));

      informationalManager.addInformationalMsg(info, "",
          InformationalElement.InformationalType.kWarning);
    }

    return informationalManager.obtainInformationalAsString();
  }
}
