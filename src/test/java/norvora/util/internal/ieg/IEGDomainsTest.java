/*
 * Tests answer types. ClientDomains resolves built-in and application domains to their root
 * domains and options plug-ins, and an unknown name fails with ID_DOMAIN_INITIALIZATION_FAILED.
 * AnswerTypeListCache lists code-table headers as answer types, and IEGUtil treats these, and
 * domains that name a code table, as multi-choice.
 */
package norvora.util.internal.ieg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.DomainOptions;
import norvora.util.exception.AppException;
import norvora.util.internal.ieg.dataaccess.impl.AnswerTypeListCache;
import norvora.util.internal.ieg.domain.impl.ClientDomains;
import norvora.util.internal.ieg.impl.utility.IEGUtil;
import norvora.util.message.IEG;
import norvora.util.transaction.TransactionInfo;

import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Answer types: the built-in and application domains, and code-table answer types.
 */
class IEGDomainsTest {

  @Test
  void findsBuiltInAndApplicationDomains() throws Exception {
    final Domain string = ClientDomains.getDomain("SVR_STRING");
    assertEquals("SVR_STRING", string.getRootDomain().getName());

    final Domain gender = ClientDomains.getDomain("IEG_GENDER");
    // IEG_GENDER is built on the string root domain and carries an options plug-in that names its
    // code table.
    assertEquals("SVR_STRING", gender.getRootDomain().getName());
    assertEquals("Gender",
      ((DomainOptions) gender.getPlugIn("options")).getOption("code-table-name"));
    // IEG_COUNT has no options plug-in, so asking for one throws DomainException.
    assertThrows(DomainException.class,
      () -> ClientDomains.getDomain("IEG_COUNT").getPlugIn("options"));
    assertEquals("SVR_INT32", ClientDomains.getDomain("IEG_COUNT").getRootDomain().getName());

    final AppException unknown = assertThrows(AppException.class,
      () -> ClientDomains.getDomain("NO_SUCH_DOMAIN"));
    assertTrue(unknown.equals(IEG.ID_DOMAIN_INITIALIZATION_FAILED));
  }

  @Test
  void listsCodeTablesAsAnswerTypes() throws Exception {
    TestHost.begin("admin");
    try (Statement statement = TransactionInfo.getInfo().getConnection().createStatement()) {
      // The header row is inserted straight through the transaction's JDBC connection, so the
      // rollback at the end removes it.
      statement.executeUpdate("INSERT INTO CodeTableHeader (tableName, versionNo)"
        + " VALUES ('Colour', 1)");
    }
    // The cache is cleared first so the list is rebuilt and includes the new row.
    AnswerTypeListCache.getInstance().clearAnswerTypesForCodeTables();
    final List<AnswerTypeListCache.QuestionType> types =
      AnswerTypeListCache.getInstance().getListOfAnswerTypesForCodeTables();
    final AnswerTypeListCache.QuestionType colour = types.stream()
      .filter(type -> "Colour".equals(type.getType())).findFirst().get();
    // The code is the table name and version number joined by a slash: Colour and 1 give
    // "Colour/1".
    assertEquals("Colour/1", colour.getCode());

    // A code-table name and a domain whose options name a code table are multi-choice, while plain
    // string domains are not.
    assertTrue(IEGUtil.isQuestionMultiChoice("Colour"));
    assertTrue(IEGUtil.isQuestionMultiChoice("IEG_GENDER"));
    assertFalse(IEGUtil.isQuestionMultiChoice("IEG_NAME"));
    assertFalse(IEGUtil.isQuestionMultiChoice("SVR_STRING"));
    // The cache is cleared again so the list holding the rolled-back row does not reach later
    // tests.
    AnswerTypeListCache.getInstance().clearAnswerTypesForCodeTables();
    TestHost.rollback();
  }
}
