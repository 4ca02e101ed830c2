package norvora.util.internal.ieg.impl.utility;

import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.DomainOptions;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.AnswerTypeListCache;
import norvora.util.internal.ieg.domain.impl.ClientDomains;
import norvora.util.internal.ieg.impl.IEGScript;
import norvora.util.internal.ieg.impl.PageContainerExecution;
import norvora.util.internal.ieg.impl.QuestionPage;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;

import java.util.Iterator;
import java.util.List;

/**
 * A utility class for the Intelligent Evidence Gathering module.
 *
 *
 */
public final class IEGUtil {

  /**
   * constructor method is made private.
   */
  private IEGUtil() {

  }

  /**
   * A QuickSort utility method to sort a String[] in order from lowest
   * alphabetic value to highest. This method is the start of the sort and
   * stores the necessary details to do the sort of the entire list.
   *
   * @param list the array (of Strings) to be sorted.
   *
   */
  public static void quickSort(final String[] list) {
    // An empty array gives the range 0..-1, and the sort does nothing.
    sortStringArray(list, 0, list.length - 1);
  }

  /**
   * A QuickSort utility method to sort a String[] in order from lowest
   * alphabetic value to highest. This method is where the recursive sort of the
   * List happens.
   *
   * @param list the array (of Strings) to be sorted.
   * @param pivotIndex the array index where sorting should begin.
   * @param rightIndex the array index where sorting should end.
   */
  private static void sortStringArray(final String[] list,
    final int pivotIndex,
    final int rightIndex) {

    if (pivotIndex < rightIndex) {
      int i = partitionStringArray(list, pivotIndex, rightIndex);
      // Makes sure the left call covers fewer elements than the current range, so the recursion
      // always shrinks.
      if (i == rightIndex) {
        i--;
      }
      // Elements up to i are all no greater than the elements after it, so the two halves are
      // sorted independently.
      sortStringArray(list, pivotIndex, i);
      sortStringArray(list, i + 1, rightIndex);
    }
  }

  /**
   * Rearranges the elements in the array such that two partitions are created
   * around the pivot item.
   *
   * @param list The list of items to be sorted.
   * @param pivotIndex The index at which the sort should begin.
   * @param rightIndex The index at which the sort should end.
   * @return The index value to which the remaining partition can be sorted.
   */
  private static int partitionStringArray(final String[] list,
    final int pivotIndex,
    final int rightIndex) {

    // The first element of the range is the pivot.
    final String pivot = list[pivotIndex];
    int i = pivotIndex;
    int j = rightIndex;

    while (true) {
      // Elements equal to the pivot stay on the right side. Order follows String.compareTo, which
      // compares UTF-16 code units, so "Z" sorts before "a".
      while ((list[j].compareTo(pivot) >= 0) && (i < j)) {
        j--;
      }
      while ((list[i].compareTo(pivot) < 0) && (i < j)) {
        i++;
      }
      if (i < j) {
        final String elementToReorder = list[i];
        list[i] = list[j];
        list[j] = elementToReorder;
      } else {
        // For example, {"b","a"}: the two elements are swapped, then j falls to 0. The result is
        // {"a","b"}, and the ranges 0..0 and 1..1 are sorted next.
        return j;
      }
    }
  }

  /**
   * Makes a single pass over an array of integers, swapping each pair of
   * adjacent elements that are in decreasing order.
   *
   * @param numbers the array of integers that needs sorting.
   */
  public static void intSort(final int[] numbers) {
    // A single pass moves the largest value to the end but does not sort the whole array. For
    // example, {3,2,1} becomes {2,1,3}.
    for (int i = 0; i < numbers.length; i++) {
      try {
        // On the last index, numbers[i + 1] is past the end. The catch below ends that iteration
        // without a swap.
        if (numbers[i] > numbers[i + 1]) {
          final int temp = numbers[i];
          numbers[i] = numbers[i + 1];
          numbers[i + 1] = temp;
        }
      } catch (final ArrayIndexOutOfBoundsException e) {
        // do nothing
      }
    }

  }

