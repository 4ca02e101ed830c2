/*
 * Hands out a CTDisplayName: a non-null object from ProcessFactory.getInstance for that interface
 * wins; otherwise a new instance of this subclass goes through ProcessFactory.useInstance.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CTDisplayNameFactory
      extends norvora.util.internal.codetable.base.CTDisplayName {

  /**
   * Private, so only newInstance creates this subclass.
   */
  private CTDisplayNameFactory() {

  }

  public static norvora.util.internal.codetable.intf.CTDisplayName newInstance() {

    norvora.util.internal.codetable.intf.CTDisplayName result = (norvora.util.internal.codetable.intf.CTDisplayName) ProcessFactory
        .getInstance(
            norvora.util.internal.codetable.intf.CTDisplayName.class);

    if (result == null) {

      result = (norvora.util.internal.codetable.intf.CTDisplayName) ProcessFactory
          .useInstance(new CTDisplayNameFactory());
    }

    return result;
  }
}
