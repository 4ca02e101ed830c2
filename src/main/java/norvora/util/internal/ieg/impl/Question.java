package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.impl.AnswerResult;
import norvora.util.internal.ieg.domain.impl.ClientDomains;
import norvora.util.internal.ieg.impl.definition.ListMetaDataDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.definition.StringMetaDataDefinition;
import norvora.util.internal.ieg.impl.utility.IEGUtil;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.rules.RulesParameters;
import norvora.util.type.Date;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Question implementation. The question objects are instantiated when the data
 * model is created and along with questions answers objects are also created.
 *
 *
 */
public class Question implements PageElement, Serializable {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /** The question id. */
  private String questionID;

  /** The loop index. */
  private Integer loopIndex;

  /** The answer. */
  private Answer answer;

  /** The question. */
  private String question;

  /** The script text. */
  private String scriptText;

  /** The help text. */
  private String helpText;

  /** The expected answer domain for this question */
  private String expectedAnswerType;

  /** The answer result object. */
  private AnswerResult answerResultObject;

  /** The answer type code. */
  private int answerTypeCode;

  /**
   * Determines whether to record unanswered questions when there is no
   * default answer and user does not amend the answers.
   */
  private boolean recordUnanswered;

  /** The script execution object. */
  private IEGScriptExecution scriptExecutionObject;

  /** The legislation link. */
  private String legislationLink;

  /** The policy link. */
  private String policyLink;

  /** Whether the question is mandatory. */
  private boolean mandatory;

  /** The list type. */
  private String listType;

  /** The number of visible rows. */
  private int numberOfVisibleRows;

  /** The blank default entry. */
  private boolean blankDefaultEntry;

  /** true to display question page elements, false not to display. */
  private boolean visible = true;

  /**
   * The Constructor.
   */
  public Question() {
  }

  /**
   * The Constructor.
   *
   * @param scriptExecutionObject database object for the script execution
   * @param questionDefinition the question definition
   * @param locale the locale
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  public Question(IEGScriptExecution scriptExecutionObject,
      QuestionDefinition questionDefinition, String locale)
      throws AppException, InformationalException {
    // The execution object must be set first, because getDefaultAnswerValue reads its rules
    // parameters at the end of this constructor.
    this.scriptExecutionObject = scriptExecutionObject;
    this.recordUnanswered = questionDefinition.getRecordUnanswered();
    this.legislationLink = questionDefinition.getLegislationLink(locale);
    this.policyLink = questionDefinition.getPolicyLink(locale);
    this.mandatory = questionDefinition.getMandatory();
    String aliasType = scriptExecutionObject.getAliasType();
    // The texts are substituted with the loop index this object holds when the constructor runs.
    this.scriptText = TextUtil.getSubstitutedText(scriptExecutionObject,
      questionDefinition.getScriptText(locale, aliasType), loopIndex);
    this.helpText = TextUtil.getSubstitutedText(scriptExecutionObject,
      questionDefinition.getHelpText(locale, aliasType), loopIndex);
    this.question = TextUtil.getSubstitutedText(scriptExecutionObject,
      questionDefinition.getQuestion(locale, aliasType), loopIndex);
    this.questionID = questionDefinition.getID();

    this.expectedAnswerType = questionDefinition.getExpectedAnswerType();
    this.answerTypeCode = questionDefinition.getAnswerTypeCode();

    ListMetaDataDefinition listMetaData = questionDefinition.getListMetaData();
    // Without list metadata the question gets an empty list type, one visible row and a blank
    // default entry.
    if (listMetaData != null) {
      this.listType = listMetaData.getListType();
      this.numberOfVisibleRows = listMetaData.getNumberOfVisibleRows();
      this.blankDefaultEntry = listMetaData.getBlankDefaultEntry();
    } else {
      this.listType = "";
      this.numberOfVisibleRows = 1;
      this.blankDefaultEntry = true;
    }

    StringMetaDataDefinition stringMetaData = questionDefinition
        .getStringMetaData();
    // String metadata, when present, overrides any row count taken from the list metadata.
    if (stringMetaData != null) {
      this.numberOfVisibleRows = stringMetaData.getNumberOfVisibleRows();
    }
    // Every new question starts with an Answer that holds exactly one item, set to the evaluated
    // default answer.
    answer = new Answer(true);
    answer.addAnswerItem(new AnswerItem(
      getDefaultAnswerValue(questionDefinition.getDefaultAnswerExpressionObject())));
  }

  /**
   * Obtain the answer value for the given answer expression which could be a
   * simple or complex answer expression.
   *
   * @param defaultAnswerExpressionObject expression for default answer value
   * @return String - default answer value
   * @throws AppException the app exception
   * @throws InformationalException the informational exception
   */
  private String getDefaultAnswerValue(
      AnyValueExpression defaultAnswerExpressionObject) throws AppException,
      InformationalException {

    // The default expression is evaluated against the current execution's rules parameters, so the
    // same definition can give different defaults.
    RulesParameters dtls = scriptExecutionObject.getRulesParameters();
    String defaultAnswerString = defaultAnswerExpressionObject.getValue(dtls);
    // A blank or whitespace-only value is returned unchanged, without trimming and without date
    // conversion.
    if ((defaultAnswerString.trim().length() > 0)) {
      // Multi-choice answers are returned as they are and never go through the domain lookup.
      if (IEGUtil.isQuestionMultiChoice(expectedAnswerType.trim())) {
        return defaultAnswerString;
      } else {
        /*
         * Convert defaultAnswerString from the configured date format to
         * yyyyMMdd for the SVR_DATE domain
         */
        String rootDomainName = ClientDomains.getDomain(
          expectedAnswerType.trim()).getRootDomain().getName();
        // Only questions whose domain has the root domain SVR_DATE are reformatted. All other
        // domains keep the evaluated text.
        if (rootDomainName.equals("SVR_DATE")) {
          String dateFormat = null;
          try {
            dateFormat = Date.kDateFormatFromProps;
            // Falls back to yyyy-MM-dd when no format is configured. A value in that pattern comes
            // out as the same digits with the dashes removed.
            if (dateFormat == null) {
              dateFormat = "yyyy-MM-dd";
            }
            java.util.Date date = new SimpleDateFormat(dateFormat)
                .parse(defaultAnswerString);
            return new SimpleDateFormat("yyyyMMdd").format(date);
          } catch (ParseException e) {
            // The error message carries both the rejected text and the pattern it was parsed
            // against.
            throw new AppException(IEG.ID_INVALID_DATE_ERROR)
                .arg(defaultAnswerString).arg(dateFormat);
          }
        } else {
          return defaultAnswerString;
        }
      }
    } else {
      return defaultAnswerString;
    }
  }

