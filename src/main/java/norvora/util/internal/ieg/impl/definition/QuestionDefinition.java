package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.AnyValueExpression;
import norvora.util.internal.ieg.impl.QuestionAlias;
import norvora.util.internal.ieg.impl.QuestionText;
import norvora.util.internal.ieg.impl.validation.Validator;
import norvora.util.message.IEG;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a question in a question container. This element is not
 * intended to be modified outside the question container it belongs to.
 */
public class QuestionDefinition extends QuestionText {

  /**
   * Identifier of this question.
   */
  private String questionID;

  /**
   * Indicates if this question can stand alone. If set, the intake program will
   * not complain when this question is not asked.
   */
  private boolean recordUnanswered;

  /**
   * The expected type of answer for this question.
   */
  private String expectedAnswerType;

  /**
   * Answer type code.
   */
  private int answerTypeCode;

  /**
   * Definition of legislative links for the question.
   */
  private MultiLanguageTextList legislationLinks = new MultiLanguageTextList();

  /**
   * Definition of policy links for the question.
   */
  private MultiLanguageTextList policyLinks = new MultiLanguageTextList();

  /**
   * This element of list metadata is only available where the answer type is a
   * list or referenceTable, otherwise it is null.
   */
  private ListMetaDataDefinition listMetaData;

  /**
   * This element of String metadata is only available where the answer type is
   * a CodeTable, otherwise it is null.
   */
  private StringMetaDataDefinition stringMetaData;


  /**
   * Expression that encodes the functionality to generate a default answer to
   * this question.
   */
  private AnyValueExpression defaultAnswerExpression = new AnyValueExpression("");

  /**
   * Defines the mandatory property of the question. Any question marked
   * as mandatory must have had an answer supplied; otherwise, the answer is
   * optional.
   */
  private boolean mandatory;


  /**
   * List of aliases for this question.
   */
  private List<QuestionAlias> aliases = new ArrayList<QuestionAlias>();

  /**
   * This method is the accessor method for this questionID.
   *
   * @return questionID for this question
   */
  public String getID() {

    return questionID;
  }

  /**
   * This method is the mutator method for the questionID of the question.
   *
   * @param id  questionID for this question
   *
   * @throws AppException            Generic application exception handling
   */
  public void setID(final String id) throws AppException {

    // The value returned by validateId is stored. If validation throws, the assignment is skipped
    // and the previous ID is kept.
    questionID = Validator.validateId(id);
  }

  /**
   * This method gets the recordUnanswered for this question.
   *
   * @return true if recordUnanswered is set to true
   */
  public boolean getRecordUnanswered() {

    return recordUnanswered;
  }

  /**
   * This method is the mutator method for the recordUnanswered of the question.
   *
   * @param recordUnanswered determines if the answer to this question can be null
   */
  public void setRecordUnanswered(final boolean recordUnanswered) {

    this.recordUnanswered = recordUnanswered;
  }

  /**
   * This method gets the expected answer type for this question.
   *
   * @return The expected answer type
   */
  public String getExpectedAnswerType() {

    return expectedAnswerType;
  }

  /**
   * This method is the mutator method for the expected answer type of the
   * question.
   *
   * @param expectedAnswerType  The expected answer type for this question
   *
   * @throws AppException            Generic application exception handling
   */
  public void setExpectedAnswerType(final String expectedAnswerType) throws AppException {

    // As with setID, a rejected type leaves the previous value in place.
    this.expectedAnswerType = Validator.validate(expectedAnswerType);
  }

  /**
   * This method is the accessor method for the defaultAnswerExpression of the
   * question.
   *
   * @return The expression used to generate the default answer
   */
  public String getDefaultAnswerExpression() {

    // The expression object is never null: it starts with an empty expression, and the setter
    // always builds a new one.
    return defaultAnswerExpression.getExpression();
  }

  /**
   * This method is the mutator method for the defaultAnswerExpression of the
   * question.
   *
   * @param defaultAnswerExpression
   *          Expression to be used in deriving the default answer to the
   *          question when none exists
   */
  public void setDefaultAnswerExpression(final String defaultAnswerExpression) {

    // A new object is built on every call. A reference taken earlier from
    // getDefaultAnswerExpressionObject keeps the old expression.
    this.defaultAnswerExpression = new AnyValueExpression(defaultAnswerExpression);
  }

