/*
 * Keeps domains in a hash map keyed by name, and both methods synchronize on the instance, so
 * threads share one consistent map and each name is added only once.
 */
package norvora.util.common.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of domains held in memory, keyed by name.
 */
public class DefaultMutableDomains implements MutableDomains {

  /** The domains by name. */
  private final Map<String, Domain> domains = new HashMap<String, Domain>();

  /**
   * {@inheritDoc}
   */
  @Override
  public synchronized Domain getDomain(final String name) throws DomainException {
    final Domain domain = domains.get(name);

    // Null here can only mean the name was never added, because addDomain calls getName on the
    // domain and so never stores a null value.
    if (domain == null) {
      throw new DomainException("Unknown domain: " + name);
    }
    return domain;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public synchronized void addDomain(final Domain domain) throws DomainException {
    // The check runs before the put, so a second domain with the same name is rejected and the
    // first one stays.
    if (domains.containsKey(domain.getName())) {
      throw new DomainException("Domain defined twice: " + domain.getName());
    }
    domains.put(domain.getName(), domain);
  }
}