  /**
   * This method takes an executionID and searches for position within a list.
   *
   * @param executionId A page/IEGScript execution id to be found in the list.
   * @param list A list of PageContainerExecution objects.
   * @return index of element.
   */
  public static int getIndexOfExecutionContainerInPageList(final long executionId,
    final List<PageContainerExecution>
      list) {

    int index;

    for (index = 0; index < list.size(); index++) {
      // Returns the first match. -1 means no element has this execution ID.
      if (list.get(index).getExecutionID() == executionId) {
        return index;
      }
    }
    return -1;
  }

  /**
   * This method takes a pageContainerExecution object and searches for a page within a list.
   *
   * @param pageContainerExecution A page execution to be found in the list.
   * @param list A list of PageContainer objects.
   * @return index of element.
   */
  public static int getIndexOfExecutionContainerInDefinitionList(
    final PageContainerExecution pageContainerExecution,
    final List<PageContainer> list) {

    int index;
    PageContainer listPageContainer;

    // A null execution matches nothing and gives -1.
    if (pageContainerExecution != null) {
      for (index = 0; index < list.size(); index++) {
        listPageContainer = list.get(index);

        final String currentId = listPageContainer.getElementID();
        if (pageContainerExecution.getID().equals(currentId)) {

          // If we're a question - then make sure we're not matching the next fact
          // read only page
          if ((pageContainerExecution instanceof QuestionPage)
            && (listPageContainer instanceof QuestionPageDefinition)) {
            // Is the next container is the FactReadOnly with the same ID?
            PageContainer nextPageContainer = null;
            // Looks one entry ahead. Two adjacent question page definitions with the same element
            // ID resolve to the later one. For example, [a, a] gives index 1.
            if ((index + 1) < list.size()) {
              nextPageContainer = list.get(index + 1);
            }
            if ((nextPageContainer instanceof QuestionPageDefinition)
              && ((QuestionPageDefinition) nextPageContainer).getElementID()
                .equals(currentId)) {
              // The IDs match, but skip this entry.
            } else {
              // This is our question page.
              return index;
            }
          } else if ((pageContainerExecution instanceof IEGScript)
            && (listPageContainer instanceof IEGSubScriptAdaptor)) {
            // A script execution matches only a sub script adaptor. Any other pairing with an
            // equal ID is passed over, and the scan goes on.
            return index;
          }
        }
      }
    }
    return -1;
  }

  /**
   * Given the name of an answer type, this method will determine whether this
   * type could be considered a list of items i.e. a code table or domain
   * value.
   *
   * @param answerType Type to be determined
   * @return Flag whether or not answer type is a list.
   */
  public static boolean isQuestionMultiChoice(final String answerType)
    throws AppException, InformationalException {

    // Determines whether the external pattern is a code table item or a
    // child of a parent domain item
    boolean listIndicator = false;

    final List<AnswerTypeListCache.QuestionType> codeTableTypes = AnswerTypeListCache
      .getInstance().getListOfAnswerTypesForCodeTables();

    // The loop does not stop at a match; the first match already fixes the result.
    for (Iterator<AnswerTypeListCache.QuestionType> i = codeTableTypes.iterator(); i.hasNext();) {
      final AnswerTypeListCache.QuestionType thisType = i.next();
      if (thisType.getType().equals(answerType)) {
        listIndicator = true;
      }
    }

    if (!listIndicator) {

      // The domain is consulted only for types that are not code table answer types.
      final Domain domain = ClientDomains.getDomain(answerType);
      // ensure that the type is not the name of the root domain type

      if (!answerType.equals(domain.getRootDomain().getName())) {
        // A DomainException while reading the options leaves the result false.
        try {
          final DomainOptions parentOptions = (DomainOptions) domain
            .getPlugIn("options");
          // A domain that names a code table counts as a list.
          if (parentOptions.getOption("code-table-name") != null) {
            listIndicator = true;
          }
        } catch (final DomainException e) {
          // continue - list indicator should be false
        }
      }
    }
    return listIndicator;
  }

}
