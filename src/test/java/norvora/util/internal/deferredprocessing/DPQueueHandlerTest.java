/*
 * Checks how DPQueueHandler.handleDPError treats a failed message. A message of type DPEnactment
 * is passed to the named callback class, which receives the process name and instance id. A
 * message of any other type is refused with a loggable AppException. A callback class that is
 * unset, cannot be found or does not implement DPCallback each gives an UnrecoverableDPException,
 * and each wraps its own catalogue entry.
 */
package norvora.util.internal.deferredprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.exception.AppException;
import norvora.util.exception.CatEntry;
import norvora.util.internal.deferredprocessing.fact.DPQueueHandlerFactory;
import norvora.util.internal.deferredprocessing.impl.UnrecoverableDPException;
import norvora.util.internal.deferredprocessing.intf.DPQueueHandler;
import norvora.util.internal.deferredprocessing.sample.fact.SampleProcessFactory;
import norvora.util.message.DEFERREDPROCESSING;
import norvora.util.message.INFRASTRUCTURE;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A failed deferred-process message handed to DPQueueHandler.handleDPError.
 */
class DPQueueHandlerTest {

  /**
   * JUnit makes a new test instance for each test method by default, so each test gets its own
   * handler.
   */
  private final DPQueueHandler handler = DPQueueHandlerFactory.newInstance();

  @Test
  void enactmentErrorGoesToTheCallback() throws Exception {
    // kCalls is a static list shared by all tests, so it is cleared here to stop earlier records
    // from counting.
    SampleProcessFactory.kCalls.clear();
    handler.handleDPError("ID:1", "DPEnactment", "SAMPLE", "42",
      SampleProcessFactory.Callback.class.getName());
    // The callback records "processName:instDataID", so this one entry shows that the callback ran
    // once with the message's values.
    assertEquals(List.of("SAMPLE:42"), SampleProcessFactory.kCalls);

    // "InvalidateCache" is a type other than DPEnactment, so the handler refuses the same
    // otherwise-valid arguments.
    final AppException e = assertThrows(AppException.class, () -> handler.handleDPError("ID:1",
      "InvalidateCache", "SAMPLE", "42", SampleProcessFactory.Callback.class.getName()));
    assertTrue(e.equals(INFRASTRUCTURE.ID_ERR_UNREADABLE_MESSAGE));
    assertTrue(e.isLoggable());
  }

  @Test
  void badCallbackClassesGiveTheirErrors() {
    assertCallbackError(null, DEFERREDPROCESSING.ERR_DP_CALLBACK_PROPERTY_NOT_SET);
    assertCallbackError("no.such.Callback", DEFERREDPROCESSING.ERR_DP_CALLBACK_CLASS_NOT_FOUND);
    // Object loads without error but is not a DPCallback, so this case gets an error entry
    // different from the class-not-found case.
    assertCallbackError("java.lang.Object", DEFERREDPROCESSING.ERR_DP_INVALID_CALLBACK_CLASS);
  }

  /**
   * Always sends a DPEnactment message, so only the callback class name decides which error comes
   * back.
   */
  private void assertCallbackError(final String className, final CatEntry entry) {
    final UnrecoverableDPException e = assertThrows(UnrecoverableDPException.class,
      () -> handler.handleDPError("ID:1", "DPEnactment", "SAMPLE", "42", className));
    assertTrue(e.getAppException().equals(entry));
  }
}
