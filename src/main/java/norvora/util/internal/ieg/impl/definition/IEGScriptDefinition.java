package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.TreeXMLNodeUtil;
import norvora.util.internal.ieg.impl.validation.Validator;
import norvora.util.message.IEG;
import norvora.util.type.UniqueID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Script Definition
 * 
 *
 */
public class IEGScriptDefinition extends PageContainer {

  /**
   * The id assigned to the script. For internal use.
   */
  private Long id;

  /**
   * A custom object that helps in referencing the last selected object in a
   * script.
   */
  private final TreeXMLNodeUtil lastAccessedNode;

  /**
   * The script id as defined in the script.
   */
  private String scriptID;

  /**
   * The type of this script definition.
   */
  private String type;

  /**
   * This is an internal variable to hold schema version number along with XML
   */
  private String schemaVersionNumber = "1.0";

  /**
   * The version of this script definition.
   */
  private int versionNo = 1;

  /**
   * The child Question pages of the script.
   */
  private final List<PageContainer> pages;

  /**
   * List of RDO's that are used in the expressions of this script.
   */
  private final ArrayList<String> rdos;

  /**
   * Internal switch. Used to mark the flag if the last tree operation did
   * or did not execute the pages validation.
   */
  private boolean pagesValidatedInd;

  /**
   * Internal switch. Used to mark the flag if the last tree operation did
   * or did not execute the RDO check.
   */
  private boolean rdosCheckedInd;

  /**
   * The names of the script.
   */
  private MultiLanguageTextList names = new MultiLanguageTextList();

  /**
   * The descriptions of the script.
   */
  private MultiLanguageTextList descriptions = new MultiLanguageTextList();

  /**
   * Constructor.
   */
  public IEGScriptDefinition() {

    super();
    this.pages = new ArrayList<PageContainer>();
    this.rdos = new ArrayList<String>();
    // This object carries no state: TreeXMLNodeUtil's fields are static, so it reports the same
    // last accessed node as every other script definition.
    this.lastAccessedNode = new TreeXMLNodeUtil();
  }

  @Override
  public Long getID() {

    return this.id;
  }

  @Override
  public void setID(final Long id) throws AppException {

    this.id = id;
  }

  /**
   * Assigns a newly generated unique id to this script.
   * 
   */
  public void setID() throws AppException {

    // Replaces any existing id, including one set through setID(Long).
    this.id = UniqueID.nextUniqueID();
  }

  @Override
  public void setElementID(final String id) throws AppException {

    // An invalid id throws before scriptID is changed.
    this.scriptID = Validator.validateId(id);
  }

  @Override
  public String getElementID() {

    return this.scriptID;
  }

  /**
   * Adds a multi-lingual text name for this script. If possible each script
   * should at least have a text definition that relates to the default locale.
   * 
   * @param locale The locale of the name being added.
   * @param name   the name in the specified locale.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public void addName(final String locale, final String name)
    throws AppException, InformationalException {

    this.names.addTranslation(locale, name);
  }

  /**
   * Returns the name of the script for the requested locale.
   * 
   * @param locale Locale for which the text must be retrieved.
   * 
   * @return <code>String</code> The name in the requested locale.
   * 
   * @throws AppException
   */
  public String getName(final String locale) throws AppException {

    return this.names.getTranslation(locale);
  }

  /**
   * Returns the list of multiple language text for this script.
   * 
   * @return <code>MultiLanguageTextList</code> The list of text values.
   */
  public MultiLanguageTextList getNames() {

    return this.names;
  }

