package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Node of the page tree. The abstract methods cover a node's own children. The concrete methods
 * below walk the whole subtree through getChildren, so they work for any subclass that supplies
 * it.
 */
public abstract class PageContainer {

  // ID -------------------------------------------------------------------------------------------
  /**
   * @return the element ID
   */
  public abstract Long getID();

  /**
   * @param id the element ID to be set
   */
  public abstract void setID(Long id) throws AppException;

  // Element ID -----------------------------------------------------------------------------------
  /**
   * @return the Script element ID
   */
  public abstract String getElementID();

  /**
   * @param elementID the Script element ID to be set
   */
  public abstract void setElementID(String elementID) throws AppException;

  /**
   * This method sets the root element of this PageContainer.
   *
   * @param root                      The element to set as root
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract void setRoot(PageContainer root) throws AppException, InformationalException;

  /**
   * This method gets the root element of this PageContainer.
   *
   * @return The root PageContainer element.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract PageContainer getRoot() throws AppException, InformationalException;

  /**
   * This method adds the PageContainer passed as parameter to the children of
   * self.
   *
   * @param child
   *            The child to add. Cannot be null.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract void addChild(final PageContainer child) throws AppException, InformationalException;

  /**
   * This method gets the child of self identified by the parameter id.
   *
   * @param id
   *            The child ID
   *
   * @throws AppException
   * @throws InformationalException
   *
   * @return The child with id specified
   */
  public abstract PageContainer getChild(final Long id) throws AppException, InformationalException;

  /**
   * This method gets the child of self identified by the parameter id
   *
   * @param elementId
   *            The child elementID
   *
   * @throws AppException
   * @throws InformationalException
   *
   * @return The child with script elementId specified
   */
  public abstract PageContainer getChild(final String elementId) throws AppException, InformationalException;


  /**
   * This method removes the child identified by the childID parameter from the
   * children of this node.
   *
   * @param childID
   *          id to identify the child to be removed
   *
   * @throws AppException
   * @throws InformationalException
   *
   * @return true if removed, false if not
   */
  public abstract boolean removeChild(final String childID) throws AppException, InformationalException;

    /**
     * This method removes the child identified by the childID parameter from the
     * children of this node.
     *
     * @param childID
     *          id to identify the child to be removed
     *
     * @throws AppException
     * @throws InformationalException
     *
     * @return true if removed, false if not
     */
    public abstract boolean removeChild(final long childID) throws AppException, InformationalException;

  /**
   * This method gets the List of children of this PageContainer
   *
   * @return The List of children
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract List<PageContainer> getChildren() throws AppException, InformationalException;


  /*
   * Returns a list of the child PageContainers that are to
   * be returned to the Page View for binding.
   *
   * @return The List of children that will be bound (may not be the
   *              full set of all actual children.
   */
  public abstract List<PageContainer> getChildPagesForBinding() throws AppException, InformationalException;


  /**
   * This method sets the List of children of this PageContainer.
   *
   * @param children
   *            The List of children to add to this PageContainer.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract void setChildren(final List<PageContainer> children) throws AppException, InformationalException;

  /**
   * This method reorders the children list by moving the child identified by id
   * up one place in the list. If the child is already at the top of the list,
   * no changes are made.
   *
   * @param id
   *            The ID of the child to move up.
   */
  public abstract void moveChildUp(final Long id) throws AppException, InformationalException;

  /**
   * This method reorders the children list by moving the child identified by id
   * down one place in the list. If the child is already at the end of the list,
   * no changes are made.
   *
   * @param id
   *            The ID of the child to move down.
   */
  public abstract void moveChildDown(final Long id) throws AppException, InformationalException;

  /**
   * This method removes the translation for the locale passed in.
   *
   * @param locale    The locale to remove
   * @throws AppException
   * @throws InformationalException
   */
  public abstract void removeName(String locale) throws AppException, InformationalException;

  /**
   * This method returns an xml representation of this object's children.
   *
   * @param scriptID      The script id
   * @param pageParentID  The page parent id
   *
   * @return The xml of this page's children.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract Element createContainerXML(final String scriptID, final long pageParentID) throws AppException, InformationalException;

  /**
   * This method generates a list of all question group IDs contained within the
   * page container.
   *
   * @return The list of all question group IDs contained within the page
   *         container
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract List<String> getAllQuestionGroupIDs() throws AppException, InformationalException;

  /**
   * This method generates a list of element IDs of all sub-scripts
   * contained within the page container.
   *
   * @return The list of all subscript IDs contained within the page container
   *
   * @throws AppException
   * @throws InformationalException
   */
  public abstract List<String> getAllSubscriptIDs() throws AppException, InformationalException;

  /**
   * This method gets a deep nested child of this PageContainer instance
   * based on its specified ID.
   *
   * @param id Page element ID
   * @return the matching page
   *
   * @throws AppException
   * @throws InformationalException
   */
  public PageContainer getNestedChild(final Long id) throws AppException, InformationalException {

    // Depth-first in child order. Each child is tested before its descendants, and the first match
    // is returned, so with duplicate IDs the earliest in that order wins. This node itself is
    // never tested. Null means no descendant has the ID, including when there are no children.
    for (final PageContainer pageContainer : getChildren()) {
      if (pageContainer.getID().equals(id)) {
        return pageContainer;
      } else {
        // For a sub-script adaptor, this recursion continues into the cached script's children.
        final PageContainer ret = pageContainer.getNestedChild(id);
        if (ret != null) {
          return ret;
        }
      }
    }

    return null;
  }

  /**
   * This method gets a deep nested child of this PageContainer instance
   * based on its specified element ID.
   *
   * @param id Page element ID
   * @return the matching page
   *
   * @throws AppException
   * @throws InformationalException
   */
  public PageContainer getNestedChildByElementId(final String id) throws AppException, InformationalException {

    for (final PageContainer pageContainer : getChildren()) {
      // Same walk and first-match rule as getNestedChild, but compares script element IDs. A null
      // id matches nothing and ends with null.
      if (pageContainer.getElementID().equals(id)) {
        return pageContainer;
      } else {
        final PageContainer ret = pageContainer.getNestedChildByElementId(id);
        if (ret != null) {
          return ret;
        }
      }
    }

    return null;
  }

  /**
   * This method gets a list of all pages defined in this PageContainer.
   *
   * @return list of question pages
   *
   * @throws AppException
   * @throws InformationalException
   */
  public List<QuestionPageDefinition> getAllPages() throws AppException, InformationalException {

    final List<QuestionPageDefinition> pagesList = new ArrayList<QuestionPageDefinition>();

    // Pages are collected depth-first, each page before its own descendants. Every child is
    // recursed into, pages included, so pages nested under a page are listed too. An empty
    // container yields an empty list, not null.
    for (final PageContainer child : getChildren()) {
      if (child instanceof QuestionPageDefinition) {
        pagesList.add((QuestionPageDefinition) child);
      }
      pagesList.addAll(child.getAllPages());
    }

    return pagesList;
  }

}
