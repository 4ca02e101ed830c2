/*
 * Splits a list of page containers into question pages and sub-script adaptors, then validates
 * them in two passes and gathers every notification into this object's details. The constructor
 * only sorts entries; the work happens in validate(scriptId), because validate() does nothing.
 * Entries of any other type are dropped while sorting and never checked. Each sub-script is
 * validated as a whole script of its own, which in turn validates that script's pages.
 */
package norvora.util.internal.ieg.impl.validation;

import norvora.util.internal.ieg.impl.IEGNodeTypes;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Validation class that validates a container of pages.
 *
 *
 */
public class PageContainerValidation extends Validatable
  implements IEGNodeTypes {

  /**
   * A container for IEGSubScriptAdaptor instances
   */
  private final List<IEGSubScriptAdaptor> subScriptAdaptors;

  /** A container for QuestionPageDefinition instances */
  private final List<QuestionPageDefinition> questionPageDefinitions;

  /**
   * Parses the passed object for QuestionPageDefinition and IEGSubScriptAdaptor instances.
   *
   * @param containerDefinition container definition
   */
  public PageContainerValidation(final Object containerDefinition) {

    this.questionPageDefinitions = new ArrayList<QuestionPageDefinition>();
    this.subScriptAdaptors = new ArrayList<IEGSubScriptAdaptor>();

    // The cast is unchecked; a non-list argument fails here with a ClassCastException.
    List<PageContainer> pageContainerDefinitions = (List<PageContainer>) containerDefinition;

    for (PageContainer pageContainer : pageContainerDefinitions) {

      if (pageContainer instanceof QuestionPageDefinition) {
        questionPageDefinitions.add((QuestionPageDefinition) pageContainer);
      } else if (pageContainer instanceof IEGSubScriptAdaptor) {
        subScriptAdaptors.add((IEGSubScriptAdaptor) pageContainer);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate() {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(final String scriptId) {

    Validatable validatable = null;

    // Validate QuestionPageDefinitions
    if (this.questionPageDefinitions.size() > 0) {
      // The static type List<QuestionPageDefinition> selects the list overload, so all pages go to
      // one QuestionPageValidation rather than back to this class.
      validatable = IEGValidationFactory.getInstance().getValidatable(
        this.questionPageDefinitions);
      validatable.validate(scriptId);
      getValidationDetails().addAll(validatable.getValidationDetails());
    }

    // Validate IEGSubScriptAdapters
    for (IEGSubScriptAdaptor subScriptAdaptor : this.subScriptAdaptors) {

      try {
        // The adaptor matches the Object overload, which loads the referenced script from the
        // cache; a failed lookup lands in the catch below.
        validatable = IEGValidationFactory.getInstance().getValidatable(
          subScriptAdaptor);
      } catch (Exception e) {
        // List the sub script issues: ideally there should be none.
        getValidationDetails().add(new ValidationNotification(e));
        // Skipping ahead avoids calling validate on a validatable that was never built.
        continue;
      }
      validatable.validate(scriptId);
      getValidationDetails().addAll(validatable.getValidationDetails());
    }
  }
}
