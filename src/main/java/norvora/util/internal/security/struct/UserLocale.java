package norvora.util.internal.security.struct;

/**
 * Locale object represented as a string
 */
public final class UserLocale extends norvora.util.type.struct.Struct<UserLocale> {
  
  public String defaultLocale = "";
  

  /**
   * This must stay stable for this class only. Sharing the same number with another class has no
   * effect on serialization.
   */
  private static final long serialVersionUID = -1726826593L;
}
