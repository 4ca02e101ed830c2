package norvora.util.internal.security.base;

/**
 * Interface extension point.
 *
 */
public abstract class SecureURLs implements
  norvora.util.internal.security.intf.SecureURLs {

}