  /**
   * This method is the accessor method for the defaultAnswerExpression object
   * of the question.
   *
   * @return    the expression object for this question
   */
  public AnyValueExpression getDefaultAnswerExpressionObject() {

    return defaultAnswerExpression;
  }

  /**
   * This method is the accessor method for the mandatory flag of the question.
   *
   * @return The mandatory flag
   */
  public boolean getMandatory() {

    return mandatory;
  }

  /**
   * This method is the mutator method for the mandatory flag of the question.
   *
   * @param mandatory The mandatory flag
   */
  public void setMandatory(final boolean mandatory) {

    this.mandatory = mandatory;
  }

  /**
   * This method adds the translation of the legislation link for a particular
   * locale.
   *
   * @param locale
   *          Locale for the translation of the legislation link
   * @param legislation
   *          Translation of the legislation link text for the locale
   *
   * @throws AppException            Generic application exception handling
   * @throws InformationalException  Generic informational exception handling
   */
  public void addLegislationLink(final String locale, final String legislation) throws AppException, InformationalException {

    // Fails if the locale already has a legislation link; modifyLegislationLink changes an
    // existing one.
    legislationLinks.addTranslation(locale, legislation);
  }

  /**
   * This method modifies the link of the legislation link for a particular
   * locale.
   *
   * @param locale
   *          Locale for the change of the legislation link
   * @param legislation
   *          Change of the legislation link text for the locale
   *
   * @throws AppException            Generic application exception handling
   */
  public void modifyLegislationLink(final String locale, final String legislation) throws AppException {

    legislationLinks.modifyTranslation(locale, legislation);
  }

  /**
   * This method adds the translation of the policy link for a particular
   * locale.
   *
   * @param locale
   *          Locale for the translation of the policy link
   * @param policy
   *          Translation of the policy link text for the locale
   *
   * @throws AppException            Generic application exception handling
   * @throws InformationalException  Generic informational exception handling
   */
  public void addPolicyLink(final String locale, final String policy) throws AppException, InformationalException {

    policyLinks.addTranslation(locale, policy);
  }

  /**
   * This method modifies the link of the policy link for a particular
   * locale.
   *
   * @param locale
   *          Locale for the change of the policy link
   * @param policy
   *          Change of the policy link text for the locale
   *
   * @throws AppException    Generic application exception handling
   */
  public void modifyPolicyLink(final String locale, final String policy) throws AppException {

    policyLinks.modifyTranslation(locale, policy);
  }

  /**
   * This method removes the translation of the legislation link for the locale
   * passed in.
   *
   * @param locale    locale whose text we want to remove
   *
   * @throws AppException            Generic application exception handling
   */
  public void removeLegislationLink(final String locale) throws AppException {

    // The default locale's link cannot be removed, and an absent locale raises an
    // invalid-translation error.
    legislationLinks.removeTranslation(locale);
  }

  /**
   * This method removes the translation of the policy link for the locale
   * passed in.
   *
   * @param locale    locale whose text we want to remove
   *
   * @throws AppException    Generic application exception handling
   */
  public void removePolicyLink(final String locale) throws AppException {

    policyLinks.removeTranslation(locale);
  }

  /**
   * This method returns the translation of the legislation link for a
   * particular locale.
   *
   * @param locale
   *          Locale for which to get the legislation link
   *
   * @throws AppException    Generic application exception handling
   *
   * @return legislation link for that particular locale or its language
   */
  public String getLegislationLink(final String locale) throws AppException {

    // Falls back to the link for the locale's language when the exact locale has none, and throws
    // if neither exists.
    return legislationLinks.getTranslation(locale);
  }

  /**
   * This method returns the translation of the policy link for a particular
   * locale.
   *
   * @param locale
   *          Locale for which to get the policy link
   *
   * @throws AppException    Generic application exception handling
   *
   * @return policy link for that particular locale or its language
   */
  public String getPolicyLink(final String locale) throws AppException {

    return policyLinks.getTranslation(locale);
  }

  /**
   * This method returns the multi-language text list for the legislation links.
   *
   * @return MultiLanguageTextList legislation links
   */
  public MultiLanguageTextList getLegislationLinks() {

    return legislationLinks;
  }

