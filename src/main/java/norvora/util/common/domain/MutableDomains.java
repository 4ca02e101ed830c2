package norvora.util.common.domain;

/**
 * A set of domains looked up by name, to which domains can be added.
 */
public interface MutableDomains {

  /**
   * @param name the domain name.
   * @return the domain of that name.
   * @throws DomainException when the set has no domain of that name.
   */
  Domain getDomain(String name) throws DomainException;

  /**
   * Adds a domain.
   *
   * @param domain the domain.
   * @throws DomainException when the set already has a domain of that name.
   */
  void addDomain(Domain domain) throws DomainException;
}
