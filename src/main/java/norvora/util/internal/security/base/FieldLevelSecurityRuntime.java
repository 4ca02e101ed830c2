package norvora.util.internal.security.base;

/**
 * Runtime class to support field level security functionality.
 */
public abstract class FieldLevelSecurityRuntime implements
  norvora.util.internal.security.intf.FieldLevelSecurityRuntime {


}
