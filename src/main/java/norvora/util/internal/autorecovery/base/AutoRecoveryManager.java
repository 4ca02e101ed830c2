/*
 * Empty abstract base through which the implementation meets the manager interface.
 */
package norvora.util.internal.autorecovery.base;

public abstract class AutoRecoveryManager
  implements
    norvora.util.internal.autorecovery.intf.AutoRecoveryManager
{

}
