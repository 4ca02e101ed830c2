/*
 * Checks whether a question's default answer expression fits the answer type the question expects.
 * validate skips blank defaults and calls validateDefaultAnswer, which handles three cases. A
 * reference to another question's answer must have a compatible type. With answer type code 0, a
 * code-table domain needs a quoted code, and any other domain needs a convertible value. Any other
 * code treats the type as a code table. Rejections and thrown exceptions become
 * ValidationNotification entries of type 4 in the list inherited from Validatable.
 */
package norvora.util.internal.ieg.impl.validation;

import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.DomainOptions;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.domain.impl.ClientDomains;
import norvora.util.internal.ieg.impl.AnyValueExpression;
import norvora.util.internal.ieg.impl.DataItemUtil;
import norvora.util.internal.ieg.impl.IEGNodeTypes;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.type.CodeTable;

import java.util.List;

/**
 * Validates the default answer expression of a question.
 */
public class QuestionValidation extends Validatable implements IEGNodeTypes {

  // instance variables
  private final QuestionDefinition question;
  private final QuestionGroup questionGroup;

  // constructor
  public QuestionValidation(Object question, Object questionGroup) {
    this.question = (QuestionDefinition) question;
    this.questionGroup = (QuestionGroup) questionGroup;
  }

  @Override
  public void validate() {

    final String defaultAnswer = question.getDefaultAnswerExpression();
    final String answerDataType = question.getExpectedAnswerType();
    final int answerTypeCode = question.getAnswerTypeCode();
    try {
      // A null or whitespace-only default is not checked at all. A false result records the
      // question ID together with the owning group's ID.
      if (defaultAnswer != null && defaultAnswer.trim().length() != 0
          && !validateDefaultAnswer(defaultAnswer, answerDataType,
            answerTypeCode)) {
        final Exception e = new AppException(
          IEG.ID_INVALID_DEFAULT_ANSWER);

        addValidationDetails(new ValidationNotification(
          (byte) 4, question.getID(), questionGroup.getID(), e));
      }
    } catch (final Exception e) {
      // Parse or lookup failures are also recorded, but with a null parent ID, which
      // ValidationNotification.getParentId reports as an empty string.
      final List<ValidationNotification> list = getValidationDetails();
      list.add(new ValidationNotification((byte) 4, question.getID(),
        null, e));
    }
  }

  /**
   * The script ID plays no part; the checks are the same as validate().
   */
  @Override
  public void validate(final String scriptID) {
    validate();
  }

