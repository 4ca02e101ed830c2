/*
 * Caps a multi-row read at a given number of results, collecting rows into the supplied ValueList
 * and failing with ReadmultiMaxException once the cap is reached.
 */
package norvora.util.internal.deferredprocessing.impl;

import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.ReadmultiMaxException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.ValueList;

@AccessLevel(value = AccessLevelType.EXTERNAL)
public class DPFailedMessageListSize<T> extends StandardReadmultiOperation<T> {

  /**
   * Instantiate this class with a maximum number of results allowed.
   */
  public DPFailedMessageListSize(int maxListSize, ValueList<T> dtls)
    throws ReadmultiMaxException {

    super(maxListSize, dtls, true);
  }

  /**
   * Throwing here ends the read, so the caller sees an exception rather than a list cut off at the
   * cap.
   */
  public void onMaximumReached() throws ReadmultiMaxException {
    throw new ReadmultiMaxException();
  }

}
