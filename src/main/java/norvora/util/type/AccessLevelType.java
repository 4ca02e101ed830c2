package norvora.util.type;

/**
 * Access levels of a class.
 */
public enum AccessLevelType {
  /** Open for use outside its own component. */
  EXTERNAL
}
