/*
 * Gives the facade a snapshot of all resource properties as name and value pairs: getProperties
 * clears PropertyCache, reads its Properties and copies each entry into a
 * PropertyNameAndValueList.
 */
package norvora.util.internal.properties.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.properties.struct.PropertyNameAndValue;
import norvora.util.internal.properties.struct.PropertyNameAndValueList;
import norvora.util.resources.PropertyCache;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/** 
 * Property Administration business logic.
 */
public abstract class PropAdmin
  extends norvora.util.internal.properties.base.PropAdmin {

  // ___________________________________________________________________________
  /**
   * Constructor for PropAdmin
   */
  public PropAdmin() {
    super();
  }

  /**
   * @see norvora.util.internal.properties.intf.PropAdmin#getProperties
   *
   */
  @Override
  public PropertyNameAndValueList getProperties()
    throws InformationalException, AppException, DatabaseException {

    /*
     * Clear PropertyCache so we get updated resource properties
     */
    PropertyCache.resetCache();

    Properties properties;
    // Read only after resetCache, so the entries reflect the refreshed resources rather than an
    // earlier cached copy.
    properties = PropertyCache.getProperties();

    PropertyNameAndValueList propNameAndValueList = new PropertyNameAndValueList();

    // java.util.Properties holds no null keys or values, so the toString calls below have a value
    // on every entry; iteration follows the table's order, so the list is not sorted.
    Set<Map.Entry<Object, Object>> propNames = properties.entrySet();

    Iterator<Map.Entry<Object, Object>> propNamesIterator = propNames.iterator();

    while (propNamesIterator.hasNext()) {
      PropertyNameAndValue propNameAndValue = new PropertyNameAndValue();

      Map.Entry<Object, Object> propName = propNamesIterator.next();

      propNameAndValue.name = propName.getKey().toString();
      propNameAndValue.value = propName.getValue().toString();

      propNameAndValueList.dtls.add(propNameAndValue);

    }
    // With no properties the loop never runs and an empty list is returned.
    return propNameAndValueList;
  }

}
