package norvora.util.rules.editor.model.tree;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Reads the header of a rule-set document. A rule set is an XML document whose root element
 * {@value #kRootElement} carries the rule set's id, name and type (e.g. RS1) as attributes, and
 * whose {@value #kSubRuleSetElement} children name, by their id attribute, the sub-rule-sets it
 * includes:
 *
 * <pre>
 * &lt;RuleSet id="Eligibility" name="Eligibility rules" type="RS1"&gt;
 *   &lt;SubRuleSet id="IncomeTests"/&gt;
 *   ...
 * &lt;/RuleSet&gt;
 * </pre>
 */
public final class RuleSet {

  /** Name of the root element. */
  public static final String kRootElement = "RuleSet";

  /** Name of a sub-rule-set reference. */
  public static final String kSubRuleSetElement = "SubRuleSet";

  /** Utility class; not instantiated. */
  private RuleSet() {
  }

  /**
   * @param document a rule-set document.
   * @return the rule-set ID, or null if the root has none.
   */
  public static String getRuleSetID(final Document document) {
    return document.getRootElement().getAttributeValue("id");
  }

  /**
   * @param document a rule-set document.
   * @return the rule-set name, or null if the root has none.
   */
  public static String getRuleSetName(final Document document) {
    return document.getRootElement().getAttributeValue("name");
  }

  /**
   * @param document a rule-set document.
   * @return the rule-set type, or null if the root has none.
   */
  public static String getRuleSetType(final Document document) {
    return document.getRootElement().getAttributeValue("type");
  }

  /**
   * @param document a rule-set document.
   * @return the IDs of the sub-rule-sets it includes, in document order.
   */
  public static List<String> getSubRuleSetIDs(final Document document) {
    final List<String> ids = new ArrayList<String>();
    for (final Object child : document.getRootElement().getChildren(kSubRuleSetElement)) {
      ids.add(((Element) child).getAttributeValue("id"));
    }
    return ids;
  }

}
