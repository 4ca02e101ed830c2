package norvora.util.internal.timezone.base;

/**
 * Abstract base class for the ServerTimeZoneInformation.
 */
public abstract class ServerTimeZoneInformation implements
  norvora.util.internal.timezone.intf.ServerTimeZoneInformation{
}
