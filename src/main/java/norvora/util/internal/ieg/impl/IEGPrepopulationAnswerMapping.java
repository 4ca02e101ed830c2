package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.impl.IEGScriptResult;
import norvora.util.ieg.impl.QuestionPageResult;
import norvora.util.ieg.impl.QuestionResult;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mapping helper class for a page results
 *
 */
public class IEGPrepopulationAnswerMapping {

  /**
   * Mapping of Question Id to {@link Answer} for the Question, of this instance only.
   * The key is the mapped Id for the question, value is the question's
   * {@link Answer} object.
   */
  private final Map<String, Answer> answerMappings = new HashMap<String, Answer>();

  /**
   * Pattern used to extract the question ID parts
   */
  private static final Pattern kQuestionIdPattern = Pattern.compile("([^\\$]+)(\\$\\d+)?(\\.)(\\d+)(\\.)([a-zA-Z0-9]+)(\\.)(\\d+)"); //$NON-NLS-1$

  /**
   * Version string pattern index
   */
  private static final int kVersionStringPatternIndex = 2;
  
  
  /**
   *  Creates an instance of IEGPrepopulationAnswerMapping for the pages of the
   *  provided script execution
   *
   * @param script {@link PageContainerExecution} containing pages to populate
   * @throws AppException Framework error
   * @throws InformationalException {@link InformationalException}s on answers
   * are generated
   */
  public IEGPrepopulationAnswerMapping(PageContainerExecution script) throws AppException, InformationalException {
    // An equal key replaces the older answer.
    populateMapping(script);
  }

  /**
   * Constructor
   * @param xml The input xml
   * @throws AppException Framework error
   */
  public IEGPrepopulationAnswerMapping(String xml) throws AppException {
    IEGScriptResult scriptResult = (IEGScriptResult) XMLBinding.getInstance().getUnMarshalledObject(
      new StringReader(xml));
    populateMapping(scriptResult.getPages());
  }

  /**
   * Populates the mapping of questions to the ids of the questions
   *
   * @param script The page container whose child pages are processed
   *
   * @throws AppException Framework Error
   * @throws InformationalException Question answer errors
   */
  private void populateMapping(PageContainerExecution script) throws AppException, InformationalException {

    // Every child is searched, since one without questions (a sub-script) may hold pages.
    List<PageContainerExecution> children = script.getChildren();

    // Only pages containing questions are mapped
    for (PageContainerExecution pageContainerExecution : children) {

      List<Question> questions = pageContainerExecution.getQuestions();

      if (questions.size() > 0) {
        // The group key is the page ID plus its loop index, for example "G1.0".
        populateMapping(
          pageContainerExecution.getID() + "." + pageContainerExecution.getChildLoopIndex(), //$NON-NLS-1$
          questions);
      }
      populateMapping(pageContainerExecution);
    }
  }

  /**
   * Populates the mapping of questions to the ids of the questions
   *
   * @param pageResults The page results to process
   */
  private void populateMapping(List<QuestionPageResult> pageResults) {

    for (QuestionPageResult pageResult : pageResults) {
      // Unlike the execution overload, this one recurses into every child whether or not the page
      // has questions.
      populateMapping(pageResult.getQuestionGroupID() + "." + pageResult.getChildLoopIndex(), //$NON-NLS-1$
        pageResult.getQuestions());
      populateMapping(pageResult.getChildren());
    }
  }

  /**
   * Populates the mapping of questions to the ids of the questions
   *
   * @param questionGroupId The ID of the question group
   * @param objects The list of question or question result objects
   */
  private void populateMapping(String questionGroupId, List<? extends Object> objects) {

    for (Object object : objects) {

      // Objects that are neither Question nor QuestionResult are ignored.
      if (object instanceof Question) {
        populateMapping(questionGroupId, (Question) object);
      }
      else if (object instanceof QuestionResult) {
        populateMapping(questionGroupId, (QuestionResult) object);
      }
    }
  }

  /**
   * Populates the map with the questionnaire answer mapping information
   * @param questionGroupId The ID of the question group
   * @param question Question to add to the mapping
   */
  private void populateMapping(String questionGroupId, Question question) {
    answerMappings.put(getMappingNameForQuestion(questionGroupId, question), question.getAnswer());
  }

  /**
   * Populates the map with the questionnaire answer mapping information
   * @param questionGroupId The ID of the question group
   * @param questionResult Question result to add to the mapping
   */
  private void populateMapping(String questionGroupId, QuestionResult questionResult) {

    Answer answer = questionResult.getAnswers().getAnswerObject();
    // The answer object taken from the result is modified in place and then stored.
    answer.setLoopIndex(questionResult.getLoopIndex());
    answer.setQuestionID(questionResult.getQuestionID());
    answer.setUnanswered(questionResult.isUnanswered());

    answerMappings.put(getMappingNameForQuestion(questionGroupId, questionResult.getQuestionID(), questionResult.getLoopIndex()),
      answer);
  }

  /**
   * Returns the mapping name for the question ID provided
   *
   * @param questionId The question Id to get mapping name for
   * @return The mapped question id
   * @see #getMappingNameForQuestion(String, String, int)
   */
  static String getMappingNameForQuestionId(String questionId) {
    // A null question returns the ID unchanged without applying the pattern.
    return getMappingNameForQuestion(questionId, null);
  }

  /**
   * Returns the mapping name for the question provided.
   *
   * @param questionGroupId The question group ID to use for the mapping
   * @param question The question object to marshall
   * @return The mapped question id
   * @see #getMappingNameForQuestion(String, String, int)
   */
  static String getMappingNameForQuestion(String questionGroupId, Question question) {

    if (question == null) {
      return questionGroupId;
    }

    return getMappingNameForQuestion(questionGroupId, question.getQuestionID(), question.getLoopIndex());
  }

  /**
   * Returns the mapping name for the question ID provided
   *
   * @param questionGroupId The question group ID to use for the mapping
   * @param questionId The question ID to use for the mapping
   * @param questionLoopIndex The question loop index
   * @return The mapped question id
   */
  static String getMappingNameForQuestion(String questionGroupId, String questionId, int questionLoopIndex) {

    // Create the full qualified question ID string using all the enclosing
    // question id
    String fullQuestionId = questionGroupId;
    // Example: group "Group$3.0", question "Q1" and loop index 2 give "Group$3.0.Q1.2", which is
    // mapped to "Group.0.Q1.2".
    fullQuestionId = fullQuestionId + "." + questionId + "." + questionLoopIndex; //$NON-NLS-1$//$NON-NLS-2$

    StringBuffer id = new StringBuffer();

    // Process the question ID to remove the version string part get the
    // mapping name.
    Matcher matcher = kQuestionIdPattern.matcher(fullQuestionId);
    // The combined ID must end in .digits.letters-or-digits.digits. Otherwise find() fails and
    // group() throws IllegalStateException.
    matcher.find();

    for (int i = 1; i <= matcher.groupCount(); i++) {

      // Group 2 is the optional "$digits" part. Skipping it gives versioned and unversioned IDs
      // the same key.
      if (i != kVersionStringPatternIndex) {
        id.append(matcher.group(i));
      }
    }

    return id.toString();
  }

  /**
   * Gets the {@link Answer} object for the question id provided.
   * @param questionId The question Id to get answer for
   * @return The answer for the question with the id provided
   */
  public Answer getAnswerForQuestion(String questionId) {
    // The key must already be in mapped form, without the version part, as produced by
    // getMappingNameForQuestion.
    return answerMappings.get(questionId);
  }
}
