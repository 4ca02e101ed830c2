/*
 * Covers the batch entities: stored requests with their parameters, listings in the order their
 * queries set, version checks on error codes, and a process search that uses only the criteria
 * flagged as known. Every test runs as user batch in a unit of work that is rolled back
 * afterwards, so the fixed ids and names reused here do not collide between tests.
 */
package norvora.util.internal.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.administration.struct.BatchErrorCodesDetails;
import norvora.util.exception.AppException;
import norvora.util.internal.batch.fact.BatchErrorCodesFactory;
import norvora.util.internal.batch.fact.BatchParamValueFactory;
import norvora.util.internal.batch.fact.BatchProcDefFactory;
import norvora.util.internal.batch.fact.BatchProcDescFactory;
import norvora.util.internal.batch.fact.BatchProcDescTranslationFactory;
import norvora.util.internal.batch.fact.BatchProcRequestFactory;
import norvora.util.internal.batch.intf.BatchErrorCodes;
import norvora.util.internal.batch.struct.BatchErrorCodesDtls;
import norvora.util.internal.batch.struct.BatchErrorCodesKey;
import norvora.util.internal.batch.struct.BatchParamValueDtls;
import norvora.util.internal.batch.struct.BatchParamValueReadmultiKey1;
import norvora.util.internal.batch.struct.BatchProcDefDetails;
import norvora.util.internal.batch.struct.BatchProcDescDtls;
import norvora.util.internal.batch.struct.BatchProcDescTranslationDtls;
import norvora.util.internal.batch.struct.BatchProcRequestDtls;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiDetails1;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiKey1;
import norvora.util.internal.batch.struct.BatchProcSearchKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

