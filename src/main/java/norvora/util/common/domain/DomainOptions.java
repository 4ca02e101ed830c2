package norvora.util.common.domain;

/**
 * The "options" plug-in of a domain: named option values, such as "code-table-name" for a domain
 * whose values are the codes of a code table.
 */
public interface DomainOptions {

  /**
   * @param name the option name.
   * @return the option's value; null when the option is not set.
   */
  String getOption(String name);
}
