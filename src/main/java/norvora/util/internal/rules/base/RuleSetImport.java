package norvora.util.internal.rules.base;

/**
 * Business logic interface for managing rule set meta data that is required for
 * import.
 */
public abstract class RuleSetImport implements norvora.util.internal.rules.intf.RuleSetImport {

}
