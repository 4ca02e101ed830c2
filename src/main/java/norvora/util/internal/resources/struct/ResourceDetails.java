/*
 * Holds a resource's content and descriptive text without an ID or version number, using a plain
 * locale field; every field starts empty or false, never null.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class ResourceDetails extends Struct<ResourceDetails> {
  
  public String name = "";
  
  public String contentType = "";
  
  public String contentDisposition = "";
  
  public Blob content = Blob.kEmptyBlob;
  
  public boolean internal = false;
  
  public String description = "";
  
  public String category = "";
  
  public String locale = "";
  
  private static final long serialVersionUID = -1633015724L;
}