  /**
   * For internal use. Set the MultiLanguageTextList as required.
   * 
   * @param names The List of Text values that are for this script.
   * 
   * @throws AppException 
   */
  public void setNames(final MultiLanguageTextList names) throws AppException {

    if (names != null) {
      this.names = names;
    } else {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
  }

  /**
   * For internal use. Modifies the text value for a specified locale.
   * 
   * @param locale The locale for which the text is being modified.
   * @param name The new text value for the specified locale.
   * 
   * @throws AppException 
   */
  public void modifyName(final String locale, final String name)
    throws AppException {

    this.names.modifyTranslation(locale, name);
  }

  /**
   * Adds a child question page to this script definition.
   * 
   * @param page The question page definition that will be added.
   * 
   * @throws AppException 
   * @throws InformationalException 
   */
  @Override
  public void addChild(final PageContainer page)
    throws AppException, InformationalException {

    // The check runs before setRoot and add, so a rejected page is neither attached to this root
    // nor listed.
    checkPage(page);
    page.setRoot(this);
    this.pages.add(page);

  }

  @Override
  public PageContainer getChild(final Long id)
    throws AppException {

    for (final PageContainer pageContainer : this.pages) {
      // The first child with an equal ID wins. A child whose ID is null makes this throw
      // NullPointerException.
      if (pageContainer.getID().equals(id)) {
        return pageContainer;
      }
    }
    // An unknown id is an exception, never a null return.
    throw new AppException(IEG.ID_UNKNOWN_QUESTION_PAGE).arg(id)
      .arg(this.scriptID);
  }

  @Override
  public PageContainer getChild(final String id)
    throws AppException {

    for (final PageContainer pageContainer : this.pages) {
      // Unlike removeChild(String), a child with a null element id is not skipped here and throws
      // NullPointerException.
      if (pageContainer.getElementID().equals(id)) {
        return pageContainer;
      }
    }
    throw new AppException(IEG.ID_UNKNOWN_QUESTION_PAGE).arg(id)
      .arg(this.scriptID);
  }

  @Override
  public List<PageContainer> getChildren() {

    return this.pages;
  }

  // For internal use.
  public ArrayList<PageContainer> getChildrenForBinding() {

    // Always returns null, not the children.
    return null;
  }

  @Override
  public boolean removeChild(final String questionGroupID)
    throws AppException {

    String groupID = null;

    for (final Iterator<PageContainer> itr = this.pages.iterator(); itr
      .hasNext();) {

      final PageContainer pageContainer = itr.next();
      groupID = pageContainer.getElementID();
      // Only the first matching child is removed. Returning straight away matters: the list is
      // changed directly, not through the iterator, so continuing the loop would throw
      // ConcurrentModificationException.
      if ((groupID != null) && groupID.equals(questionGroupID)) {
        this.pages.remove(pageContainer);
        return true;
      }
    }

    // The missing id is supplied as both message arguments.
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED).arg(questionGroupID)
      .arg(questionGroupID);
  }

