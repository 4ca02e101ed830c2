/*
 * Holds one application resource's full record, identified by a numeric ID and carrying a version
 * number, binary content and descriptive text; every field starts empty, false or zero, never
 * null.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class AppResourceDtls extends Struct<AppResourceDtls> {
  
  public String name = "";
  
  public String contentType = "";
  
  public String contentDisposition = "";
  
  public Blob content = Blob.kEmptyBlob;
  
  public boolean internal = false;
  
  public long resourceID = 0l;
  
  public String description = "";
  
  public String category = "";
  
  public String localeIdentifier = "";
  
  public int versionNo = 0;
  
  private static final long serialVersionUID = 950801585L;
}
