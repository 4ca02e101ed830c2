package norvora.util.internal.security.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.SecureURLsHashingDetails;
import norvora.util.internal.security.struct.SecureURLsUsernameInfo;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Secure URLs facade interface.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface SecureURLs {

  /**
   * Returns the hashing details needed to authenticate a secure URL.
   *
   * @return The hashing details.
   */
  public SecureURLsHashingDetails retrieveHashingDetails()
    throws AppException, InformationalException;

  /**
   * Returns the username of the user whose account is currently logged in.
   *
   * @return Its username.
   */
  public SecureURLsUsernameInfo retrieveLoggedInUserUsername()
    throws AppException, InformationalException;
}
