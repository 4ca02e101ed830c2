/*
 * Pairs a not-found flag with resource details that start as an empty ResourceDetails, never null.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class ClientResourceDetails extends Struct<ClientResourceDetails> {
  
  public boolean resourceNotFound = false;
  
  public ResourceDetails dtls = new ResourceDetails();
  
  private static final long serialVersionUID = 1146257926L;
}
