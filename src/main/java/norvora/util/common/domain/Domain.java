package norvora.util.common.domain;

/**
 * A named domain: a type of data that an answer or a data item can have. A domain either derives
 * from a parent domain or is a root domain (one of the built-in SVR_* types), and it can carry
 * named plug-ins, such as the "options" plug-in of type {@link DomainOptions}.
 */
public interface Domain {

  /**
   * @return the domain's name, e.g. "SVR_STRING".
   */
  String getName();

  /**
   * @return the root domain at the end of the parent chain; a root domain returns itself.
   */
  Domain getRootDomain();

  /**
   * @param name the plug-in name, e.g. "options".
   * @return the plug-in of that name.
   * @throws DomainException when the domain has no plug-in of that name.
   */
  Object getPlugIn(String name) throws DomainException;
}
