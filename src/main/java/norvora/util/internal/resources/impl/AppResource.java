/*
 * Guards inserts of resource entity rows. Before an insert, the preinsert hook looks up a row with
 * the same name and locale. If one exists, it rejects the insert with a loggable duplicate error
 * naming both values.
 */
package norvora.util.internal.resources.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.struct.AppResourceDtls;
import norvora.util.internal.resources.struct.NSResourceKey;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Resource Entity - custom code to prevent duplicate insert.
 *
 */
public abstract class AppResource extends
  norvora.util.internal.resources.base.AppResource {

  // ___________________________________________________________________________
  /**
   * Validate Details prior to Insert - verify this is not a duplicate.
   *
   * @param details
   *          Message details
   */
  @Override
  protected void
    preinsert(AppResourceDtls details)
      throws AppException, InformationalException, DatabaseException {

    String locale = details.localeIdentifier;

    NSResourceKey key = new NSResourceKey();

    key.name = details.name;
    key.localeIdentifier = locale;
    // The lookup key carries an explicit null-locale flag beside the identifier, and here only a
    // null locale sets it.
    key.localeIsNull = (locale == null);
    try {
      // Only RecordNotFoundException means no duplicate. Any other exception from the read
      // propagates, and a successful read falls through to the error.
      readByNameAndLocale(key);
    } catch (RecordNotFoundException e) {
      // not a duplicate
      return;
    }

    AppException exception = new AppException(
      INFRASTRUCTURE.LOG_ID_DUPLICATE_APP_RESOURCE);

    exception.arg(details.name);
    exception.arg(details.localeIdentifier);
    exception.setLoggable(true);
    throw (exception);

  }

}
