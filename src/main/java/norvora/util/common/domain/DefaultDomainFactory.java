package norvora.util.common.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the default {@link Domain} objects.
 */
public class DefaultDomainFactory {

  /**
   * Creates a domain.
   *
   * @param name the domain name.
   * @param parent the parent domain; null for a root domain.
   * @param plugIns the domain's plug-ins by name; copied.
   * @return the domain.
   */
  public Domain createDomain(final String name, final Domain parent,
    final Map<String, Object> plugIns) {
    return new DefaultDomain(name, parent, plugIns);
  }

  /**
   * A domain with an optional parent and named plug-ins.
   */
  private static final class DefaultDomain implements Domain {

    /** The name. */
    private final String name;

    /** The parent; null for a root domain. */
    private final Domain parent;

    /** The plug-ins by name. */
    private final Map<String, Object> plugIns;

    /**
     * @param name the name.
     * @param parent the parent; null for a root domain.
     * @param plugIns the plug-ins by name.
     */
    DefaultDomain(final String name, final Domain parent,
      final Map<String, Object> plugIns) {
      this.name = name;
      this.parent = parent;
      this.plugIns = new HashMap<String, Object>(plugIns);
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public Domain getRootDomain() {
      return parent == null ? this : parent.getRootDomain();
    }

    @Override
    public Object getPlugIn(final String plugInName) throws DomainException {
      final Object plugIn = plugIns.get(plugInName);

      if (plugIn == null) {
        throw new DomainException("Domain " + name + " has no plug-in " + plugInName);
      }
      return plugIn;
    }
  }
}