  /**
   * Refreshes the question texts based on definition and locale change
   *
   * @param definition Question definition
   * @param locale The locale
   * @throws AppException
   * @throws InformationalException
   *
   */
  @Override
  public void refreshTexts(Object definition, String locale)
          throws AppException, InformationalException {

    // The definition must be a QuestionDefinition, or the cast throws a ClassCastException.
    QuestionDefinition def = (QuestionDefinition)definition;
    String aliasType = scriptExecutionObject.getAliasType();
    // Only the question, script and help texts are recomputed. Links and all other fields keep
    // their constructor values.
    this.question = TextUtil.getSubstitutedText(scriptExecutionObject,
            def.getQuestion(locale, aliasType), loopIndex);
    this.scriptText = TextUtil.getSubstitutedText(scriptExecutionObject,
            def.getScriptText(locale, aliasType), loopIndex);
    this.helpText = TextUtil.getSubstitutedText(scriptExecutionObject,
            def.getHelpText(locale, aliasType), loopIndex);

  }

  /**
   * Gets the question id.
   *
   * @return the question id
   */
  public String getQuestionID() {
    return questionID;
  }

  /**
   * Sets the question id.
   *
   * @param id the new question id
   */
  public void setQuestionID(String id) {
    this.questionID = id;
  }

  /**
   * Gets the loop index.
   *
   * @return the loop index
   */
  public Integer getLoopIndex() {
    return loopIndex;
  }

  /**
   * Sets the loop index.
   *
   * @param index the new loop index
   */
  public void setLoopIndex(Integer index) {
    this.loopIndex = index;
  }

  /**
   * Gets the answer.
   *
   * @return the answer
   */
  public Answer getAnswer() {
    return answer;
  }

  /**
   * Sets the answer.
   *
   * @param answer the new answer
   */
  public void setAnswer(Answer answer) {
    this.answer = answer;
  }

  /**
   * Gets the question.
   *
   * @return the question
   */
  public String getQuestion() {
    return question;
  }

  /**
   * Sets the question.
   *
   * @param question the new question
   */
  public void setQuestion(String question) {
    this.question = question;
  }

  /**
   * Gets the script text.
   *
   * @return the script text
   */
  public String getScriptText() {
    return scriptText;
  }

  /**
   * Sets the script text.
   *
   * @param scriptText the new script text
   */
  public void setScriptText(String scriptText) {
    this.scriptText = scriptText;
  }

  /**
   * Gets the help text.
   *
   * @return the help text
   */
  public String getHelpText() {
    return helpText;
  }

  /**
   * Sets the help text.
   *
   * @param helpText the new help text
   */
  public void setHelpText(String helpText) {
    this.helpText = helpText;
  }

  /**
   * Gets the answer object.
   *
   * @return the answer object
   */
  public Answer getAnswerObject() {
    // Same field as getAnswer.
    return answer;
  }