import java.sql.PreparedStatement;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BatchTest {

  @BeforeEach
  void begin() {
    TestHost.begin("batch");
  }

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  /**
   * Inserts a NIGHTLY request together with one date parameter under the same id, so values can be
   * found by processRequestId. The value is built from the id: 3 gives 2024-01-03, and only
   * single-digit ids give that form.
   */
  private static void request(final long id, final String user,
    final DateTime time) throws Exception {
    final BatchProcRequestDtls dtls = new BatchProcRequestDtls();
    dtls.processRequestId = id;
    dtls.processDefName = "NIGHTLY";
    dtls.username = user;
    dtls.timeRequested = time;
    BatchProcRequestFactory.newInstance().insert(dtls);
    final BatchParamValueDtls value = new BatchParamValueDtls();
    value.processRequestId = id;
    value.paramName = "date";
    value.paramValue = "2024-01-0" + id;
    BatchParamValueFactory.newInstance().insert(value);
  }

  @Test
  void requestsWithParametersAreStoredAndListed() throws Exception {
    final DateTime now = DateTime.getCurrentDateTime();
    // All three requests share one timestamp and ann's are inserted as 2 then 1, so the "1 2"
    // order can only come from the id tie-break.
    request(2, "ann", now);
    request(1, "ann", now);
    request(3, "bob", now);

    final BatchProcRequestReadmultiKey1 user = new BatchProcRequestReadmultiKey1();
    user.username = "ann";
    // Ordered by time requested, then id.
    assertEquals("1 2", BatchProcRequestFactory.newInstance().readmultiuserid(user).dtls
      .stream().map((BatchProcRequestReadmultiDetails1 r) -> "" + r.processRequestId)
      .collect(Collectors.joining(" ")));
    // Request 3 belongs to bob, and reading values by request id alone still returns its single
    // parameter.
    final BatchParamValueReadmultiKey1 values = new BatchParamValueReadmultiKey1();
    values.processRequestId = 3;
    assertEquals("2024-01-03",
      BatchParamValueFactory.newInstance().readmulti(values).dtls.get(0).paramValue);
  }

  @Test
  void errorCodesListInIdOrderAndKeepTheirVersion() throws Exception {
    final BatchErrorCodes codes = BatchErrorCodesFactory.newInstance();
    // One dtls object is reused: after the first insert its id and code are overwritten and it is
    // inserted again as E1, both rows with version 1.
    final BatchErrorCodesDtls dtls = new BatchErrorCodesDtls();
    dtls.errorCodeID = "E2";
    dtls.errorCode = 20;
    dtls.versionNo = 1;
    codes.insert(dtls);
    dtls.errorCodeID = "E1";
    dtls.errorCode = 10;
    codes.insert(dtls);

    final BatchErrorCodesKey key = new BatchErrorCodesKey();
    key.errorCodeID = "E1";
    // The modify on E1 carries version 1, which matches the stored row, so it succeeds and E1
    // moves to version 2 while E2 stays at 1. The listing puts E1 before E2 by id, although E2 was
    // inserted first.
    dtls.errorCode = 11;
    codes.modify(key, dtls);
    assertEquals("E1=11/2 E2=20/1", codes.getAllErrorCodes().dtls.stream()
      .map((BatchErrorCodesDetails d) -> d.errorCodeID + "=" + d.errorCode + "/" + d.versionNo)
      .collect(Collectors.joining(" ")));
    // Setting dtls back to version 1, which is now behind the stored 2, makes the same modify fail
    // with ID_RECORD_CHANGED.
    dtls.versionNo = 1;
    final AppException stale = assertThrows(AppException.class, () -> codes.modify(key, dtls));
    assertTrue(stale.equals(INFRASTRUCTURE.ID_RECORD_CHANGED));
  }

  /** Definitions come from deployment data; the entity has no insert. */
  @Test
  void processSearchUsesOnlyTheCriteriaMarkedKnown() throws Exception {
    // Writes with plain JDBC on the current unit of work's connection, so these rows go away with
    // its rollback.
    try (PreparedStatement insert = TransactionInfo.getInfo().getConnection()
      .prepareStatement("INSERT INTO BatchProcDef (processDefName) VALUES (?)")) {
      for (final String name : new String[] {"NightlyRun", "Purge"}) {
        insert.setString(1, name);
        insert.executeUpdate();
      }
    }
    // Only Purge gets a description and a French translation; NightlyRun has neither, so it can
    // only match by name.
    final BatchProcDescDtls desc = new BatchProcDescDtls();
    desc.processDefName = "Purge";
    desc.processLongName = "Purge old rows";
    desc.batchType = "B";
    BatchProcDescFactory.newInstance().insert(desc);
    final BatchProcDescTranslationDtls translation = new BatchProcDescTranslationDtls();
    translation.processDefName = "Purge";
    translation.localeIdentifier = "fr";
    translation.processLongName = "Purger";
    translation.description = "";
    BatchProcDescTranslationFactory.newInstance().insert(translation);

    // Both patterns are set, but only the name indicator is '0' at first, so only %run% is used;
    // it finds NightlyRun, which shows the match ignores case. Setting the display-name indicator
    // to '0' as well adds Purge, because %old% matches "Purge old rows".
    final BatchProcSearchKey search = new BatchProcSearchKey();
    search.batchProcDefName = "%run%";
    search.batchProcDefDisplayName = "%old%";
    search.batchProcDefNameUnKnownInd = '0';
    assertEquals("NightlyRun", names(search, false));
    search.batchProcDefDpUnKnownInd = '0';
    assertEquals("NightlyRun Purge:Purge old rows/B", names(search, false));

    // The translation search keeps only the asked and default locales.
    search.batchProcDefDisplayName = "%purg%";
    // %purg% matches the fr text Purger. NightlyRun still matches %run% but has no translation
    // row, and this search leaves it out.
    search.localeId = "fr";
    search.defaultLocale = "en";
    assertEquals("Purge:Purger/fr", names(search, true));
  }

  /**
   * Renders each row as its name, followed by :display name, /batch type and /locale, each only
   * when non-empty. Rows are sorted so the expected string does not depend on query order; for
   * example, Purge translated to Purger in fr gives Purge:Purger/fr.
   */
  private static String names(final BatchProcSearchKey search,
    final boolean translated) throws Exception {
    return (translated
      ? BatchProcDefFactory.newInstance().readProcessByNameOrDescTranslation(search)
      : BatchProcDefFactory.newInstance().readProcessByNameOrDesc(search)).dtls.stream()
      .map((BatchProcDefDetails d) -> d.batchProcessDefinition
        + (d.batchProcessDefDisplayName.isEmpty() ? "" : ":" + d.batchProcessDefDisplayName)
        + (d.batchType.isEmpty() ? "" : "/" + d.batchType)
        + (d.localeIdentifier.isEmpty() ? "" : "/" + d.localeIdentifier))
      .sorted().collect(Collectors.joining(" "));
  }
}
