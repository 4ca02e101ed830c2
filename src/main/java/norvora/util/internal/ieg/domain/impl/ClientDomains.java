package norvora.util.internal.ieg.domain.impl;

import norvora.util.common.domain.DefaultDomainFactory;
import norvora.util.common.domain.DefaultDomainOptionsFactory;
import norvora.util.common.domain.DefaultMutableDomains;
import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.MutableDomains;
import norvora.util.common.domain.config.DomainsBuilder;
import norvora.util.exception.AppException;
import norvora.util.message.IEG;
import norvora.util.resources.Configuration;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This class is responsible for loading the IEG client side domains and
 * looking them up by name.
 * 
 */
public final class ClientDomains {

  // ___________________________________________________________________________
  // Constructor

  /** Private constructor. */
  private ClientDomains() {
    /* intentionally empty */}

  // ________________________________________________________________________
  // Domain members
  /** Domains configured for the application. */
  private static volatile MutableDomains stApplicationDomains = null;
  /** Domains configured as part of the default IEG implementation. */
  private static volatile MutableDomains stAppInfDomains = null;

  // ___________________________________________________________________________
  // Methods

  /**
   * This method takes the name of a domain and searches it in the configured
   * domain specific to the application and then in inbuilt client side domain.
   * 
   * @param domainName The domain to check
   * 
   * @return Returns the Domain
   * 
   * @throws AppException Exception thrown when the domain initialization failed.
   */
  public static Domain getDomain(String domainName) throws AppException {

    // Loads lazily on first use, and again after a failed load has cleared both sets.
    if (stAppInfDomains == null || stApplicationDomains == null) {
      loadDomains();
    }
    try {
      // Application domains take precedence over built-in ones with the same name. If both lookups
      // fail, the message comes from the application lookup.
      return stApplicationDomains.getDomain(domainName);
    } catch (DomainException e) {
      try {
        return stAppInfDomains.getDomain(domainName);
      } catch (DomainException e1) {
        throw new AppException(IEG.ID_DOMAIN_INITIALIZATION_FAILED, e)
          .arg(e.getMessage());
      }
    }
  }

  // ___________________________________________________________________________
  /**
   * Clears the set of loaded domains.
   */
  private static void unLoadDomains() {

    stApplicationDomains = null;
    stAppInfDomains = null;
  }

  // ___________________________________________________________________________
  /**
   * Loads the inbuilt domains and the domains for the application.
   * 
   * @throws AppException - Application exception
   */
  private static synchronized void loadDomains() throws AppException {

    if (stAppInfDomains != null && stApplicationDomains != null) {
      return;
    }
    // Both sets are replaced after parsing, so a reload discards every domain loaded earlier.
    try {

      // Build the domains in new sets.
      MutableDomains applicationDomains = new DefaultMutableDomains();
      MutableDomains appInfDomains = new DefaultMutableDomains();
      XMLReader reader = DomainUtils.createReader();

      // Load the inbuilt domains
      reader
        .setContentHandler(new DomainsBuilder(new DefaultDomainFactory(),
          new DefaultDomainOptionsFactory(), appInfDomains));
      // Built-in domains come from a fixed class path resource.
      reader.parse(DomainUtils.createInputSource("norvora/util/bopi-model.xml"));

      // Load the domains for the application
      reader = DomainUtils.createReader();
      // A new reader is used so the application file is parsed with its own handler and target
      // set.
      reader
        .setContentHandler(new DomainsBuilder(new DefaultDomainFactory(),
          new DefaultDomainOptionsFactory(), applicationDomains));

      // Dots in the project name become path separators; for example, "a.b" resolves to
      // "a/b/bopi-model.xml".
      String path = Configuration.getProperty("norvora.project.name")
        .replace('.', '/');

      reader.parse(DomainUtils.createInputSource(path + "/bopi-model.xml"));
      stAppInfDomains = appInfDomains;
      stApplicationDomains = applicationDomains;
    } catch (DomainException e) {
      // Any failure clears both sets, so the next getDomain retries the load rather than using a
      // partly filled set.
      unLoadDomains();
      throw new AppException(IEG.ID_DOMAIN_INITIALIZATION_FAILED, e)
        .arg(e.getMessage());
    } catch (Exception e) {
      unLoadDomains();
      throw new AppException(IEG.ID_DOMAIN_INITIALIZATION_FAILED, e)
        .arg(e.getMessage());
    }
  }

  // ___________________________________________________________________________
  /**
   * Domain loading utilities.
   */
  static final class DomainUtils {

    /**
     * Private Constructor.
     */
    private DomainUtils() {
      /* intentionally empty */}

    /**
     * Creates an input source for a class path resource.
     * 
     * @param resource - Class path resource to read
     * 
     * @return Returns the input source
     */
    public static InputSource createInputSource(String resource) {
      // The resource is found through this class's loader, and a missing resource yields a null
      // stream.
      return new InputSource(DomainUtils.class.getClassLoader()
        .getResourceAsStream(resource));
    }

    /**
     * 
     * @return Namespace aware XML reader
     * @throws SAXException - Parser exception
     */
    public static XMLReader createReader() throws SAXException {
      XMLReader reader = XMLReaderFactory.createXMLReader();
      // Namespace processing is turned on so DomainsBuilder receives namespace-qualified elements.
      reader.setFeature("http://xml.org/sax/features/namespaces", true); //$NON-NLS-1$
      return reader;
    }

  }

}
