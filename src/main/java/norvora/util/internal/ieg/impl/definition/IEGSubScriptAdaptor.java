package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.impl.TreeXMLGenerator;
import norvora.util.type.UniqueID;

import java.util.List;

import org.jdom.Element;

/**
 * Adaptor class to enable sub Script information to be used in the Pages View
 * Each instance of this class wraps a sub Script identified by ID.
 *
 */
public class IEGSubScriptAdaptor extends PageContainer {
  // Singleton instance of script cache
  private static final IEGScriptCache kScriptCache = IEGScriptCache.getInstance();

  /** (ID of this element) */
  private Long id;

  /** Sub-Script ID */
  private String scriptID;


  /**
  * Creates an instance of this class with the sub-script's ID
  * @param scriptID   Identifier of sub script to be wrapped
  */
  public IEGSubScriptAdaptor(String scriptID) {
    // The no-argument constructor leaves scriptID null. setElementID must supply it before any
    // method that reads the script cache is called.
    super();
    this.scriptID = scriptID;
  }

  /**
   * Creates an instance.
   */
  public IEGSubScriptAdaptor () {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getID() {
    // This ID marks the adaptor as a node in the page tree and is separate from scriptID, which
    // names the wrapped script. PageContainer.getNestedChild compares against this value.
    return this.id;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setID(Long id) {
    this.id = id;
  }

  /**
   * Sets the ID of this element to a newly generated unique ID.
   *
   * @throws AppException
   */
  public void setID () throws AppException {
    // Replaces any existing ID with a fresh one from UniqueID. If the generator throws, the
    // assignment is not reached and the old ID stays.
    this.id = UniqueID.nextUniqueID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setElementID(String scriptId) {
    this.scriptID = scriptId;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getElementID() {
    return this.scriptID;
  }


  /**
   * This method gets the name of the sub-script.
   *
   * @param locale The locale of the name
   * @return The name of the sub-script
   */
  public String getName(String locale) throws AppException, InformationalException {
    // The adaptor keeps no copy of the script. This method and each child method below fetch the
    // script from the cache by scriptID on every call, so reads and edits act on whatever the
    // cache holds for that ID at that moment.
    return kScriptCache.getScript(this.scriptID).getName(locale);
  }

  /**
   * This method gets the description of the sub-script.
   *
   * @param locale The locale of the description
   * @return The description of the sub-script
   */
  public String getDescription(String locale) throws AppException, InformationalException {
    return kScriptCache.getScript(this.scriptID).getDescription(locale);
  }

  /**
   *
   * {@inheritDoc}
   */
  @Override
  public void removeName(String locale) throws AppException, InformationalException {
    kScriptCache.getScript(this.scriptID).removeName(locale);
  }

  /**
   * The setRoot method has no business logic to perform in this situation
   *
   * {@inheritDoc}
   */
  @Override
  public void setRoot(PageContainer root) {

  }

  /**
   * The getRoot method has no business logic to perform in this situation
   *
   * {@inheritDoc}
   */
  @Override
  public PageContainer getRoot() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Element createContainerXML(String scriptID, long pageParentID) throws AppException, InformationalException {
    // The scriptID parameter shadows the field here. The wrapped script reaches the generator only
    // through this adaptor, passed as the last argument.
    return TreeXMLGenerator.createSubScriptXML(scriptID, pageParentID, this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<PageContainer> getChildren() throws AppException, InformationalException {
    // These are the sub-script's children, so getAllPages and the nested lookups in PageContainer
    // descend into the sub-script through this call.
    return kScriptCache.getScript(this.scriptID).getChildren();
  }


  /**
   * This method sets the children of the sub-script.
   *
   * {@inheritDoc}
   */
  @Override
  public void setChildren(List<PageContainer> children) throws AppException, InformationalException {
    kScriptCache.getScript(this.scriptID).setChildren(children);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void addChild(PageContainer child) throws AppException, InformationalException {
    kScriptCache.getScript(this.scriptID).addChild(child);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public PageContainer getChild(Long id) throws AppException, InformationalException {
    return kScriptCache.getScript(this.scriptID).getChild(id);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public PageContainer getChild(String id) throws AppException, InformationalException {
    return kScriptCache.getScript(this.scriptID).getChild(id);
  }


  /**
   * This method removes the child identified by the childID
   *
   * {@inheritDoc}
   */
  @Override
  public boolean removeChild(String childID) throws AppException, InformationalException {
    return kScriptCache.getScript(this.scriptID).removeChild(childID);
  }

  /**
   * This method removes the child identified by the childID.
   *
   * {@inheritDoc}
   */
  @Override
  public boolean removeChild(long childID) throws AppException, InformationalException {
    return kScriptCache.getScript(this.scriptID).removeChild(childID);
  }


  /**
   * This method reorders the children list by moving the child identified by id
   * up one place in the list.
   *
   * {@inheritDoc}
   */
  @Override
  public void moveChildUp(Long id) throws AppException, InformationalException {
    kScriptCache.getScript(this.scriptID).moveChildUp(id);
  }


  /**
   * This method reorders the children list by moving the child identified by id
   * down one place in the list.
   *
   * {@inheritDoc}
   */
  @Override
  public void moveChildDown(Long id) throws AppException, InformationalException {
    kScriptCache.getScript(this.scriptID).moveChildDown(id);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getAllSubscriptIDs() throws AppException, InformationalException {
    return kScriptCache.getScript(this.scriptID).getAllSubscriptIDs();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getAllQuestionGroupIDs() throws AppException, InformationalException {
    return kScriptCache.getScript(this.scriptID).getAllQuestionGroupIDs();
  }


  /**
   * This method has no business logic when called on this subclass.
   *
   * {@inheritDoc}
   */
  @Override
  public List<PageContainer> getChildPagesForBinding() {
    return null;
  }


}
