/*
 * Serves Tab module configuration documents and page association documents as XML blobs, read
 * through a TabConfigAccess obtained from TabConfigAccessFactory with a database resource store
 * handler. getConfig picks the reader method by comparing the key's configType against the
 * ConfigType names, serializes the resulting DOM Document with XmlHelper and returns it with the
 * config ID. getPageAssociations does the same for a page and application pair. Configuration and
 * I/O failures surface as AppRuntimeException.
 */
package norvora.util.internal.tab.impl;

import norvora.util.common.tab.ConfigType;
import norvora.util.common.tab.ConfigurationException;
import norvora.util.common.tab.TabConfigAccess;
import norvora.util.common.tab.TabConfigAccessFactory;
import norvora.util.common.tab.XmlHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.PageTabDetails;
import norvora.util.internal.tab.struct.TabResourceDetails;
import norvora.util.internal.tab.struct.TabResourceKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.Blob;

import java.io.IOException;

import org.w3c.dom.Document;

/**
 * Pulls configuration files directly from the server's database
 * resource store.
 */
public class TabResourceAccess extends
  norvora.util.internal.tab.base.TabResourceAccess {

  /**
   * Get Config Document
   * @param resourceKey key to identify document type and id
   * @return configuration document
   */
  @Override
  public TabResourceDetails
    getConfig(TabResourceKey resourceKey) throws AppException,
      InformationalException, AppRuntimeException {

    // The reader of the database store is shared and caches documents until an import or a cache
    // reload clears it.
    TabConfigAccess cfgAccess =
      TabConfigAccessFactory
        .getInstance(new DatabaseResourceStoreHandler());

    try {

      // Stays null when configType matches none of the six ConfigType names, so an unknown type
      // ends in the not-found error below. A known type whose reader returns no document ends
      // there too.
      Document document = null;

      if (ConfigType.NAV.toString().equals(resourceKey.configType)) {
        document = cfgAccess.getNavigationConfig(resourceKey.configID);

      } else if (ConfigType.SSP.toString()
        .equals(resourceKey.configType)) {

        document =
          cfgAccess.getSectionShortcutConfig(resourceKey.configID);

      } else if (ConfigType.MNU.toString()
        .equals(resourceKey.configType)) {

        document = cfgAccess.getMenuBarConfig(resourceKey.configID);

      } else if (ConfigType.TAB.toString()
        .equals(resourceKey.configType)) {

        document = cfgAccess.getTabConfig(resourceKey.configID);

      } else if (ConfigType.APP.toString()
        .equals(resourceKey.configType)) {

        document =
          cfgAccess.getApplicationViewConfig(resourceKey.configID);

      } else if (ConfigType.SEC.toString()
        .equals(resourceKey.configType)) {

        document = cfgAccess.getSectionConfig(resourceKey.configID);
      }

      // Arguments are added type first, then ID, the same order the access-error handlers below
      // use.
      if (document == null) {
        AppException ex = new AppException(
          INFRASTRUCTURE.TAB_RESOURCE_NOT_FOUND);
        ex.arg(resourceKey.configType);
        ex.arg(resourceKey.configID);
        throw ex;
      }
      final TabResourceDetails details = new TabResourceDetails();

      details.configID = resourceKey.configID;
      // Only the serialized XML text reaches the caller; the DOM itself is not returned.
      details.resourceContent =
        new Blob(XmlHelper.serialize(document));

      return details;

    } catch (ConfigurationException e) {
      // Read failures are wrapped in an AppException carrying the type and ID as arguments, then
      // rethrown inside an AppRuntimeException rather than thrown directly.
      final AppException appEx = new AppException(
        INFRASTRUCTURE.TAB_RESOURCE_ACCESS_ERROR, e);
      appEx.arg(resourceKey.configType);
      appEx.arg(resourceKey.configID);
      throw new AppRuntimeException(appEx);
    } catch (IOException e) {
      // An IOException is handled the same way as the ConfigurationException above.
      final AppException appEx = new AppException(
        INFRASTRUCTURE.TAB_RESOURCE_ACCESS_ERROR, e);
      appEx.arg(resourceKey.configType);
      appEx.arg(resourceKey.configID);
      throw new AppRuntimeException(appEx);
    }
  }

  /**
   * Get the association file for a page
   * @param pageTabDetails page ID and application ID
   * @return resourceContent contains XML for the requested page
   */
  @Override
  public TabResourceDetails getPageAssociations(
    PageTabDetails pageTabDetails) throws AppException,
      InformationalException, AppRuntimeException {

    Document document = null;
    // Only resourceContent is filled here; configID is left unset.
    TabResourceDetails details = new TabResourceDetails();

    TabConfigAccess cfgAccess =
      TabConfigAccessFactory
        .getInstance(new DatabaseResourceStoreHandler());

    try {
      document = cfgAccess.getPageAssociations(pageTabDetails.pageID,
        pageTabDetails.appID);
      details.resourceContent =
        new Blob(XmlHelper.serialize(document));
      return details;
    } catch (ConfigurationException e) {
      // Unlike getConfig, failures here are wrapped directly, with no message arguments naming the
      // page or application.
      throw new AppRuntimeException(e);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }
  }
}
