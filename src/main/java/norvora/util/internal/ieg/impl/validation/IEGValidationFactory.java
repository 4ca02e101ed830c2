package norvora.util.internal.ieg.impl.validation;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;

import java.util.List;

/**
 * A factory class that returns objects which conform to the Validatable interface.
 * They are used to perform validation on parts of an Interview Script
 *
 *
 */
public final class IEGValidationFactory {

  /**
   * Holds the single instance of this class.
   */
  private static IEGValidationFactory stIEGValidation;

  /**
   * Constructor, prevent this class to be instantiated.
   */
  private IEGValidationFactory() {
  }

  /**
   * Returns the singleton instance of the factory.
   *
   * @return The singleton instance of the factory.
   */
  public static synchronized IEGValidationFactory getInstance() {
    // Lazy creation is guarded by the synchronized method, so concurrent first calls share one
    // instance.
    if (stIEGValidation == null) {
      stIEGValidation = new IEGValidationFactory();
    }

    return stIEGValidation;
  }

  /**
   * Returns the correct IEGValidation object for validating the given input parameter.
   *
   * @param validationNode An Object containing the definition of a part
   * of the script.
   *
   * @return A {@link Validatable} object for validating the given element
   *
   * @throws AppException Any system problems
   * @throws InformationalException Any informational problems encountered
   * while constructing the validatable
   */
  public Validatable getValidatable(final Object validationNode)
    throws AppException, InformationalException {

    // The first matching type wins. Arguments that match none of these return null.
    if (validationNode instanceof IEGScriptDefinition) {
      return new IEGScriptValidation(validationNode);
    } else if (validationNode instanceof IEGSubScriptAdaptor) {

      // A sub-script adaptor is resolved through the script cache and validated as a full script.
      // Cache exceptions propagate to the caller.
      return new IEGScriptValidation(
        IEGScriptCache.getInstance().getScript(
          ((IEGSubScriptAdaptor) validationNode).getElementID()));

    } else if (validationNode instanceof List) {
      // Any List is treated as page containers; its element types are not checked here.
      return new PageContainerValidation(validationNode);
    } else if (validationNode instanceof QuestionGroup) {
      return new QuestionGroupValidation(validationNode);
    }

    return null;
  }

  /**
   * Returns the correct IEGValidation object for validating the given input parameter.
   *
   * @param validationNode - An Object containing the definition of a part of the
   * script
   * @param parentNode - A second Object containing the definition of a part of the script
   *
   * @return {@link Validatable} - An Object of type IEGValidation
   */
  public Validatable getValidatable(final Object validationNode,
    final Object parentNode) {

    // Only question definitions are handled; the parent is passed through unchanged.
    if (validationNode instanceof QuestionDefinition) {
      return new QuestionValidation(validationNode, parentNode);
    }

    return null;
  }

  /**
   * Returns a QuestionPageValidation instance for the given List of QuestionPageDefinitions.
   *
   * @param questionPageValidations The question pages to validate
   *
   * @return A QuestionPageValidation instance for the given List of QuestionPageDefinitions
   */
  public Validatable getValidatable(
    final List<QuestionPageDefinition> questionPageValidations) {
    // Chosen at compile time only when the argument's static type is List<QuestionPageDefinition>.
    // A list typed any other way reaches the Object overload and gets a PageContainerValidation.
    return new QuestionPageValidation(questionPageValidations);
  }

}
