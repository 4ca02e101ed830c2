package norvora.util.internal.ieg.impl.validation;

import norvora.util.exception.AppException;
import norvora.util.internal.ieg.impl.IEGNodeTypes;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;

import java.util.Iterator;
import java.util.List;

/**
 * Validation class that validates an Question Group definition.
 *
 *
 */
public class QuestionGroupValidation extends Validatable
  implements IEGNodeTypes {

  /**
   * A question group definition object.
   */
  private final QuestionGroup questionGroup;

  /**
   * Construct an QuestionGroupValidation instance for the question group definition.
   * @param questionGroup A QuestionGroup object to validate.
   */
  public QuestionGroupValidation(final Object questionGroup) {

    // The cast throws ClassCastException unless a QuestionGroup is passed.
    this.questionGroup = (QuestionGroup) questionGroup;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate() {
    // Without a script ID only the schema check runs; questions are not validated.
    validateSchema();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(final String scriptId) {

    // Question Group needs to validate question group against schema.
    // If this fails stop now.
    if (!validateSchema()) {
      return;
    }

    Validatable validatable = null;
    List<Object> children = this.questionGroup.getQuestionGroupChildren();

    try {

      // The count comes from the group's children, while the loop below iterates getQuestions().
      // The group ID is used as both the id and the parent id.
      if (children.size() < 1) {

        Exception e = new AppException(IEG.ID_NO_CHILD_ELEMENTS_FOR_GROUP).arg(
          this.questionGroup.getName(TextUtil.getDefaultLocale()));

        addValidationDetails(new ValidationNotification(
          (byte) 3,
          this.questionGroup.getID(),
          this.questionGroup.getID(),
          e));

      } else {

        Iterator<QuestionDefinition> i = this.questionGroup.getQuestions().iterator();

        // Each QuestionDefinition should be validated
        while (i.hasNext()) {

          // Each question is validated with its group as the parent node.
          validatable = IEGValidationFactory.getInstance().getValidatable(
            i.next(),
            this.questionGroup);

          // Ask the QuestionValidation service to validate the QuestionDefinition
          validatable.validate(scriptId);
          // Add the results to the error collection.
          getValidationDetails().addAll(validatable.getValidationDetails());
        }
      }
    } catch (Exception e) {
      // Any exception ends the remaining question checks. It is printed to standard output and
      // recorded as type 3.
      e.printStackTrace(System.out);
      // List the question group issues: ideally there should be none.
      getValidationDetails().add(new ValidationNotification(
        (byte) 3,
        this.questionGroup.getID(),
        null,
        e));
    }
  }

  /**
   * Validates the question group against the schema.
   * @return Returns false if the question group did not validate and true
   * if it did.
   */
  private boolean validateSchema() {
    // A schema failure is recorded here, so callers only need the boolean result.
    try {
      SchemaValidator schemaValidator = SchemaValidator.getInstance();

      schemaValidator.validateQuestionGroup(this.questionGroup);
      return true;
    } catch (AppException e) {
      // List the question group issues.
      getValidationDetails().add(new ValidationNotification(
        (byte) 3,
        this.questionGroup.getID(),
        null,
        e));
      return false;
    }
  }

}
