package norvora.util.common.tab;

import org.w3c.dom.Document;

/**
 * Reads the tab configuration documents held in a resource store. The
 * configuration of kind {@code ext} with id {@code id} is the resource
 * {@code norvora.config.<ext>.<id>}; when that resource is not held but
 * {@code norvora.config.<ext>.<id>.index} is, the fragments the index lists
 * are read and merged into one document. Each getter returns null when the
 * store holds neither.
 */
public interface TabConfigAccess {

  /**
   * @param id the navigation id.
   * @return the navigation configuration, or null if there is none.
   * @throws ConfigurationException if it cannot be read or parsed.
   */
  Document getNavigationConfig(String id) throws ConfigurationException;

  /**
   * @param id the section shortcut panel id.
   * @return the section shortcut panel configuration, or null if there is none.
   * @throws ConfigurationException if it cannot be read or parsed.
   */
  Document getSectionShortcutConfig(String id) throws ConfigurationException;

  /**
   * @param id the menu bar id.
   * @return the menu bar configuration, or null if there is none.
   * @throws ConfigurationException if it cannot be read or parsed.
   */
  Document getMenuBarConfig(String id) throws ConfigurationException;

  /**
   * @param id the tab id.
   * @return the tab configuration, or null if there is none.
   * @throws ConfigurationException if it cannot be read or parsed.
   */
  Document getTabConfig(String id) throws ConfigurationException;

  /**
   * @param id the application view id.
   * @return the application view configuration, or null if there is none.
   * @throws ConfigurationException if it cannot be read or parsed.
   */
  Document getApplicationViewConfig(String id) throws ConfigurationException;

  /**
   * @param id the section id.
   * @return the section configuration, or null if there is none.
   * @throws ConfigurationException if it cannot be read or parsed.
   */
  Document getSectionConfig(String id) throws ConfigurationException;

  /**
   * Lists the tabs a page is associated with.
   *
   * @param pageID the page id.
   * @param appID the application id.
   * @return the associations document; never null.
   * @throws ConfigurationException if a configuration cannot be read or parsed.
   */
  Document getPageAssociations(String pageID, String appID)
    throws ConfigurationException;

  /**
   * Drops the documents read so far, so that the next reads go to the store.
   */
  void clearCache();
}
