package norvora.util.common.domain.config;

import java.util.HashMap;
import java.util.Map;

import norvora.util.common.domain.DefaultDomainFactory;
import norvora.util.common.domain.DefaultDomainOptionsFactory;
import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.MutableDomains;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX content handler that reads a domain definition document into a set of domains. The
 * document looks like this (elements are matched on their local names, in any namespace):
 *
 * <pre>
 * &lt;domains&gt;
 *   &lt;domain name="SVR_STRING"/&gt;
 *   &lt;domain name="GENDER" parent="SVR_STRING"&gt;
 *     &lt;options&gt;
 *       &lt;option name="code-table-name" value="Gender"/&gt;
 *     &lt;/options&gt;
 *   &lt;/domain&gt;
 * &lt;/domains&gt;
 * </pre>
 *
 * A domain without a parent is a root domain. A parent must be defined earlier in the same
 * document; a parent the document does not define names a root domain of another set (the
 * built-in SVR_* types) and is taken as a root domain of that name. The options element becomes
 * the domain's "options" plug-in.
 */
public class DomainsBuilder extends DefaultHandler {

  /** Element of one domain. */
  private static final String kDomainElement = "domain";

  /** Element holding a domain's options. */
  private static final String kOptionsElement = "options";

  /** Element of one option. */
  private static final String kOptionElement = "option";

  /** Name of the options plug-in. */
  private static final String kOptionsPlugIn = "options";

  /** Creates the domains. */
  private final DefaultDomainFactory domainFactory;

  /** Creates the options plug-ins. */
  private final DefaultDomainOptionsFactory optionsFactory;

  /** The set being filled. */
  private final MutableDomains domains;

  /** Name of the domain being read; null outside a domain element. */
  private String domainName;

  /** Parent name of the domain being read; null for a root domain. */
  private String parentName;

  /** Options of the domain being read; null while it has no options element. */
  private Map<String, String> options;

  /**
   * @param domainFactory creates the domains.
   * @param optionsFactory creates the options plug-ins.
   * @param domains the set to fill.
   * @throws DomainException when there is no set to fill.
   */
  public DomainsBuilder(final DefaultDomainFactory domainFactory,
    final DefaultDomainOptionsFactory optionsFactory, final MutableDomains domains)
    throws DomainException {
    if (domains == null) {
      throw new DomainException("No domain set to fill");
    }
    this.domainFactory = domainFactory;
    this.optionsFactory = optionsFactory;
    this.domains = domains;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void startElement(final String uri, final String localName, final String qName,
    final Attributes attributes) throws SAXException {
    final String name = localName == null || localName.length() == 0 ? qName : localName;

    if (kDomainElement.equals(name)) {
      domainName = attributes.getValue("name");
      if (domainName == null || domainName.trim().length() == 0) {
        throw new SAXException("A domain has no name");
      }
      parentName = attributes.getValue("parent");
      options = null;
    } else if (kOptionsElement.equals(name) && domainName != null) {
      options = new HashMap<String, String>();
    } else if (kOptionElement.equals(name) && options != null) {
      options.put(attributes.getValue("name"), attributes.getValue("value"));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void endElement(final String uri, final String localName, final String qName)
    throws SAXException {
    final String name = localName == null || localName.length() == 0 ? qName : localName;

    if (!kDomainElement.equals(name)) {
      return;
    }
    final Map<String, Object> plugIns = new HashMap<String, Object>();

    if (options != null) {
      plugIns.put(kOptionsPlugIn, optionsFactory.createOptions(options));
    }
    try {
      domains.addDomain(domainFactory.createDomain(domainName, parent(), plugIns));
    } catch (final DomainException e) {
      throw new SAXException(e.getMessage(), e);
    }
    domainName = null;
    options = null;
  }

  /**
   * @return the parent of the domain being read; null for a root domain.
   */
  private Domain parent() {
    if (parentName == null || parentName.trim().length() == 0) {
      return null;
    }
    try {
      return domains.getDomain(parentName);
    } catch (final DomainException e) {
      return domainFactory.createDomain(parentName, null, new HashMap<String, Object>());
    }
  }
}