  /**
   * Sets the answer object.
   *
   * @param theAnswer the new answer object
   */
  public void setAnswerObject(Answer theAnswer) {
    answer = theAnswer;
  }

  /**
   * Gets the answer result.
   *
   * @return the answer result
   */
  public AnswerResult getAnswerResult() {
    // A new AnswerResult is built from the current answer on every call.
    return new AnswerResult(answer);
  }

  /**
   * Sets the answer result.
   *
   * @param answer the new answer result
   */
  public void setAnswerResult(AnswerResult answer) {
    this.answerResultObject = answer;
  }

  /**
   * Gets the expected answer type domain.
   *
   * @return the expected answer type domain
   */
  public String getExpectedAnswerType() {
    return expectedAnswerType;
  }

  /**
   * Sets the expected answer type domain.
   *
   * @param type the new expected answer type domain
   */
  public void setExpectedAnswerType(String type) {
    this.expectedAnswerType = type;
  }

  /**
   * Gets the record unanswered.
   *
   * @return the record unanswered
   */
  public boolean getRecordUnanswered() {
    return recordUnanswered;
  }

  /**
   * Sets the record unanswered.
   *
   * @param recordUnanswered the new record unanswered
   */
  public void setRecordUnanswered(boolean recordUnanswered) {
    this.recordUnanswered = recordUnanswered;
  }

  /**
   * Gets the unanswered value.
   *
   * @return the unanswered value
   */
  public boolean getUnansweredValue() {
    // A question without an answer reports answered (false).
    if (answer != null) {
      return answer.isUnanswered();
    } else {
      return false;
    }
  }

  /**
   * Sets the unanswered value.
   *
   * @param unansweredValue the new unanswered value
   */
  public void setUnansweredValue(boolean unansweredValue) {
    // Has no effect while the answer is null.
    if (answer != null) {
      answer.setUnanswered(unansweredValue);
    }
  }

  /**
   * Gets the legislation link.
   *
   * @return the legislation link
   */
  public String getLegislationLink() {
    return legislationLink;
  }

  /**
   * Sets the legislation link.
   *
   * @param legislationLink the new legislation link
   */
  public void setLegislationLink(String legislationLink) {
    this.legislationLink = legislationLink;
  }

  /**
   * Gets the policy link.
   *
   * @return the policy link
   */
  public String getPolicyLink() {
    return policyLink;
  }

  /**
   * Sets the policy link.
   *
   * @param policyLink the new policy link
   */
  public void setPolicyLink(String policyLink) {
    this.policyLink = policyLink;
  }

  /**
   * Gets the mandatory.
   *
   * @return the mandatory
   */
  public boolean getMandatory() {
    return mandatory;
  }

  /**
   * Sets the mandatory.
   *
   * @param mandatory the new mandatory
   */
  public void setMandatory(boolean mandatory) {
    this.mandatory = mandatory;
  }

  /**
   * Gets the answer type code.
   *
   * @return the answer type code
   */
  public int getAnswerTypeCode() {
    return answerTypeCode;
  }

  /**
   * Sets the answer type code.
   *
   * @param answerTypeCode the new answer type code
   */
  public void setAnswerTypeCode(int answerTypeCode) {
    this.answerTypeCode = answerTypeCode;
  }

  /**
   * Gets the blank default entry.
   *
   * @return the blank default entry
   */
  public boolean getBlankDefaultEntry() {
    return blankDefaultEntry;
  }

  /**
   * Sets the blank default entry.
   *
   * @param blankDefaultEntry the new blank default entry
   */
  public void setBlankDefaultEntry(boolean blankDefaultEntry) {
    this.blankDefaultEntry = blankDefaultEntry;
  }

  /**
   * Gets the list type.
   *
   * @return the list type
   */
  public String getListType() {
    return listType;
  }

  /**
   * Sets the list type.
   *
   * @param listType the new list type
   */
  public void setListType(String listType) {
    this.listType = listType;
  }

  /**
   * Gets the number of visible rows.
   *
   * @return the number of visible rows
   */
  public int getNumberOfVisibleRows() {
    return numberOfVisibleRows;
  }

  /**
   * Sets the number of visible rows.
   *
   * @param numberOfVisibleRows the new number of visible rows
   */
  public void setNumberOfVisibleRows(int numberOfVisibleRows) {
    this.numberOfVisibleRows = numberOfVisibleRows;
  }

  /**
   * Set the visibility of the respective page element
   *
   * @param visible
   */
  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * To determine page element is visible or not based on it's visibility
   *
   * @return <code>true</code> if the page element is visible,
   *         <code>false</code> if not visible
   */
  @Override
  public boolean isVisible() {
    return visible;
  }
}
