/*
 * Holds three independent sets of translations for a question: question text, script text and help
 * text, each kept in its own multi-language list keyed by locale. Each add, modify, remove and get
 * method forwards the locale to the matching list, so the rules for a missing or duplicate locale
 * are those of that list.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.MultiLanguageTextList;
import norvora.util.message.IEG;

/**
 * Container object for modeling a set of localized text strings for a
 * question text, script text, and a help text.
 */
public class QuestionText {

  /**
   * Adds go through addTranslation and modifies through modifyTranslation; only the add path
   * declares InformationalException, so callers of the modify methods need not handle it.
   */
  public void addQuestion(String locale,String question)
      throws AppException, InformationalException {
    this.questions.addTranslation(locale, question);
  }
  
  public void modifyQuestion(String locale, String question)
      throws AppException {
    this.questions.modifyTranslation(locale, question);
  }
  
  public void addScriptText(String locale,String text)
      throws AppException, InformationalException {
    this.scriptTexts.addTranslation(locale, text);
  }
  
  public void modifyScriptText(String locale, String text)
      throws AppException {
    this.scriptTexts.modifyTranslation(locale, text);
  }
  
  public void addHelpText(String locale, String helpText)
      throws AppException, InformationalException {
    this.helpTexts.addTranslation(locale, helpText);
  }
  
  public void modifyHelpText(String locale, String helpText)
      throws AppException {
    this.helpTexts.modifyTranslation(locale, helpText);
  }
  
  public void removeQuestion(String locale) throws AppException {
    this.questions.removeTranslation(locale);
  }
  
  public void removeScriptText(String locale) throws AppException {
    this.scriptTexts.removeTranslation(locale);
  }
  
  public void removeHelpText(String locale) throws AppException {
    this.helpTexts.removeTranslation(locale);
  }
  public String getQuestion(String locale) throws AppException {
    return this.questions.getTranslation(locale);
  }
  /**
   * Returns the held list itself, so changes made through it show up in this object.
   */
  public MultiLanguageTextList getQuestions() {
    return questions;
  }
  public String getHelpText(String locale) throws AppException {
    return this.helpTexts.getTranslation(locale);
  }

  /**
   * Rejects null with an invalid-input error; together with the non-null field initializers, this
   * keeps all three lists non-null, so the forwarding methods never dereference null.
   */
  public void setQuestions(MultiLanguageTextList questions)
      throws AppException {
    if (questions == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
    this.questions = questions;
  }

  public String getScriptText(String locale) throws AppException {
    return this.scriptTexts.getTranslation(locale);
  }

  public MultiLanguageTextList getScriptTexts() {
    return scriptTexts;
  }

  public void setScriptTexts(MultiLanguageTextList scriptTexts)
      throws AppException {
    if (scriptTexts == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
    this.scriptTexts = scriptTexts;
  }
  
  public MultiLanguageTextList getHelpTexts() {
    return helpTexts;
  }

  public void setHelpTexts(MultiLanguageTextList helpTexts)
  throws AppException {
    if (helpTexts == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
    this.helpTexts = helpTexts;
  }

  /**
   * Each list starts empty, so a new instance can take translations at once without any setter
   * call.
   */
  private MultiLanguageTextList questions = new MultiLanguageTextList();
  private MultiLanguageTextList scriptTexts = new MultiLanguageTextList();
  private MultiLanguageTextList helpTexts = new MultiLanguageTextList();
}
