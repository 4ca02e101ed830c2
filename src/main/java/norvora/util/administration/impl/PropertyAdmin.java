/*
 * Turns the property administration structs into Properties and PropDescription rows. addProperty
 * rejects a name that is already present, then inserts a row under an ID from UniqueID and returns
 * that ID. Descriptions are inserted separately, one per locale, keyed by that property ID. Reads
 * by name return the entity's result as is, and modifyProperty writes a whole row keyed by
 * propertyID with the caller's version number.
 */
package norvora.util.administration.impl;

import norvora.util.administration.struct.NewPropertyDetails;
import norvora.util.administration.struct.PropertyDescriptionDetails;
import norvora.util.administration.struct.PropertyDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.properties.fact.PropDescriptionFactory;
import norvora.util.internal.properties.fact.PropertiesFactory;
import norvora.util.internal.properties.intf.Properties;
import norvora.util.internal.properties.struct.CountOccurrencesOfNameKey;
import norvora.util.internal.properties.struct.PropDescriptionDtls;
import norvora.util.internal.properties.struct.PropertiesDtls;
import norvora.util.internal.properties.struct.PropertiesKey;
import norvora.util.internal.properties.struct.PropertyNameDetails;
import norvora.util.type.UniqueID;

/**
 * Property administration over the Properties and PropDescription entities.
 */
public abstract class PropertyAdmin
  implements norvora.util.administration.intf.PropertyAdmin {

  /** The version number of a new row. */
  private static final int kFirstVersion = 1;

  /**
   * Adds the property under a new unique ID, after checking that no property
   * has the same name.
   */
  @Override
  public long addProperty(final NewPropertyDetails details)
    throws AppException, InformationalException {

    // One Properties object serves both the name count and the insert.
    final Properties properties = PropertiesFactory.newInstance();

    final CountOccurrencesOfNameKey countKey = new CountOccurrencesOfNameKey();

    countKey.name = details.name;
    // Any count above zero, such as 1 for an existing name, throws DuplicateRecordException with
    // the entity name, the count key and the details, before an ID is taken or a row is written.
    if (properties.countOccurrencesOfName(countKey).value > 0) {
      throw new DuplicateRecordException("Properties", countKey, details);
    }

    final PropertiesDtls dtls = new PropertiesDtls();

    // The ID is taken before the insert and returned from dtls, so the caller gets the same value
    // that was stored.
    dtls.propertyID = UniqueID.nextUniqueID();
    dtls.name = details.name;
    dtls.type = details.type;
    dtls.value = details.value;
    dtls.defaultValue = details.defaultValue;
    dtls.category = details.category;
    dtls.dynamic = details.dynamic;
    dtls.versionNo = kFirstVersion;
    properties.insert(dtls);

    return dtls.propertyID;
  }

  /**
   * Inserts the description keyed by property ID and locale.
   */
  @Override
  public void addPropertyDescription(final PropertyDescriptionDetails details)
    throws AppException, InformationalException {

    final PropDescriptionDtls dtls = new PropDescriptionDtls();

    // Only the property ID links the description to its property; this method does not read the
    // property first.
    dtls.propertyID = details.propertyID;
    dtls.localeIdentifier = details.locale;
    dtls.displayName = details.displayName;
    dtls.description = details.description;
    dtls.versionNo = kFirstVersion;
    PropDescriptionFactory.newInstance().insert(dtls);
  }

  /**
   * Reads the property with the given name.
   */
  @Override
  public PropertyDetails readPropertybyName(final PropertyNameDetails key)
    throws AppException, InformationalException {

    return PropertiesFactory.newInstance().readbyName(key);
  }

  /**
   * Modifies the property with the given ID, checking its version number.
   */
  @Override
  public void modifyProperty(final PropertyDetails details)
    throws AppException, InformationalException {

    final PropertiesKey key = new PropertiesKey();

    key.propertyID = details.propertyID;

    final PropertiesDtls dtls = new PropertiesDtls();

    dtls.propertyID = details.propertyID;
    dtls.name = details.name;
    dtls.type = details.type;
    dtls.value = details.value;
    dtls.defaultValue = details.defaultValue;
    dtls.category = details.category;
    dtls.dynamic = details.dynamic;
    // The version the caller read is passed unchanged, so the entity can compare it with the
    // stored row.
    dtls.versionNo = details.versionNo;
    PropertiesFactory.newInstance().modify(key, dtls);
  }
}
