package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.validation.Validator;
import norvora.util.message.IEG;

/**
 * Hyperlink Label Definition
 * 
 *
 */
public class HyperlinkLabelDefinition {

  /**
   * The XML Id of this hyperlink label.
   */
  private String hyperlinkLabelID;

  /**
   * Multi-lingual texts that relate to this hyperlink label.
   */
  private MultiLanguageTextList texts = new MultiLanguageTextList();

  /**
   * The URL of this hyperlink label.
   */
  private String url;

  /**
   * Defines if this label is a hyperlink or not.
   */
  private boolean hyperlink;

  /**
   * Retrieve the XML id of the hyperlink label.
   * 
   * @return <code>String</code> ID of this hyperlink label.
   */
  public String getID() {

    return this.hyperlinkLabelID;
  }

  /**
   * For internal use. Script parsers import an Id for this Hyperlink label.
   * 
   * @param id ID of this hyperlink label.
   * 
   * @throws AppException
   */
  public void setID(final String id) throws AppException {

    // The stored id is whatever the validator returns. An invalid id throws before the field is
    // changed.
    this.hyperlinkLabelID = Validator.validateId(id);
  }

  /**
   * For internal use. Adds a text description of the hyperlink label in a
   * specified language.
   * 
   * @param locale The locale for which the text is being added.
   * @param text The text to add.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public void addText(final String locale, final String text)
    throws AppException, InformationalException {

    // Texts are kept per locale in the list; whether a repeated locale is accepted is decided by
    // MultiLanguageTextList.
    this.texts.addTranslation(locale, text);
  }

  /**
   * For internal use. Modifies the text value for a specified locale
   * 
   * @param locale The locale for which the text is being modified.
   * @param text The new text value for the specified locale.
   * 
   * @throws AppException 
   */
  public void modifyText(final String locale, final String text)
    throws AppException {

    // Goes through modifyTranslation rather than addTranslation, so the list decides what happens
    // for a locale not yet present.
    this.texts.modifyTranslation(locale, text);
  }

  /**
   * Remove a text value for this hyperlink label for the specified locale.
   * 
   * @param locale The locale for which the text is being removed.
   * 
   * @throws AppException 
   */
  public void removeText(final String locale) throws AppException {

    this.texts.removeTranslation(locale);
  }

  /**
   * Returns the text description of the hyperlink label for the requested
   * locale.
   * 
   * @param locale The locale for which the text is being retrieved.
   * 
   * @return <code>String</code> The text description in the requested locale.
   * 
   * @throws AppException 
   */
  public String getText(final String locale) throws AppException {

    return this.texts.getTranslation(locale);
  }

  /**
   * Returns list of multiple language text descriptions for this hyperlink
   * label.
   * 
   * @return <code>MultiLanguageTextList</code> The list of text descriptions.
   */
  public MultiLanguageTextList getTexts() {

    // Returns the list held by this label, so changes made through it change this label's texts.
    return this.texts;
  }

  /**
   * For internal use. Set the MultiLanguageTextList as required
   * 
   * @param texts The List of Text values that are for this hyperlink label.
   * 
   * @throws AppException 
   */
  public void setTexts(final MultiLanguageTextList texts) throws AppException {

    // Null is rejected so that texts is never null and the text methods never hit a null list. The
    // given list is stored by reference, not copied.
    if (texts != null) {
      this.texts = texts;
    } else {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
  }

  /**
   * Return the URL value for this hyperlink label.
   * 
   * @return <code>String</code> The URL for this hyperlink label.
   */
  public String getURL() {

    return this.url;
  }

  /**
   * For internal use, expose hyperlink Label URL.
   * 
   * @param hyperlinkLabelURL The URL for this hyperlink label.
   */
  public void setURL(final String hyperlinkLabelURL) {

    // Unlike the id, the URL is stored without validation; null is accepted.
    this.url = hyperlinkLabelURL;
  }

  /**
   * <p>Indicate if this is a hyperlink label or a non-hyperlink label.</p>
   * 
   * <p>
   * This value is significant when it comes to the rendering of the page. If it
   * is a hyperlink label then if may be necessary to have sections of the XML
   * indicating the type of hyperlink. http or https.
   * </p>
   * 
   * @return <code>Boolean</code> Indicates if this label is a hyperlink.
   */
  public boolean isHyperlink() {

    // Defaults to false until set.
    return this.hyperlink;
  }

  /**
   * Sets if this hyperlink label is a hyperlink or a non-hyperlink.
   * 
   * @param hyperlinkIndicator Indicates if this is a hyperlink.
   */
  public void setHyperlink(final boolean hyperlinkIndicator) {

    this.hyperlink = hyperlinkIndicator;
  }

}