  @Override
  public boolean removeChild(final long questionPageID)
    throws AppException, InformationalException {

    for (final Iterator<PageContainer> itr = this.pages.iterator(); itr
      .hasNext();) {

      final PageContainer container = itr.next();
      // Unboxing a child whose ID is null throws NullPointerException.
      if (container.getID().longValue() == questionPageID) {
        this.pages.remove(container);
        return true;
      }
    }

    // The missing id is supplied as both message arguments.
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED).arg(questionPageID)
      .arg(questionPageID);
  }

  /**
   * Verifies that the page being added is not a script and does not introduce
   * duplicate sub script or question group IDs.
   * 
   * @param page The page to be added to this script.
   * 
   * @throws AppException 
   * @throws InformationalException 
   */
  private void checkPage(final PageContainer page)
    throws AppException, InformationalException {

    // A script definition may not be added as a page of another script. Sub scripts enter as
    // IEGSubScriptAdaptor instead.
    if (page instanceof IEGScriptDefinition) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    // Check to see if the page being added introduces a `recursion` problem.
    final List<String> pageScriptIDList = page.getAllSubscriptIDs();
    // Null or blank ids are skipped. Any sub script id inside the page equal to this script's own
    // id is rejected.
    for (final String pageScriptID : pageScriptIDList) {
      if ((pageScriptID != null) && (pageScriptID.trim().length() > 0)
        && pageScriptID.equals(this.scriptID)) {
        throw new AppException(IEG.ID_SCRIPT_ALREADY_DEFINED)
          .arg(pageScriptID);
      }
    }

    // Check for sub script and page existing at the same level.
    for (final String scriptID : getAllSubscriptIDs()) {
      for (final String pageScriptID : pageScriptIDList) {
        // Question may not have subscript id set.
        if ((pageScriptID != null) && (pageScriptID.trim().length() > 0)
          && pageScriptID.equals(scriptID)) {
          throw new AppException(IEG.ID_SCRIPT_ALREADY_DEFINED)
            .arg(pageScriptID);
        }
      }
    }

    // Check for dup question group's and page existing at the same level.
    final List<String> pageGroupIDList = page.getAllQuestionGroupIDs();
    // Same pairwise check for question group ids. Blank or null ids never count as duplicates.
    for (final String groupID : getAllQuestionGroupIDs()) {
      for (final String pageGroupID : pageGroupIDList) {
        // Question group may not have an id set.
        if ((pageGroupID != null) && (pageGroupID.trim().length() > 0)
          && pageGroupID.equals(groupID)) {
          throw new AppException(IEG.ID_QUESTION_GROUP_ALREADY_DEFINED)
            .arg(pageGroupID);
        }
      }
    }

  }

  /**
   * Retrieves the ids of all the Question Groups contained within this
   * Definition.
   * 
   * @return <code>List of String</code> All the Question Group IDs.
   * 
   * @throws AppException 
   * @throws InformationalException 
   */
  @Override
  public List<String> getAllQuestionGroupIDs()
    throws AppException, InformationalException {

    // The list is flattened across all pages in page order and may hold duplicates if the children
    // do.
    final List<String> returnList = new ArrayList<String>();

    final List<PageContainer> pagesList = this.pages;
    for (final PageContainer questionPageDef : pagesList) {
      returnList.addAll(questionPageDef.getAllQuestionGroupIDs());
    }
    return returnList;
  }

  /**
   * Retrieves the ids of all the direct child Sub Scripts contained within
   * this definition. Used by linear viewer.
   * 
   * @return A list of all the direct child Sub Script IDs.
   * 
   * @throws InformationalException 
   * @throws AppException 
   */
  public List<String> getSubscriptIDs()
    throws InformationalException, AppException {

    final List<String> returnList = new ArrayList<String>();

    final List<PageContainer> pageContainers = this.pages;
    for (final PageContainer pageContainer : pageContainers) {

      // Add the sub script id's next to the question page id's as we need to know
      // where to add it in the list so the user sees the scripts by the page they
      // were added to.
      if (pageContainer instanceof IEGSubScriptAdaptor) {
        returnList.add(pageContainer.getElementID());

      } else { // get the sub script id's within the question page for that page id.
        // Every child that is not an IEGSubScriptAdaptor must be a QuestionPageDefinition;
        // anything else throws ClassCastException. Unlike getAllSubscriptIDs, an adaptor's own
        // nested ids are not added.
        returnList.addAll(((QuestionPageDefinition) pageContainer)
          .getSubscriptIDs());
      }
    }

    return returnList;
  }

  /**
   * Retrieves the ids of all the Sub Scripts contained within the pages of this
   * Definition.
   * 
   * @return <code>List<String></code> All the Sub Script IDs.
   * 
   * @throws InformationalException 
   * @throws AppException 
   */
  @Override
  public List<String> getAllSubscriptIDs()
    throws InformationalException, AppException {

    final List<String> returnList = new ArrayList<String>();

    for (final PageContainer pageContainer : this.pages) {
      // Add the sub script id's next to the question page id's as we need to know
      // where to add it in the list so the user sees the scripts by the page they
      // were added to.
      if (pageContainer instanceof IEGSubScriptAdaptor) {
        returnList.add(pageContainer.getElementID());
      }

      // For an adaptor, both its own element id and all ids nested under it are added.
      returnList.addAll(pageContainer.getAllSubscriptIDs());
    }
    return returnList;
  }

  /**
   * Returns the list of RDO names that are used in the expressions of this
   * script.
   * 
   * @return <code>ArrayList<br>
   *            <code>String</code>
   *         </br> RDO names. </code>
   */
  public ArrayList<String> getRDOs() {

    // Returns the internal list itself. Additions made through it bypass the duplicate check in
    // addRDO.
    return this.rdos;
  }

  /**
   * Convenience method that sets the names of the RDO's that this script uses.
   * 
   * @param rdoNames <code>ArrayList<br>
   *                   <code>String</code>
   *                 </br></code>
   */
  public void setRDOs(final ArrayList<String> rdoNames) {

    // The names are appended to the existing ones, not used as a replacement, and duplicates are
    // dropped. A null list throws NullPointerException.
    for (final String rdoName : rdoNames) {
      addRDO(rdoName);
    }
  }

  /**
   * Adds a name of an RDO.
   * 
   * @param name The name of the RDO being added.
   */
  public void addRDO(final String name) {

    // The contains check keeps each name at most once when added through this method. A null name
    // can be added once.
    if (!this.rdos.contains(name)) {
      this.rdos.add(name);
    }

  }

  /**
   * Remove an RDO name.
   * 
   * @param name The name of the RDO to be removed.
   */
  public void removeRDO(final String name) {

    final int index = this.rdos.indexOf(name);
    if (index > -1) {
      // Only the first occurrence is removed. An absent name is ignored without error.
      this.rdos.remove(index);
    }
  }

  /**
   * Returns the last accessed node.
   * 
   * @return <code>TreeXMLNodeUtil</code> The last accessed node.
   */
  public TreeXMLNodeUtil getLastAccessedNode() {

    return this.lastAccessedNode;
  }

  /**
   * Sets the id and type of the last accessed node.
   * 
   * @param lastAccessedNodeID Last accessed node id.
   * @param lastAccessedNodeType Last accessed node type.
   */
  public void setLastAccessedNode(final String lastAccessedNodeID,
    final String lastAccessedNodeType) {

    // These setters write the static fields, so the change is seen by every script definition, not
    // only this one.
    TreeXMLNodeUtil.setStLastAccessedNodeId(lastAccessedNodeID);
    TreeXMLNodeUtil.setStLastAccessedNodeType(lastAccessedNodeType);
  }

  @Override
  public void removeName(final String locale) throws AppException {

    this.names.removeTranslation(locale);
  }

  public void removeDescription(final String locale) throws AppException {

    this.descriptions.removeTranslation(locale);
  }

  /**
   * Returns list of multiple language text for this script.
   * 
   * @return <code>MultiLanguageTextList</code> The list of multiple language
   * text.
   */
  public MultiLanguageTextList getDescriptions() {

    return this.descriptions;
  }

  /**
   * For internal use. Set the MultiLanguageTextList as required
   * 
   * @param descriptions The List of Text values that are for this script.
   * 
   * @throws AppException 
   */
  public void setDescriptions(final MultiLanguageTextList descriptions)
    throws AppException {

    // Null is rejected so descriptions is never null for the text methods.
    if (descriptions != null) {
      this.descriptions = descriptions;
    } else {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
  }

  /**
   * Returns the description for the requested locale.
   * 
   * @param locale Locale for which the description must be retrieved.
   * 
   * @return <code>String</code> The description for the requested locale.
   * 
   * @throws AppException
   */
  public String getDescription(final String locale) throws AppException {

    return this.descriptions.getTranslation(locale);
  }

  /**
   * Adds a multi-lingual text description for this script. If possible each
   * script should at least have a text definition that relates to the default
   * locale.
   * 
   * @param locale The locale of the description being added.
   * @param description The description in the specified locale.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public void addDescription(final String locale, final String description)
    throws AppException, InformationalException {

    this.descriptions.addTranslation(locale, description);
  }

  /**
   * Get the version number of this IEG Script Definition
   * 
   * @return Version Number
   */
  public int getVersionNo() {

    // Defaults to 1 until set.
    return this.versionNo;
  }

  /**
   * Set Version Number of the script.
   * 
   * @param versionNo Version Number of Script
   */
  public void setVersionNo(final int versionNo) {

    this.versionNo = versionNo;
  }

  /**
   * For internal use. Modifies the description value for a specified locale.
   * 
   * @param locale The locale for which the description is being modified.
   * @param description The new description value for the specified locale.
   * 
   * @throws AppException 
   */
  public void modifyDescription(final String locale, final String description)
    throws AppException {

    this.descriptions.modifyTranslation(locale, description);
  }

  /**
   * Internal switch. Used to mark the flag if the last tree operation did
   * or did not execute the pages validation.
   */
  public boolean arePagesValidated() {

    // The flag is only stored here and defaults to false; setting it runs no validation.
    return this.pagesValidatedInd;
  }

  public void setPagesValidated(final boolean extracted) {

    this.pagesValidatedInd = extracted;
  }

  /**
   * Internal switch. Used to mark the flag if the last tree operation did
   * or did not execute the RDO check.
   */
  public boolean isRDOListChecked() {

    return this.rdosCheckedInd;
  }

  public void setRDOListChecked(final boolean checked) {

    this.rdosCheckedInd = checked;
  }

  /**
   * Used internally to create a script definition, setting the children of the 
   * page container.
   * 
   * @param pageContainers
   * @throws InformationalException 
   * @throws AppException 
   */
  @Override
  public void setChildren(final List<PageContainer> pageContainers)
    throws AppException, InformationalException {

    // Each child goes through addChild, so all checks apply and children are appended to the
    // existing ones. A failure partway leaves the earlier children added.
    for (final PageContainer pageContainer : pageContainers) {
      addChild(pageContainer);
    }

  }

  /**
   * For internal use.
   * 
   * @param id
   * @return int
   * @throws AppException 
   */
  public int getPagePosition(final Long id) throws AppException {

    // Returns the index in the pages list, counting sub script adaptors as well as question pages.
    for (int i = 0; i < this.pages.size(); i++) {
      if (this.pages.get(i).getID().equals(id)) {
        return i;
      }
    }
    throw new AppException(IEG.ID_UNKNOWN_QUESTION_PAGE).arg(id)
      .arg(this.scriptID);
  }

  /**
   * For internal use.
   * 
   * @param id
   * @param position
   * @throws AppException 
   */
  public void setPagePosition(final Long id, final int position)
    throws AppException {

    setPagePosition(getPagePosition(id), position);
  }

  /**
   * For internal use.
   * 
   * @param oldPosition
   * @param newPosition
   */
  private void setPagePosition(final int oldPosition, final int newPosition) {

    // Out-of-range positions are ignored silently. Moving the first page up or the last page down
    // does nothing. With 3 pages, moving index 2 down gives newPosition 3, which is not less than
    // 3, so the list is unchanged.
    if (oldPosition == newPosition) {
      return;
    }

    if (oldPosition >= this.pages.size() || (oldPosition < 0) || (newPosition >= this.pages.size()) || (newPosition < 0)) {
      return;
    }

    // Grab a reference to page before removing it
    final PageContainer questionPage = this.pages.get(oldPosition);

    // Remove the page
    this.pages.remove(oldPosition);

    // Insert the page at the new position
    this.pages.add(newPosition, questionPage);

  }

  /**
   * Move child up.
   * 
   * @param id
   * @throws AppException 
   * @throws InformationalException 
   */
  @Override
  public void moveChildUp(final Long id)
    throws AppException, InformationalException {

    final int position = getPagePosition(id);
    setPagePosition(position, position - 1);
  }

  /**
   * Move child down.
   * 
   * @param id
   * @throws AppException 
   * @throws InformationalException 
   */
  @Override
  public void moveChildDown(final Long id)
    throws AppException, InformationalException {

    final int position = getPagePosition(id);
    setPagePosition(position, position + 1);
  }

  @Override
  public PageContainer getRoot() {

    // A script is the root, so it has none. setRoot below ignores its argument for the same
    // reason.
    return null;
  }

  @Override
  public void setRoot(final PageContainer root) {

    // do nothing
  }

  @Override
  public Element createContainerXML(final String scriptID,
    final long pageParentID) throws AppException, InformationalException {

    // Always returns null; no container XML is built for a script.
    return null;
  }

  public String getType() {

    return this.type;
  }

  public void setType(final String type) {

    this.type = type;
  }

  public List<PageContainer> getSubScriptsForBinding() {

    // Always returns null.
    return null;
  }

  @Override
  public List<PageContainer> getChildPagesForBinding() {

    // Always returns null.
    return null;
  }

  public void setSubScripts(final List<PageContainer> pageContainers)
    throws AppException, InformationalException {

    for (final PageContainer pageContainer : pageContainers) {
      // Only IEGSubScriptAdaptor entries are used. Each gets a newly generated id before addChild,
      // so checkPage runs on the adaptor with that id. Other entries are skipped silently.
      if (pageContainer instanceof IEGSubScriptAdaptor) {
        ((IEGSubScriptAdaptor) pageContainer).setID();
        addChild(pageContainer);
      }
    }
  }

  public void setChildPages(final List<PageContainer> pageContainers)
    throws AppException, InformationalException {

    for (final PageContainer pageContainer : pageContainers) {
      // Only QuestionPageDefinition entries are added; others are skipped silently. Pages are
      // appended after any children already present.
      if (pageContainer instanceof QuestionPageDefinition) {
        addChild(pageContainer);
      }
    }
  }

  public String getSchemaVersionNumber() {

    // Defaults to "1.0" until set.
    return this.schemaVersionNumber;
  }

  public void setSchemaVersionNumber(String schemaVersionNumber) {

    this.schemaVersionNumber = schemaVersionNumber;
  }

}
