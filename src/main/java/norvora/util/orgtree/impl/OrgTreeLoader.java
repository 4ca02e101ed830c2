package norvora.util.orgtree.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Extended by the application to load one fragment of a navigation tree on
 * demand. A loader must extend this class directly and have a public
 * no-argument constructor; it is created by class name for each request, given
 * the tree id, the parent node id and the initial parameters, and then
 * {@link #load()} is run and {@link #getResult()} is sent to the client.
 */
public abstract class OrgTreeLoader {

  /** The tree id. */
  private String treeId;

  /** The id of the node whose children are loaded. */
  private String parentId;

  /** The parameters the tree widget was given. */
  private String initialParams;

  /** The loaded fragment. */
  private Object result = "";

  /**
   * Loads the tree fragment under the parent node and sets it with
   * {@link #setResult(Object)}.
   *
   * @throws AppException on an application error.
   * @throws InformationalException informational messages.
   */
  public abstract void load() throws AppException, InformationalException;

  /**
   * @param id the tree id.
   */
  public void setTreeId(final String id) {
    treeId = id;
  }

  /**
   * @return the tree id.
   */
  public String getTreeId() {
    return treeId;
  }

  /**
   * @param id the id of the node whose children are loaded.
   */
  public void setParentId(final String id) {
    parentId = id;
  }

  /**
   * @return the id of the node whose children are loaded.
   */
  public String getParentId() {
    return parentId;
  }

  /**
   * @param params the parameters the tree widget was given.
   */
  public void setInitialParams(final String params) {
    initialParams = params;
  }

  /**
   * @return the parameters the tree widget was given.
   */
  public String getInitialParams() {
    return initialParams;
  }

  /**
   * @param fragment the loaded fragment; its {@code toString()} is the XML
   * sent to the client.
   */
  protected void setResult(final Object fragment) {
    result = fragment;
  }

  /**
   * @return the loaded fragment; its {@code toString()} is the XML sent to the
   * client.
   */
  public Object getResult() {
    return result;
  }
}
