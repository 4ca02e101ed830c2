/*
 * Single-field struct carrying one login message text, which starts as an empty string.
 */
package norvora.util.internal.security.struct;

public final class LoginMessage extends
  norvora.util.type.struct.Struct<LoginMessage> {

  private static final long serialVersionUID = -1726826593L;

  /** The login Message */
  public String message = "";

}
