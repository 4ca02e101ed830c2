/*
 * Carries many LoginMessage entries as one struct, in a final dtls list built for that element
 * class.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

public final class LoginMessageList extends
  norvora.util.type.struct.Struct<LoginMessageList> {

  private static final long serialVersionUID = 1779496515L;

  /** The read list output parameter. */
  public final ValueList<LoginMessage> dtls = new ValueList<LoginMessage>(
    LoginMessage.class);
}
