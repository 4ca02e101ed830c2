package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.fact.IEGRuntimeFactory;
import norvora.util.ieg.struct.ExecutionIdentifier;
import norvora.util.ieg.struct.ScriptIdentifier;
import norvora.util.internal.ieg.fact.IEGPagerFactory;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.struct.Answers;
import norvora.util.internal.ieg.struct.PageDetails;
import norvora.util.internal.ieg.struct.ScriptExecutionIdentifier;
import norvora.util.message.IEG;

import java.io.StringReader;
import java.util.List;

/**
 * A class to prepopulate a new IEG Script based on the execution object of a previous script.
 */
public final class IEGScriptPrepopulation {

  /**
   * This class has only static methods, so it is never instantiated.
   */
  private IEGScriptPrepopulation() {
  }

  /**
   * Copy execution Id to another execution Id
   *
   * @param executionId
   * @param scriptDefinition
   * @param locale
   * @return an IEGPrepopulationValue which contains the new execution id and an error (if
   * there is an error it is returned in the value object not thrown).
   * @throws AppException
   * @throws InformationalException
   */
  public static IEGPrepopulationValue getCopiedScriptExecutionId(
    final long executionId, final IEGScriptDefinition scriptDefinition, String locale)
    throws AppException, InformationalException {

    IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
      .getInstance().getScriptExecutionObject(executionId);
    // Answers are taken from the source execution's script and looked up later by mapping name.
    IEGPrepopulationAnswerMapping prepoulationAnswerMapping = new IEGPrepopulationAnswerMapping(
      scriptExecution.getScript());
    // The new execution is created and saved before any answers are applied, so it exists even if
    // population fails. The failure is returned, not thrown, so the caller still receives the ID.
    long newExecutionId = createNewExecution(scriptDefinition, locale);
    AppException error = populateScriptExecutionWithMapping(newExecutionId,
      prepoulationAnswerMapping);
    return new IEGPrepopulationValue(newExecutionId, error);
  }

  /**
   * Copy XML data into a new execution Id
   *
   * @param xml
   * @param scriptDefinition
   * @param locale
   * @return an IEGPrepopulationValue which contains the new execution id and an error (if
   * there is an error it is returned in the value object not thrown).
   * @throws AppException
   * @throws InformationalException
   */
  public static IEGPrepopulationValue getCopiedScriptExecutionId(final String xml,
    final IEGScriptDefinition scriptDefinition, String locale)
    throws AppException, InformationalException {

    IEGPrepopulationAnswerMapping prepoulationAnswerMapping = new IEGPrepopulationAnswerMapping(
      xml);
    long newExecutionId = createNewExecution(scriptDefinition, locale);
    AppException error = populateScriptExecutionWithMapping(newExecutionId,
      prepoulationAnswerMapping);
    return new IEGPrepopulationValue(newExecutionId, error);
  }

  /**
   * Create a new script execution - return the new execution ID
   *
   * @param scriptDefinition
   * @param locale
   * @return the ID of the new script execution
   * @throws AppException
   * @throws InformationalException
   */
  private static long createNewExecution(
    final IEGScriptDefinition scriptDefinition, String locale)
    throws AppException, InformationalException {

    ScriptIdentifier scriptIdentifier = new ScriptIdentifier();
    scriptIdentifier.scriptID = scriptDefinition.getElementID();

    IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
      .getInstance().createScriptExecutionObject(
        scriptDefinition.getElementID(), locale);

    return scriptExecution.getExecutionID();
  }

  /**
   * Prepopulate the script execution with the new data. Return the AppException that could occur while processing the
   * script
   *
   * @param newExecutionId
   * @param prepoulationAnswerMapping
   * @return AppException
   * @throws AppException
   * @throws InformationalException
   */
  private static AppException populateScriptExecutionWithMapping(
    final long newExecutionId,
    final IEGPrepopulationAnswerMapping prepoulationAnswerMapping)
    throws AppException, InformationalException {

    norvora.util.internal.ieg.intf.IEGPager iegPager = IEGPagerFactory.newInstance();
    XMLBinding xmlBinding = XMLBinding.getInstance();
    ScriptExecutionIdentifier scriptExecutionIdentifier = new ScriptExecutionIdentifier();
    scriptExecutionIdentifier.executionID = newExecutionId;
    AppException error = null;
    PageDetails pageDetails = null;
    QuestionPage questionPage = null;
    Answer answer = null;
    String firstPageId = null;

    // Iterate through all of the pages in the script - pages have to be processed one at a time.
    Answers answers = new Answers();
    answers.executionID = newExecutionId;
    answers.currentPageAnswers = null;
    // The first call has no page answers and only fetches the first page.
    pageDetails = iegPager.nextPage(answers);
    // The loop ends when the pager returns empty page information, meaning no further page.
    while (!pageDetails.pageInformation.equals("")) {
      questionPage = (QuestionPage) xmlBinding
        .getUnMarshalledObject(new StringReader(
          pageDetails.pageInformation));
      if (firstPageId == null) {
        firstPageId = questionPage.getID();
      }
      AnswerList answerList = new AnswerList();
      boolean pageContainsUnansweredQuestion = false;
      answerList.setLoopIndex(questionPage.getChildLoopIndex());
      answerList.setQuestionGroupID(questionPage.getID());
      List<Question> questions = questionPage.getQuestions();
      for (Question question : questions) {
        // The key prefix is the page ID, a dot, and the child loop index; for example page "P1" at
        // index 0 gives "P1.0".
        answer = prepoulationAnswerMapping
          .getAnswerForQuestion(IEGPrepopulationAnswerMapping
            .getMappingNameForQuestion(
              questionPage.getID() + "."
                + questionPage.getChildLoopIndex(), question));
        // Questions with no mapped answer are left out of the submitted list.
        if (answer != null) {
          // Once set, the flag stays true for the rest of the page.
          if (!pageContainsUnansweredQuestion) {
            pageContainsUnansweredQuestion = answer.isUnanswered()
              && answer.isEmpty();
          }
          answerList.addAnswer(answer);
        }
      }
      answers.currentPageAnswers = xmlBinding
        .getMarshalledObject(answerList);
      try {
        /*
         * If there is an unanswered question for the current page, the answers are submitted an extra time so that
         * pages evaluated by rules are updated. This may run rules twice.
         */
        if (pageContainsUnansweredQuestion) {
          pageDetails = iegPager.nextPage(answers);
        }
        pageDetails = iegPager.nextPage(answers);

      } catch (Exception e) {
        error = new AppException(
          IEG.ID_PREPOPULATION_OF_SCRIPT_FAILED)
          .arg(newExecutionId).arg(e.getMessage());
        break;
      }
    }
    ExecutionIdentifier executionIdentifier = new ExecutionIdentifier();
    executionIdentifier.executionID = newExecutionId;
    // The reset runs after both successful and failed population.
    IEGRuntimeFactory.newInstance().resetExecution(executionIdentifier);
    return error;
  }

}
