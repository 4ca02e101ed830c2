package norvora.util.audit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Helpers for the XML images stored in the audit trail.
 */
public final class Audit {

  private Audit() {
  }

  /**
   * Returns an XML text without its XML declaration and without the whitespace between tags.
   *
   * @param xml the XML text; null or "" for none
   * @return the compact text, "" for none
   */
  public static String compactXML(final String xml) {
    if (xml == null) {
      return "";
    }
    return xml.trim().replaceFirst("^<\\?xml[^>]*\\?>", "").replaceAll(">\\s+<", "><").trim();
  }

  /**
   * Compares two images of one struct, child element by child element of the root (matched by
   * name and by position among equally named siblings), and returns the root of the second
   * image with only the children whose content differs from, or is missing in, the first.
   * StandardDatabaseAudit calls it as (before, after) for the changed after values and as
   * (after, before) for the changed before values.
   *
   * @param reference the image compared against
   * @param changed the image whose differing children are kept
   * @return the root of {@code changed} with the differing children, as compact XML
   */
  public static String parseChangedAuditValues(final Document reference,
    final Document changed) {
    final XMLOutputter out = new XMLOutputter(Format.getRawFormat().setOmitDeclaration(true));
    final Element referenceRoot = reference.getRootElement();
    final Element changedRoot = changed.getRootElement();
    final Element result = new Element(changedRoot.getName());
    final Map<String, Integer> seen = new HashMap<>();
    for (final Object o : changedRoot.getChildren()) {
      final Element child = (Element) o;
      final int index = seen.merge(child.getName(), 1, Integer::sum) - 1;
      final List<?> candidates = referenceRoot.getChildren(child.getName());
      if (index >= candidates.size()
        || !out.outputString((Element) candidates.get(index)).equals(out.outputString(child))) {
        result.addContent((Element) child.clone());
      }
    }
    return out.outputString(result);
  }
}
