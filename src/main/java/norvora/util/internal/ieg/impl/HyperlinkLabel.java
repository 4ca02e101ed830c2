package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.HyperlinkLabelDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.internal.ieg.impl.validation.Validator;

import java.io.Serializable;

/**
 * HyperlinkLabel implementation of POJO Hyperlink Label.
 * 
 */
public class HyperlinkLabel implements PageElement, Serializable {

  /**
   * Serial Version UID.
   */
  private static final long serialVersionUID = 137569875;

  /**
   * The hyperlink label id.
   */
  private String hyperlinkLabelID;

  /**
   * The URL for the hyperlink label.
   */
  private String url;

  /**
   * Is this displayed in the UI?
   */
  private boolean visible = true;

  /**
   * The text of the hyperlink label (for the given language).
   */
  private String text;

  /**
   * Flag to indicate whether this object is a hyperlink in the UI (instead of
   * just a regular label).
   */
  private boolean hyperlink;

  /**
   * Helper object to the IEG script.
   */
  private IEGScriptExecution scriptExecutionObject;

  /**
   * HyperLinkLabel constructor.
   */
  public HyperlinkLabel() {
    // No-op constructor
  }

  /**
   * HyperlinkLabel constructor.
   * 
   * @param scriptExecutionObject
   *          IEGScriptExecution
   * @param hyperlinkLabelDefinition
   *          HyperlinkLabelDefinition
   * @param locale
   *          String
   * @throws AppException
   *           AppException
   * @throws InformationalException
   *           InformationalException
   */
  public HyperlinkLabel(IEGScriptExecution scriptExecutionObject,
      HyperlinkLabelDefinition hyperlinkLabelDefinition, String locale)
      throws AppException, InformationalException {
    this.scriptExecutionObject = scriptExecutionObject;
    this.hyperlinkLabelID = hyperlinkLabelDefinition.getID();
    // The label text is always substituted with loop index 0.
    this.text = TextUtil.getSubstitutedText(scriptExecutionObject,
        hyperlinkLabelDefinition.getText(locale), 0);
    this.hyperlink = hyperlinkLabelDefinition.isHyperlink();
    // A URL is built only for hyperlinks, using encoded substitution against the rules parameters.
    // A plain label keeps a null URL.
    if (hyperlink == true) {
      this.url = TextUtil.getSubstitutedEncodedText(
          scriptExecutionObject.getRulesParameters(),
          hyperlinkLabelDefinition.getURL());
    } else {
      this.url = null;
    }
  }

  @Override
  public void refreshTexts(Object definition, String locale)
      throws AppException, InformationalException {
    // Only the text is refreshed, and the URL stays as it was built. The definition must be a
    // HyperlinkLabelDefinition, or the cast throws ClassCastException.
    HyperlinkLabelDefinition def = (HyperlinkLabelDefinition) definition;
    this.text = TextUtil.getSubstitutedText(scriptExecutionObject,
        def.getText(locale), 0);
  }

  /**
   * Access method.
   * 
   * @return String
   */
  public String getID() {
    return hyperlinkLabelID;
  }

  /**
   * Access method.
   * 
   * @param id
   *          String
   * @throws AppException
   *           AppException
   */
  public void setID(String id) throws AppException {
    // The ID is validated here, while setText and setURL store their values unchecked.
    hyperlinkLabelID = Validator.validate(id);
  }

  /**
   * Access method.
   * 
   * @return String
   */
  public String getText() {
    return text;
  }

  /**
   * Access method.
   * 
   * @param text
   *          String
   */
  public void setText(String text) {
    this.text = text;
  }

  /**
   * Access method.
   * 
   * @return String
   */
  public String getURL() {
    return url;
  }

  /**
   * Access method.
   * 
   * @param url
   *          String
   */
  public void setURL(String url) {
    this.url = url;
  }

  /**
   * Access method.
   * 
   * @param visible
   *          boolean
   */
  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Access method.
   * 
   * @return boolean
   */
  @Override
  public boolean isVisible() {
    return visible;
  }

}
