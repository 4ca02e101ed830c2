package norvora.util.type;

/**
 * The kind of a business interface.
 */
public enum BizInterfaceType {
  /** Data access for one entity (table). */
  ENTITY,
  /** A business process, used by other business objects and tools. */
  PROCESS,
  /** A facade, called by the host. */
  FACADE
}
