/*
 * Declares the facade for reading time zone IDs, with one method for the server's time zone and
 * one for the user's, each returning the ID wrapped in a TimeZoneID struct.
 */
package norvora.util.internal.timezone.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.timezone.struct.TimeZoneID;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Interface to provide access to the Server Time Zone.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface ServerTimeZoneInformation {
  public TimeZoneID getServerTimeZone() throws AppException,
    InformationalException;

  public TimeZoneID getUserTimeZone() throws AppException,
    InformationalException;

}
