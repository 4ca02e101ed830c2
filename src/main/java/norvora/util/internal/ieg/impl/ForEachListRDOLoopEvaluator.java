package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemListGroup;
import norvora.util.rules.RulesParameters;

/**
 * Loop evaluator that iterates over the items of a list RDO.
 */
public class ForEachListRDOLoopEvaluator implements LoopEvaluator {
  
  /**
   *  The name of the data entity that is given to the current expression 
   */
  private static final String kCurrent = "current";

  public ForEachListRDOLoopEvaluator(ItemListGroup itemListGroup, String loopExpression) {
    this.itemListGroup = itemListGroup;
    this.loopSizeExpression = new LoopSizeExpression(loopExpression);
  }
  
  /**
   * Evaluate the loop size based on the interpretation of the elements of a loop.
   *
   * @param currentLoopIndex The current index of the loop.
   * @return True if this element of the loop should be evaluated.
   */
  @Override
  public boolean evaluateLoopSize(int currentLoopIndex,
      RulesParameters rulesParameters) throws AppException,
      InformationalException {
    
    // The position moves before the size check, so it changes even when the index is past the end
    // and false is returned.
    itemListGroup.setCurrentPos(currentLoopIndex);
    
    // Check if loop is over the size of the list rdo
    if (itemListGroup.getLoopSize( rulesParameters ) > currentLoopIndex) {
    
      // Start the loader on the first iteration
      if (currentLoopIndex == 0) {
        // startLoader runs only at index 0 and endLoader only at the last index. Callers must step
        // from 0 upward with no gaps for the two calls to pair up.
        itemListGroup.startLoader();
      }

      for (int x = 0; x < itemListGroup.getItemsAvailable().size(); x++) {
        ItemBase item = itemListGroup.getItemsAvailable().get(x);
        String name = item.getName();
        // Each item is stored under "<expression>.current.<itemName>", so expression "Persons" and
        // item "age" give "Persons.current.age". Each iteration replaces the previous entry under
        // that key.
        rulesParameters.getData().put(loopSizeExpression.getExpression() + "."
            + kCurrent + "." + name, item);
      }
  
      // End the loader on the last iteration
      if (currentLoopIndex == (itemListGroup.getLoopSize( rulesParameters ) - 1)) {
        // For a list of size 3 this runs at index 2.
        itemListGroup.endLoader();
      }
      
      return true;
    }
    
    return false;
  }

  private static final long serialVersionUID = -8175879624568288575L;
  
  // The loop size expression takes a list rdo and converts it to a size
  private final LoopSizeExpression loopSizeExpression;
  // The item list group that is looped over.
  private final ItemListGroup itemListGroup;
}
