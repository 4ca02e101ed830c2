/*
 * Reads the server time zone and the user time zone from the transaction information and returns
 * the ID of each in a new TimeZoneID struct, so callers never share one result object.
 */
package norvora.util.internal.timezone.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.timezone.struct.TimeZoneID;
import norvora.util.transaction.TransactionInfo;

/**
 * Class to provide access to the Server Time Zone
 */

public class ServerTimeZoneInformation extends
  norvora.util.internal.timezone.base.ServerTimeZoneInformation{

  @Override
  public TimeZoneID getServerTimeZone() throws AppException,
    InformationalException {
    TimeZoneID timeZoneID = new TimeZoneID();

    timeZoneID.id = TransactionInfo.getServerTimeZone().getID();

    return timeZoneID;
  }

  @Override
  public TimeZoneID getUserTimeZone() throws AppException,
    InformationalException {
    TimeZoneID timeZoneID = new TimeZoneID();

    // Same steps as the server case, but the user's time zone is read instead.
    timeZoneID.id = TransactionInfo.getUserTimeZone().getID();

    return timeZoneID;
  }
}
