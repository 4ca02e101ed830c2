/*
 * Reads and writes named resource content per locale on top of the resource entity. getResource
 * reads the entity by name and each fallback locale in turn until a row is found, and throws a
 * no-such-resource error if every locale misses. setResource modifies the row for the exact name
 * and locale, keeping its ID and version, or inserts a new row when none exists. Names beginning
 * with "DynEvd" also go to a reflectively loaded accessor; for writes they go only there.
 */
package norvora.util.internal.resources.impl;

import norvora.util.administration.impl.ResourceAccessor;
import norvora.util.common.util.LocaleUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.fact.AppResourceFactory;
import norvora.util.internal.resources.struct.AppResourceDtls;
import norvora.util.internal.resources.struct.AppResourceKey;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.NSResourceKey;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Trace;
import norvora.util.type.UniqueID;

import java.util.Locale;

/**
 * The facade, which implements the ResourcesStore public interface.
 * 
 * Loads the appropriate message based on context aware user locale
 * 
 */
public abstract class ResourcesStore
  extends
    norvora.util.internal.resources.base.ResourcesStore {

  /**
   * Loaded by name in instantiateResourceAccessor, which needs the class to have an accessible
   * no-argument constructor and implement ResourceAccessor.
   */
  private final static String kDynamicProductClass =
    "norvora.dynamicevidence.resource.impl.DPResourcesStore";

  @Override
  public ResourceDetails
    getResource(ResourceKey resourceKey)
      throws AppException, InformationalException, DatabaseException {
    
      final norvora.util.internal.resources.intf.AppResource appResource = getAppResourceEntity();
  
      final ResourceDetails result = new ResourceDetails();
  
      final NSResourceKey nsResourceKey = new NSResourceKey();
  
      nsResourceKey.name = resourceKey.name;
  
      final Locale locale = LocaleUtils.parseLocale(resourceKey.locale);
  
      final Locale[] fallbackLocales = LocaleUtils.getFallbackLocales(locale);
  
      NSResourceDetails appResourceDtls = new NSResourceDetails();
  
      // The accessor's read result is discarded, so the entity lookup below still decides the
      // outcome even for dynamic product names.
      if (isDynamicProductResource(resourceKey.name)) {
        final ResourceAccessor resourceAccessor = instantiateResourceAccessor();
        if (resourceAccessor != null) {
          resourceAccessor.read(resourceKey);
        }
      }
  
      for (final Locale resourceLocale : fallbackLocales) {
        // A null fallback locale becomes a null identifier, which the read treats as the no-locale
        // row, and the result then reports its locale as an empty string.
        nsResourceKey.localeIdentifier =
          (resourceLocale != null) ? resourceLocale.toString() : null;
        try {
          // The same key object is reused across iterations, so the flag must be recomputed for
          // each locale.
          nsResourceKey.localeIsNull = (nsResourceKey.localeIdentifier == null);
          appResourceDtls = appResourceReadByNameAndLocale(appResource, nsResourceKey);
          result.name = appResourceDtls.name;
          result.locale =
            (resourceLocale != null) ? nsResourceKey.localeIdentifier : "";
          result.content = appResourceDtls.content;
          result.contentDisposition = appResourceDtls.contentDisposition;
          result.contentType = appResourceDtls.contentType;
          result.internal = appResourceDtls.internal;
          result.description = appResourceDtls.description;
          // Category is always blank in the result, whatever the stored row holds.
          result.category = "";
  
          // The first locale that yields a row wins, and later fallbacks are never read.
          return result;
        } catch (RecordNotFoundException e) {
          // Continue to next fallback locale
        }
  
      }
  
      // Reached only when every fallback locale misses. The error names the requested resource and
      // its original locale string, and is marked loggable only at verbose trace level.
      final AppException exception =
        new AppException(INFRASTRUCTURE.LOG_ID_NO_SUCH_RESOURCE_FOR_LOCALE);
      exception.arg(resourceKey.name);
      exception.arg(resourceKey.locale);
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        exception.setLoggable(true);
      }
      throw exception;
  }

  @Override
  public void
    setResource(ResourceDetails details)
      throws AppException, InformationalException {
  
    final AppResourceDtls newDetails = new AppResourceDtls();
  
    newDetails.name = details.name;
    newDetails.localeIdentifier = details.locale;
    newDetails.content = details.content;
    newDetails.contentDisposition = details.contentDisposition;
    newDetails.contentType = details.contentType;
    newDetails.internal = details.internal;
    newDetails.description = details.description;
    newDetails.category = details.category;
  
    // Dynamic product resources are written only through the accessor, never to the entity, so
    // nothing is stored when the accessor could not be loaded.
    if (isDynamicProductResource(details.name)) {
  
      final ResourceAccessor resourceAccessor = instantiateResourceAccessor();
  
      if (resourceAccessor != null) {
        resourceAccessor.write(details);
      }
    } else {
      final norvora.util.internal.resources.intf.AppResource appResource = getAppResourceEntity();
  
      try {
        final NSResourceKey resourceKey = new NSResourceKey();
  
        resourceKey.name = details.name;
        resourceKey.localeIdentifier = details.locale;
  
        // A null or an empty locale string both set the no-locale flag.
        if (resourceKey.localeIdentifier == null
          || resourceKey.localeIdentifier.length() == 0)
          resourceKey.localeIsNull = true;
  
        final NSResourceDetails oldResourceDtls =
          appResourceReadByNameAndLocale(appResource, resourceKey);
  
        final AppResourceKey key = new AppResourceKey();
  
        // Copying the existing row's ID and version makes modify target that row with the version
        // it was read at.
        key.resourceID = oldResourceDtls.resourceID;
        newDetails.resourceID = key.resourceID;
        newDetails.versionNo = oldResourceDtls.versionNo;
  
        appResourceModify(appResource, key, newDetails);
  
      } catch (RecordNotFoundException rnfe) {
        // The message resource does not currently exist, so insert a new one.
  
        newDetails.resourceID = UniqueID.nextUniqueID("RAKSAPPRES");
        // A new row gets a freshly generated unique ID and starts at version 1.
        newDetails.versionNo = 1;
  
        appResourceInsert(appResource, newDetails);
      }
    }
  }

  /**
   * Allows adjustements to the norvora.util.internal.resources.intf.AppResource
   * entity class
   * 
   * @return An instance of <code>AppResource</code>.
   */
  protected norvora.util.internal.resources.intf.AppResource
    getAppResourceEntity() {
  
    // Each call goes through the factory, which returns a registered delegate if one exists and
    // otherwise the default implementation.
    return AppResourceFactory.newInstance();
  
  }

  private boolean
    isDynamicProductResource(String resourceName) {
  
    // The prefix match is case-sensitive, and a null name throws NullPointerException.
    return resourceName.startsWith("DynEvd");
  }

  private static ResourceAccessor
    instantiateResourceAccessor() {
  
    ResourceAccessor resourceAccessor = null;
  
    try {
      // Any failure here is caught below, whether the class is missing, cannot be instantiated or
      // does not implement ResourceAccessor.
      resourceAccessor =
        (ResourceAccessor) Class.forName(kDynamicProductClass).newInstance();
    } catch (final Exception e) {
      // The exception exists only to supply the warning text and is never thrown, so callers
      // receive null and must check for it.
      final AppException exception =
        new AppException(INFRASTRUCTURE.DYNAMIC_EVIDENCE_COMPONENT_NOT_ENABLED);
  
      exception.setLoggable(true);
      Trace.kTopLevelLogger.warn(exception.getMessage());
    }
  
    return resourceAccessor;
  }

  /**
   * Allows adjustments to the s/base/impl/AppResource class
   */
  protected NSResourceDetails
    appResourceReadByNameAndLocale(norvora.util.internal.resources.intf.AppResource appResource, NSResourceKey key)
      throws AppException, InformationalException {
    
    // A missing row surfaces as RecordNotFoundException, which getResource uses to move to the
    // next fallback and setResource uses to choose insert.
    NSResourceDetails result;
    result =
        appResource.readByNameAndLocale(
          key);
    return result;
  }
  
  /**
   * Allows adjustments to the s/base/impl/AppResource class
   */
  protected void
    appResourceInsert(norvora.util.internal.resources.intf.AppResource appResource, AppResourceDtls details)
      throws AppException, InformationalException {
    // Subclasses can override this and the modify wrapper to change how writes reach the entity.
    appResource.insert(details);
  }
  
  /**
   * Allows adjustments to the s/base/impl/AppResource class
   */
  protected void
    appResourceModify(norvora.util.internal.resources.intf.AppResource appResource, AppResourceKey key, AppResourceDtls details)
      throws AppException, InformationalException {
    appResource.modify(key, details);
  }
}