  /**
   * This method returns the multi-language text list for the policy links.
   *
   * @return MultiLanguageTextList policy links
   */
  public MultiLanguageTextList getPolicyLinks() {

    return policyLinks;
  }

  /**
   * This method sets the translation of the legislation links.
   *
   * @param links multi-language text list for the legislation links
   *
   * @throws AppException    Generic application exception handling
   */
  public void setLegislationLinks(MultiLanguageTextList links) throws AppException {

    // Null is rejected. Because the field starts as an empty list, the links field is never null,
    // and the link methods can call into it directly.
    if (links == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
    this.legislationLinks = links;
  }

  /**
   * This method sets the translation of the policy links.
   *
   * @param links multi-language text list for the policy links
   *
   * @throws AppException    Generic application exception handling
   */
  public void setPolicyLinks(MultiLanguageTextList links) throws AppException {

    // Same null rule as setLegislationLinks, keeping policyLinks non-null.
    if (links == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
    this.policyLinks = links;
  }

  /**
   * This method returns the list metadata for this question definition.
   *
   * @return listMetaData
   */
  public ListMetaDataDefinition getListMetaData() {

    return this.listMetaData;
  }

  /**
   * This method sets the list metadata for this question definition
   *
   * @param listMetaData
   */
  public void setListMetaData(ListMetaDataDefinition listMetaData) {

    // Null is accepted and clears the metadata. Nothing here checks that it fits the answer type.
    this.listMetaData = listMetaData;
  }

  /**
   * This method returns the String meta data for this question definition.
   *
   * @return StringMetaData
   */
  public StringMetaDataDefinition getStringMetaData() {

    return this.stringMetaData;
  }

  /**
   * This method sets the String meta data for the question definition
   *
   * @param stringMetaData
   */
  public void setStringMetaData(StringMetaDataDefinition stringMetaData) {

   this.stringMetaData = stringMetaData;
  }

  /**
   * This method returns the answer type code for this question definition
   *
   * @return answer type code
   */
  public int getAnswerTypeCode() {

    return this.answerTypeCode;
  }

  /**
   * This method sets the answer type code for this question definition
   */
  public void setAnswerTypeCode(int answerTypeCode) {

    this.answerTypeCode = answerTypeCode;
  }

  /**
   * This method is the accessor method for the list of aliases for this
   * question.
   *
   * @return list of aliases
   */
  public List<QuestionAlias> getAliases() {

    // Returns the live list. Changes made through it affect the alias lookups directly and bypass
    // the duplicate-type check in addAlias.
    return aliases;
  }

  /**
   * This method is the mutator method for the list of aliases for this
   * question.
   *
   * @param aliases list of aliases
   */
  public void setAliases(final List<QuestionAlias> aliases) {

    // Stores the caller's list itself, not a copy, so later changes by the caller show through
    // here.
    this.aliases = aliases;
  }

  /**
   * This method returns the question field contents that correspond to an
   * alias. If the question does not have the corresponding alias field, then
   * the default contents of the question field are returned.
   */
  public String getQuestion(String locale, String type) throws AppException {

    // A null or empty type skips the aliases and returns the base question text. Otherwise the
    // first alias whose type equals the given type supplies the text. If none matches, the base
    // text is returned instead of an error.
    if ((type != null) && !type.equals("")) {
      QuestionAlias alias = null;

      final Iterator<QuestionAlias> iter = aliases.iterator();

      while (iter.hasNext()) {
        alias = iter.next();

        if (alias.getType().equals(type)) {

          return alias.getQuestion(locale);
        }
      }
    }
    return getQuestion(locale);
  }

  /**
   * This method returns the script text field contents that correspond to an
   * alias. If the question does not have the corresponding alias field, then
   * the default contents of the script text field are returned.
   */
  public String getScriptText(String locale, String type) throws AppException {

    // Same lookup rule as getQuestion(locale, type), applied to script text.
    if ((type != null) && !type.equals("")) {
      QuestionAlias alias = null;

      final Iterator<QuestionAlias> iter = aliases.iterator();

      while (iter.hasNext()) {
        alias = iter.next();

        if (alias.getType().equals(type)) {

          return alias.getScriptText(locale);
        }
      }
    }
    return getScriptText(locale);
  }

  /**
   * This method returns the help text field contents that correspond to an
   * alias. If the question does not have the corresponding alias field, then
   * the default contents of the help text field are returned.
   */
  public String getHelpText(String locale, String type) throws AppException {

    // Same lookup rule as getQuestion(locale, type), applied to help text.
    if ((type != null) && !type.equals("")) {
      QuestionAlias alias = null;

      final Iterator<QuestionAlias> iter = aliases.iterator();

      while (iter.hasNext()) {
        alias = iter.next();

        if (alias.getType().equals(type)) {

          return alias.getHelpText(locale);
        }
      }
    }
    return getHelpText(locale);
  }

  /**
   * This method is used to get the alias question field in the aliases list.
   *
   * @param type
   *          The type of alias question field to be retrieved
   *
   * @throws AppException            Generic application exception handling
   * @throws InformationalException
   *
   * @return The alias question field with the given type
   */
  public QuestionAlias getAlias(final String type) throws AppException, InformationalException {

    QuestionAlias questionAlias = null;

    final Iterator<QuestionAlias> iter = aliases.iterator();

    while (iter.hasNext()) {
      questionAlias = iter.next();

      if (questionAlias.getType().equals(type)) {

        return questionAlias;
      }
    }
    // No alias has this type. The error names the type by its AliasType code-table description,
    // not by its code.
    final String typeDesc = CodeTable.getOneItem("AliasType", type);

    throw new AppException(IEG.ID_UNKNOWN_QUESTION_ALIAS).arg(typeDesc);
  }

  /**
   * This method is used to remove an alias question field with a certain type
   * from the alias list. If no alias question field with the given type exists,
   * an exception is thrown from getAlias(type), so no exception needs to be
   * thrown from this method.
   *
   * @param type
   *          The type of alias question field to be removed
   *
   * @throws AppException            Generic application exception handling
   * @throws InformationalException  Generic informational exception handling
   */
  public void removeAlias(final String type) throws AppException, InformationalException {

    // getAlias throws for an unknown type, so this never completes without removing something.
    // remove takes out the first element equal to the found alias.
    final QuestionAlias questionAlias = getAlias(type);

    aliases.remove(questionAlias);
  }

  /**
   * This method removes the translations for the locale passed in from the
   * question field, script text field and help text field of the question alias
   * object with a certain alias type. If no alias object with the given alias
   * type exists, the exception thrown from getAlias(type) is rethrown from
   * here.
   *
   * @param locale
   *          The locale of the text we want to remove
   * @param type
   *          The alias type of the question alias field whose text we want to
   *          remove
   *
   * @throws AppException            Generic application exception handling
   * @throws InformationalException  Generic informational exception handling
   */
  public void removeAliasTranslation(final String locale, final String type) throws AppException, InformationalException {

    final QuestionAlias questionAlias = getAlias(type);

    // Three separate removals in this order. If a later one throws, the translations already
    // removed stay removed.
    questionAlias.removeHelpText(locale);
    questionAlias.removeScriptText(locale);
    questionAlias.removeQuestion(locale);
  }

  /**
   * This method adds a question alias object with a given alias type. The
   * question field, script text field, and help text field of the question
   * alias object may have multiple translations in multiple locales. If a
   * question alias object with the given alias type already exists, an
   * exception is thrown.
   *
   * @param alias A question alias for this question
   *
   * @throws AppException            Generic application exception handling
   * @throws InformationalException  Generic informational exception handling
   */
  public void addAlias(final QuestionAlias alias) throws AppException, InformationalException {

    final String type = alias.getType();
    QuestionAlias questionAlias = null;

    try {
      // An unknown-alias error here signals that the type is free and is swallowed. Any other
      // AppException is rethrown. questionAlias stays null only in the free case.
      questionAlias = getAlias(type);

    } catch (final AppException e) {
      if (!e.getCatEntry().equals(IEG.ID_UNKNOWN_QUESTION_ALIAS)) {

        throw e;
      }
    }
    if (questionAlias != null) {
      // Each alias type may appear only once through this method. The error names the type by its
      // AliasType description.
      final String typeDesc = CodeTable.getOneItem("AliasType", type);

      throw new AppException(IEG.ID_QUESTION_ALIAS_ALREADY_EXISTS).arg(typeDesc);
    }
    // Appended at the end of the list. Types stay unique only while aliases are added through this
    // method, not through getAliases or setAliases.
    aliases.add(alias);
  }

}
