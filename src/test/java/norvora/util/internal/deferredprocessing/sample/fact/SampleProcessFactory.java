package norvora.util.internal.deferredprocessing.sample.fact;

import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.exception.AppException;
import norvora.util.internal.deferredprocessing.sample.intf.SampleProcess;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out the sample business object; it records each run ("user:instDataID") and each
 * callback ("processName:instDataID").
 */
public final class SampleProcessFactory implements SampleProcess {

  /** The runs and callbacks so far. */
  public static final List<String> kCalls = new ArrayList<String>();

  /** @return a sample business object. */
  public static SampleProcess newInstance() {
    return new SampleProcessFactory();
  }

  @Override
  public void run(final long ticketID, final long instDataID, final boolean flag) {
    kCalls.add(TransactionInfo.getProgramUser() + ":" + instDataID);
  }

  @Override
  public void fail(final long ticketID, final long instDataID, final boolean flag)
    throws AppException {
    throw new AppException(INFRASTRUCTURE.ID_UNHANDLED).arg("sample failure");
  }

  /** The sample DP callback. */
  public static final class Callback implements DPCallback {

    @Override
    public void dpHandleError(final String processName, final long instDataID) {
      kCalls.add(processName + ":" + instDataID);
    }
  }
}
