package norvora.util.common.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the default {@link DomainOptions} plug-ins.
 */
public class DefaultDomainOptionsFactory {

  /**
   * Creates an options plug-in.
   *
   * @param options the option values by name; copied.
   * @return the options plug-in.
   */
  public DomainOptions createOptions(final Map<String, String> options) {
    final Map<String, String> values = new HashMap<String, String>(options);

    return new DomainOptions() {
      @Override
      public String getOption(final String name) {
        return values.get(name);
      }
    };
  }
}
