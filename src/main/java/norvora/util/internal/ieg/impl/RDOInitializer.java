package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.message.IEG;
import norvora.util.rules.ItemGroup;
import norvora.util.rules.RDOPoolFactory;
import norvora.util.rules.RULES;
import norvora.util.rules.RulesParameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Utility class to initialize RDOs prior to IEG script execution. */
public final class RDOInitializer {

  /**
   * Initializes the data groups needed by the script. Performed prior to
   * starting execution of a script.
   * <p>
   * There are 2 sets of RDOs represented by the parameters. These are
   * <ul>
   * <li>preinitialized RDOs - present if non-null
   * <li>allRDONames - all RDO names defined in the script object
   * </ul>
   * Any member of allRDONames which is not in preinitializedRDOs will be
   * created using the RDOPoolFactory.
   * <p>
   * 
   * @param executionObj
   *          the script execution object.
   * 
   * @param preinitializedRDOs
   *          RDOs which have been preinitialized, or <code>null</code> if
   *          pre-initialization has not occurred.
   * 
   * @param allRDONames
   *          the complete set of RDOs defined in the question guide.
   * 
   * @param isRDOListChecked
   *          whether the preinitialized RDOs have already been checked against
   *          the RDOs defined in the script.
   * 
   */
  public static void initialize(IEGScriptExecution executionObj,
    List<? extends Object> preinitializedRDOs, List<String> allRDONames,
    boolean isRDOListChecked) throws AppException {

    // Define the set of RDOs defined in IEG script object which are not yet
    // initialized.
    List<Object> uninitializedRDOs = new ArrayList<Object>();
    // Starts as every RDO name in the script. Names are removed as preinitialized RDOs are placed,
    // and the names left over are built from the pool factory.
    uninitializedRDOs.addAll(allRDONames);

    RulesParameters rulesParams = executionObj.getRulesParameters();
    boolean isRDOPreinitialized = false;

    // Prefill the rules parameters with pre-initialized RDOs, if any.
    if (preinitializedRDOs != null) {
      Iterator<? extends Object> iter = preinitializedRDOs.iterator();
      while (iter.hasNext()) {
        Object rdoObject = iter.next();
        // Null entries and entries that are not ItemGroups are skipped without error.
        if (rdoObject != null && rdoObject instanceof ItemGroup) {
          ItemGroup rdo = (ItemGroup) rdoObject;
          // The Globals group, and lists the caller has already checked, skip the check that the
          // RDO is declared in the script.
          if (!rdo.getGroupName().equals(kGlobals) && !isRDOListChecked) {
            boolean isDefined = false;
            Iterator<String> definedIter = allRDONames.iterator();
            while (definedIter.hasNext()) {
              String definedName = definedIter.next();
              if (definedName.equals(rdo.getGroupName())) {
                isDefined = true;
              }
            }
            if (!isDefined) {
              throw new AppException(IEG.ID_RDO_NOT_DEFINED_IN_SCRIPT)
                  .arg(rdo.getGroupName());
            }
          }
          // This removes only one matching name. If a name appears twice in allRDONames, the
          // second entry is still created below.
          uninitializedRDOs.remove(rdo.getGroupName());
          // A false result aborts initialization. RDOs added earlier in this loop stay in the
          // rules parameters.
          isRDOPreinitialized = rulesParams.addRDO(rdo, true);
          if (!isRDOPreinitialized) {
            throw new AppException(RULES.ID_DATA_GROUP_PREINITIALIZED);
          }

          // Only non-list groups register their items as current.
          if (!rdo.isListGroup()) {
            rdo.registerItemsAsCurrent(rulesParams);
          }
        }
      }
    }

    // Create and add the remaining uninitialized RDOs found in the scripts to
    // the rules parameters object.
    RDOPoolFactory poolFactory = RDOPoolFactory.getRDOPoolFactory();
    Iterator<? extends Object> iter = uninitializedRDOs.iterator();
    while (iter.hasNext()) {
      // A null or non-ItemGroup result from the factory is skipped. Here the result of addRDO is
      // not checked.
      Object rdoObject = poolFactory.makeObject(iter.next());
      if (rdoObject != null && rdoObject instanceof ItemGroup) {
        ItemGroup rdo = (ItemGroup) rdoObject;

        rulesParams.addRDO(rdo, false);

        if (!rdo.isListGroup()) {
          rdo.registerItemsAsCurrent(rulesParams);
        }
      }
    }
  }

  private static final String kGlobals = "Globals";

  /** Private Constructor for utility class to prevent instantiation */
  private RDOInitializer() {
  }
}
