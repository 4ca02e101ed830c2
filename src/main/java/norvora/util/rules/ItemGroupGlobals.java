package norvora.util.rules;

/**
 * The "Globals" RDO, which every script may use, and the loader of items that no loader fills.
 */
public class ItemGroupGlobals extends ItemGroup {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Name of the Globals RDO. */
  public static final String kGlobalsName = "Globals";

  /** The loader of items whose values are set directly, such as answers. */
  private static final Loader kEmptyLoader = new Loader("");

  /**
   * Creates the Globals group.
   */
  public ItemGroupGlobals() {
    super(kGlobalsName);
  }

  /**
   * @return the loader of items whose values are set directly; its name is "".
   */
  public static Loader getEmptyLoader() {
    return kEmptyLoader;
  }

}
