package norvora.util.internal.tab.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.PageTabDetails;
import norvora.util.internal.tab.struct.TabResourceDetails;
import norvora.util.internal.tab.struct.TabResourceKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This business object is used to pull configuration files directly from the
 * server.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface TabResourceAccess {

  /**
   * Get Config Document
   * @param key key to identify document type and id
   * @return configuration document
   */
  public TabResourceDetails getConfig(TabResourceKey key)
    throws AppException,
      InformationalException;

  /**
   * Fetch the requested page associations from the config manager and
   * return the XML.
   *
   * @param pageTabDetails page ID and application ID
   * @return resourceContent contains XML for the requested page.
   */
  public TabResourceDetails getPageAssociations(
    PageTabDetails pageTabDetails) throws AppException,
      InformationalException;

}
