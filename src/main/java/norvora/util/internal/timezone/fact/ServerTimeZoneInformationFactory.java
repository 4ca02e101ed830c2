package norvora.util.internal.timezone.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.timezone.impl.ServerTimeZoneInformation;

/**
 * Factory class for ServerTimeZoneInformation
 */
public final class ServerTimeZoneInformationFactory extends
  ServerTimeZoneInformation{

  // prevent instantiation
  private ServerTimeZoneInformationFactory() {

  }

  /**
   * Returns the instance of the ServerTimeZoneInformation implementation held
   * by the process factory, registering a new
   * ServerTimeZoneInformationFactory if there is none.
   */
  public static norvora.util.internal.timezone.intf.ServerTimeZoneInformation
    newInstance() {

    // The cast assumes that whatever ProcessFactory holds under this interface class implements
    // it.
    norvora.util.internal.timezone.intf.ServerTimeZoneInformation result = (norvora.util.internal.timezone.intf.ServerTimeZoneInformation) ProcessFactory
      .getInstance(norvora.util.internal.timezone.intf.ServerTimeZoneInformation.class);

    if (result == null) {
      // Registers this factory class as the implementation. Callers get the value useInstance
      // returns, not the new object itself.
      result = (norvora.util.internal.timezone.intf.ServerTimeZoneInformation) ProcessFactory
        .useInstance(new ServerTimeZoneInformationFactory());
    }
    return result;
  }
}
