package norvora.util.internal.ieg.impl.validation;

import norvora.util.exception.AppException;
import norvora.util.internal.ieg.impl.IEGNodeTypes;
import norvora.util.internal.ieg.impl.ScriptGroupRelationshipAccessor;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.message.IEG;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Validation class that validates an Interview Script definition.
 *
 *
 */
public class IEGScriptValidation extends Validatable
  implements IEGNodeTypes {

  /**
   * An IEGScript definition object.
   */
  private final IEGScriptDefinition script;

  /**
   * Construct an IEGScriptValidation instance for the script definition.
   * @param script An IEGScript definition object to validate.
   */
  public IEGScriptValidation(final Object script) {
    // The cast throws ClassCastException for anything other than an IEGScriptDefinition. The
    // factory passes either the definition itself or the one resolved from the script cache.
    this.script = (IEGScriptDefinition) script;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate() {

    // Read before the try so the catch blocks can tag notifications with the script ID.
    String scriptID = this.script.getElementID();

    try {

      List<PageContainer> pages = this.script.getChildren();
      // The argument's static type is List<PageContainer>, so the Object overload is chosen and
      // returns a PageContainerValidation.
      Validatable validatable = IEGValidationFactory.getInstance()
        .getValidatable(pages);

      // An empty script is reported through the AppException thrown below. The catch records it as
      // a type 1 notification instead of letting it propagate.
      if (pages.size() > 0) {
        validatable.validate(scriptID);
        getValidationDetails().addAll(validatable.getValidationDetails());

        ScriptGroupRelationshipAccessor scriptGroupRelationshipAccessor = ScriptGroupRelationshipAccessor
          .getInstance();

        // One map is shared by the top script and every sub-script. A group already recorded by an
        // earlier script is therefore detected in a later call.
        Map<String, String> scriptGroupRelationship = new HashMap<String, String>();

        //Check if any of the groups directly called by Interview Script are called by another
        //group or sub-Interview Script
        populateRelationshipMap(scriptGroupRelationship, scriptID,
          scriptGroupRelationshipAccessor.listGroupIDs(scriptID));

        //Confirm that each sub-Interview Script only calls questionGroups once.
        List<String> subScriptIDs = scriptGroupRelationshipAccessor
          .listScriptIDs(scriptID);

        // Sub-scripts are checked in listed order. The first script to use a group is not
        // reported; later ones are.
        for (String subScriptID : subScriptIDs) {
          populateRelationshipMap(scriptGroupRelationship, subScriptID,
            scriptGroupRelationshipAccessor.listGroupIDs(subScriptID));
        }
      } else {
        throw new AppException(
          IEG.ID_NO_CHILD_ELEMENTS_FOR_SCRIPT).arg(scriptID);
      }
    } catch (Exception e) {
      // List the script validation issues: ideally there should be none.
      getValidationDetails().add(
        new ValidationNotification(
          (byte) 1,
          scriptID,
          null,
          e));
    }

    // Any notification, including those copied from child validations, skips the schema check.
    if (getValidationDetails().size() == 0) {
      try {
        validateSchema();
      } catch (AppException e) {
        getValidationDetails().add(new ValidationNotification(
          (byte) 1,
          scriptID,
          null,
          e));
      }
    }
  }

  /**
   *
   * Check if the question groups are called by multiple sub-Interview Scripts,
   * by another question group or duplicated in the same script.
   *
   * @param scriptGroupRelationship A list of Interveiw Script relationships
   * @param scriptId The Interview Script ID
   * @param groupIDs The question group IDs called by the Interveiw Script
   */

  private void populateRelationshipMap(
    final Map<String, String> scriptGroupRelationship, final String scriptId,
    final List<String> groupIDs) {

    // A group ID is reported when it has already been recorded. The put below keys the map by
    // group ID, so every group called by every script is kept.
    for (String groupID : groupIDs) {
      if (scriptGroupRelationship.containsKey(groupID)) {
        getValidationDetails().add(new ValidationNotification(
          (byte) 1,
          scriptId,
          null,
          new AppException(
            IEG.ID_CHILD_ELEMENT_ALREADY_EXISTS_IN_CHILD).arg(
            groupID).arg(
            scriptId)));
      }
      scriptGroupRelationship.put(groupID, scriptId);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(final String scriptId) {
    // The argument is ignored; validation always uses the definition's own element ID.
    validate();
  }

  /**
   * Validates the script aginst the schema.
   * @throws AppException Any problems encountered.
   */
  private void validateSchema() throws AppException {

    SchemaValidator schemaValidator = SchemaValidator.getInstance();

    schemaValidator.validateScript(this.script);
  }
}
