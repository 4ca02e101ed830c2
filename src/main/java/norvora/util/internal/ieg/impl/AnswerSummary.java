package norvora.util.internal.ieg.impl;

import norvora.util.ieg.impl.AnswerResult;

import java.util.List;

/**
 * Contains a summary of the answers to a question, built from an
 * <code>Answer</code> and its <code>AnswerItem</code> objects.
 *
 */
public class AnswerSummary extends AnswerResult {
 
  private static final long serialVersionUID = 1L;

  public AnswerSummary() {
  }

  /**
   * @param answer The answer to summarize.
   */
  public AnswerSummary(Answer answer) {
    // Each item of the given answer is appended, in order, to the item list of getAnswerObject().
    // Items already in that list are kept.
    setAnswerObject(answer);
    List<AnswerItem> answerItems = answer.getAnswerItems();
    List<AnswerItem> summaryAnswerItems = getAnswerObject().getAnswerItems();
    
    for( AnswerItem answerItem : answerItems ) {
      
      summaryAnswerItems.add(answerItem);

    }
  
  }
  
}
