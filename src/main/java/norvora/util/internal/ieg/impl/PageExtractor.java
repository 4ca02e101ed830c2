package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.ieg.impl.QuestionPageResult;
import norvora.util.message.IEG;

import java.util.Iterator;

/**
 * Utility class to extract a question page from an IEG page.
 *
 *
 */
public final class PageExtractor {

  /**
   * Static utility only; it is never instantiated.
   */
  private PageExtractor() {
  }

  /**
   * Gets the question page by traversing the IEG page's hierarchy depth
   * first. Page iterator will be used to traverse the page hierarchy
   *
   * @param pagesIter iterator for the pages list
   * @param questionGroupID
   * @param loopIndex
   * @return QuestionPageResult question page
   * @throws AppException
   */
  public static QuestionPageResult getPage(
      Iterator<QuestionPageResult> pagesIter, String questionGroupID,
      int loopIndex) throws AppException {
    QuestionPageResult result = null;
    // Depth first: each page is tested, then its whole subtree is searched, before the next
    // sibling is tried.
    while (pagesIter.hasNext()) {
      result = pagesIter.next();
      if (result.getQuestionGroupID().equals(questionGroupID)
          && result.getLoopIndex().intValue() == loopIndex)
        return result;
      else
        try {
          // Search the children before moving on to the next sibling.
          return PageExtractor.getPage(result.getChildren().iterator(),
              questionGroupID, loopIndex);
        } 
        catch (AppException e) {
          // A not-found result from a subtree only moves the search on to the next sibling. Any
          // other AppException ends the whole search.
          if (!e.equals(IEG.ID_QUESTION_PAGE_NOT_EXIST))
            throw e;
        }
    }
    // Also thrown for an empty iterator. A parent level catches this to go on with its next
    // sibling.
    throw new AppException(IEG.ID_QUESTION_PAGE_NOT_EXIST)
        .arg(questionGroupID);
  }

  /**
   * Gets the loop size by traversing the IEG page hierarchy using DFS
   * algorithm. Page iterator will be used to traverse the page hierarchy
   *
   * @param pagesIter iterator for the pages list
   * @param questionPageID
   * @param loopIndex
   * @return integer loop size
   * @throws AppException
   */
  public static int getPageLoopSize(Iterator<QuestionPageResult> pagesIter,
      String questionPageID, int loopIndex)
      throws AppException {
    QuestionPageResult result = null;
    while (pagesIter.hasNext()) {
      result = pagesIter.next();
      // A loopIndex of -1 matches any loop index, so the first page with this ID in depth-first
      // order wins.
      if (result.getQuestionGroupID().equals(questionPageID)
          && (loopIndex == -1 || result.getLoopIndex().intValue() == loopIndex)) {
        // A match that is not a list page is an error; the search does not go on past it.
        if (result.isList()) {
          return result.getLoopSize();
        } else
          throw new AppException(IEG.ID_INVALID_LIST_QUESTION_PAGE)
              .arg(questionPageID);
      }
      // The children of list pages are never searched, so a page nested under a list page is
      // reported as not existing.
      if (!result.isList()) {
        try {
          // Only the children of non-list pages are searched, depth first.
          return PageExtractor.getPageLoopSize(result.getChildren().iterator(),
              questionPageID, loopIndex);
        } catch (AppException e) {
          if (!e.equals(IEG.ID_QUESTION_PAGE_NOT_EXIST))
            throw e;
        }
      }
    }
    throw new AppException(IEG.ID_QUESTION_PAGE_NOT_EXIST).arg(questionPageID);
  }
}