  /**
   * Validate the Default Answer Expression
   *
   * @param defaultAnswer
   * @param answerDataType
   * @param answerTypeCode
   * @return true: valid Default Answer Expression
   *         false: invalid Default Answer Expression
   * @throws AppException
   * @throws InformationalException
   */
  private boolean validateDefaultAnswer(String defaultAnswer,
    final String answerDataType, final int answerTypeCode)
    throws AppException, InformationalException {

    // default answer validation
    final AnyValueExpression exp = new AnyValueExpression(defaultAnswer);
    // A parse failure propagates to validate's catch and is recorded there rather than returning
    // false.
    exp.parse();
    String expRootDomainName = null;
    String rootDomainName = null;
    final boolean previousAnswer = representsPreviousAnswer(defaultAnswer);

    if (previousAnswer) {
      // if previous question answer then the answer data types must be
      // identical

      // retrieve question group id and question id from AnyValueExpression
      final String groupID = defaultAnswer.substring(0,
        defaultAnswer.indexOf("."));
      // The group is the text before the first dot and the question is everything after it, so
      // "A.B.C" gives group "A" and question "B.C".
      final String questionID = defaultAnswer.substring(defaultAnswer
        .indexOf(".") + 1);

      final QuestionGroup expGroup = QuestionGroupCache.getInstance()
        .getQuestionGroup(groupID);
      final QuestionDefinition expQuestion = expGroup.getQuestion(questionID);
      final String previousADT = expQuestion.getExpectedAnswerType().trim();

      // With code 0, a previous type without a code table must share its root domain name with
      // this question's type. Otherwise this question's type must equal the previous type or be
      // SVR_STRING.
      if (answerTypeCode == 0) {
        final String codeTableName = getCodeTableName(previousADT);
        if (codeTableName == null || codeTableName.length() == 0) {
          rootDomainName = ClientDomains.getDomain(answerDataType.trim())
            .getRootDomain().getName();
          expRootDomainName = ClientDomains.getDomain(previousADT)
            .getRootDomain().getName();
          if (!expRootDomainName.equals(rootDomainName)) {

            return false;
          }
        } else {
          final String answerCodetable = expQuestion.getExpectedAnswerType()
            .trim();
          if (!answerDataType.equals(answerCodetable)
            && !answerDataType.equals("SVR_STRING")) {
            return false;
          }
        }
      } else {
        // For other codes the type strings must match exactly; only the previous type is trimmed
        // before comparing.
        if (!answerDataType.equals(previousADT)) {
          return false;
        }
      }

    } else if (answerTypeCode == 0) {

      // An empty code table name means the type is a plain domain, which is handled below the if
      // block.
      final String codeTableName = getCodeTableName(answerDataType.trim());

      if (codeTableName != null && codeTableName.length() >= 1) {
        // The default is expected to be quoted. Dropping the first and last characters turns
        // "\"ABC\"" into ABC, which is compared case-insensitively with every code for the default
        // locale.
        final String strippedDefault = defaultAnswer.substring(1,
          defaultAnswer.length() - 1);
        final String[] values = CodeTable.getAllCodes(codeTableName,
          TextUtil.getDefaultLocale());
        for (int i = 0; i < values.length; i++) {
          if (values[i].equalsIgnoreCase(strippedDefault)) {
            return true;
          }
        }

        return false;
      }

      rootDomainName = ClientDomains.getDomain(answerDataType.trim())
        .getRootDomain().getName();

      // A conversion that throws AppRuntimeException marks the default as invalid; other
      // exceptions reach validate's catch.
      try {
        DataItemUtil.getValueAsObject(rootDomainName, defaultAnswer, "name");
      } catch (final AppRuntimeException e) {

        return false;
      }

    } else {

      // Here answerDataType is used directly as the code table name, with the same quote stripping
      // and case-insensitive match.
      final String strippedDefault = defaultAnswer.substring(1,
        defaultAnswer.length() - 1);
      final String[] values = CodeTable.getAllCodes(answerDataType,
        TextUtil.getDefaultLocale());
      for (int i = 0; i < values.length; i++) {
        if (values[i].equalsIgnoreCase(strippedDefault)) {
          return true;
        }
      }

      // When no code matches, the result depends on this conversion: any exception makes the
      // default invalid.
      try {
        DataItemUtil.getValueAsObject(rootDomainName, defaultAnswer, "name");
      } catch (final Exception e) {
        return false;
      }

    }

    return true;
  }

  private boolean representsPreviousAnswer(String expression) {

    // An expression is a reference only if it contains a dot and does not start with a double
    // quote, so Grp1.Q2 is a reference while "x.y" is not.
    if (expression.indexOf('"') == 0 || expression.indexOf(".") < 0) {
      return false;
    }

    return true;
  }

  private String getCodeTableName(String type) throws AppException,
      InformationalException {

    // An empty result means no code table; callers check for both null and empty.
    String codeTableName = "";
    Domain domain = null;
    try {
      domain = ClientDomains.getDomain(type);
    } catch (final AppException e) {
      // If the domain cannot be initialised, the type string may itself name a code table. Any
      // other AppException is rethrown.
      if (e.getCatEntry().equals(IEG.ID_DOMAIN_INITIALIZATION_FAILED)) {
        // this should be tested using the original data as it may be a valid
        // codetable name. Validation of the specified type will have failed
        // earlier.
        if (DataItemUtil.isCodeTableName(type)) {
          codeTableName = type;
        }
      } else {
        throw e;
      }

      return codeTableName;
    }

    // A root domain yields an empty name. A derived domain reads "code-table-name" from its
    // options plug-in, and a DomainException from the lookup also leaves the name empty.
    if (!type.equals(domain.getRootDomain().getName())) {
      try {
        final DomainOptions parentOptions = (DomainOptions) domain
          .getPlugIn("options");
        codeTableName = parentOptions.getOption("code-table-name");
        if (codeTableName == null) {
          codeTableName = "";
        }

      } catch (final DomainException e) {
      }

    }

    return codeTableName;

  }

}
