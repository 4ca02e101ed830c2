/*
 * Holds one resource's full record with the same fields as AppResourceDtls, in another order with
 * the ID first; every field starts empty, false or zero, never null.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class NSResourceDetails extends Struct<NSResourceDetails> {
  
  public long resourceID = 0l;
  
  public String name = "";
  
  public String contentType = "";
  
  public String contentDisposition = "";
  
  public Blob content = Blob.kEmptyBlob;
  
  public boolean internal = false;
  
  public String description = "";
  
  public String category = "";
  
  public int versionNo = 0;
  
  public String localeIdentifier = "";
  
  private static final long serialVersionUID = -1320208917L;
}
