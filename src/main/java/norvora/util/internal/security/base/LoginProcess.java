package norvora.util.internal.security.base;

/**
 * Implementation of Log in processing.
 */
public abstract class LoginProcess implements
  norvora.util.internal.security.intf.LoginProcess {

}
