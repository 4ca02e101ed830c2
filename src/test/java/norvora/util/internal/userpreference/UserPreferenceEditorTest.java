/*
 * Tests the user preference editor for the current user. Before all tests, two defaults are
 * inserted into the DefaultPreferences set and users ann and bob are added, then committed so
 * every later transaction sees them. The tests read preferences, update one, which moves the user
 * onto a set of their own, list all preferences, and reset the user back to the defaults. They
 * also check that an unknown name fails and how the external-user flag follows the program user
 * type.
 */
package norvora.util.internal.userpreference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.internal.misc.impl.UsersDataAccess;
import norvora.util.internal.userpreference.fact.UserPreferenceEditorFactory;
import norvora.util.internal.userpreference.fact.UserPreferenceInfoFactory;
import norvora.util.internal.userpreference.intf.UserPreferenceEditor;
import norvora.util.internal.userpreference.struct.ResetUserPreferences;
import norvora.util.internal.userpreference.struct.UserPreferenceDetailsAndUserType;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtls;
import norvora.util.internal.userpreference.struct.UserPreferenceName;
import norvora.util.internal.userpreference.struct.UserPreferenceXML;
import norvora.util.message.USERPREFERENCE;
import norvora.util.transaction.TransactionInfo;

import java.sql.PreparedStatement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UserPreferenceEditorTest {

  @BeforeAll
  static void defaultsAndUsers() throws Exception {
    TestHost.begin("setup");
    // Only ed.colour carries clientCached; ed.size has just a value.
    insertDefault("ed.colour", "<Preference name=\"ed.colour\" clientCached=\"true\">"
      + "<value>blue</value></Preference>");
    insertDefault("ed.size", "<Preference name=\"ed.size\"><value>10</value></Preference>");
    // Users are inserted with SQL and start at VERSIONNO 1 with no preference set of their own.
    try (PreparedStatement s = TransactionInfo.getInfo().getConnection().prepareStatement(
      "INSERT INTO USERS (USERNAME, UPPERUSERNAME, VERSIONNO) VALUES (?, ?, 1)")) {
      for (final String user : new String[] {"ann", "bob"}) {
        s.setString(1, user);
        s.setString(2, user.toUpperCase());
        s.executeUpdate();
      }
    }
    TestHost.commit();
  }

  @Test
  void userChangesAPreferenceSeesAllOfThemAndResets() throws Exception {
    TestHost.begin("ann");
    final UserPreferenceEditor editor = UserPreferenceEditorFactory.newInstance();
    assertEquals("blue", value(editor, "ed.colour"));

    final UserPreferenceXML change = new UserPreferenceXML();
    // The change names only ed.colour, so ed.size must still come from the defaults afterwards.
    change.userPrefXML = "<PreferenceSet><Preference name=\"ed.colour\"><value>red</value>"
      + "</Preference></PreferenceSet>";
    // A new ResetUserPreferences leaves the reset flag unset, so the XML is applied instead of
    // resetting.
    editor.updateUserPreferencesForCurrentUser(change, new ResetUserPreferences());
    TestHost.commit();

    TestHost.begin("ann");
    // The user on the default set got a set of their own.
    assertNotEquals("DefaultPreferences", UsersDataAccess.getUserPreferenceSet("ann"));
    assertEquals("red", value(editor, "ed.colour"));
    final String all = editor.getAllUserPreferencesForCurrentUser().userPrefXML;
    assertTrue(all.contains("<value>red</value>"), all);
    // ed.size was never changed and still reads 10, and the full listing includes a title element
    // for it.
    assertTrue(all.contains("<value>10</value>") && all.contains("<title>ed.size</title>"), all);

    final ResetUserPreferences reset = new ResetUserPreferences();
    reset.resetUserPreferences = true;
    // With reset set, the empty XML is ignored and the user goes back to DefaultPreferences, as
    // the next transaction checks.
    editor.updateUserPreferencesForCurrentUser(new UserPreferenceXML(), reset);
    TestHost.commit();

    TestHost.begin("ann");
    assertEquals("DefaultPreferences", UsersDataAccess.getUserPreferenceSet("ann"));
    assertEquals("blue", value(editor, "ed.colour"));
    TestHost.commit();
  }

  @Test
  void preferenceDefinedNowhereFails() {
    TestHost.begin("bob");
    final AppException e = assertThrows(AppException.class,
      () -> value(UserPreferenceEditorFactory.newInstance(), "ed.nosuch"));
    // Rolling back before the assertion closes the transaction even if the check fails.
    TestHost.rollback();
    assertEquals(USERPREFERENCE.ID_PREFERENCE_NOT_DEFINED, e.getCatEntry());
  }

  @Test
  void anyUserTypeButInternalIsExternal() throws Exception {
    TestHost.begin("bob");
    final UserPreferenceEditor editor = UserPreferenceEditorFactory.newInstance();
    final UserPreferenceDetailsAndUserType both = editor.getPreferencesAndUserTypeForCurrentUser();
    // bob has no program user type set yet, and is reported as not external.
    assertFalse(both.externalUserInd.externalUserInd);
    assertTrue(both.userPreferenceXML.userPrefXML.contains("<value>blue</value>"));

    // Setting the type to EXTERNAL on the live transaction changes the answer without a new
    // transaction.
    TransactionInfo.getInfo().setProgramUserType("EXTERNAL");
    assertTrue(editor.isCurrentUserExternal().externalUserInd);
    TestHost.rollback();
  }

  /**
   * Looks up one preference by name for the current user and returns only its value text.
   */
  private static String value(final UserPreferenceEditor editor, final String name)
    throws Exception {
    final UserPreferenceName key = new UserPreferenceName();
    key.name = name;
    return editor.getUserPreferenceForCurrentUser(key).value;
  }

  /**
   * Inserts a preference into the DefaultPreferences set through the info factory.
   */
  private static void insertDefault(final String name, final String xml) throws Exception {
    final UserPreferenceInfoDtls dtls = new UserPreferenceInfoDtls();
    dtls.userPrefSetId = "DefaultPreferences";
    dtls.userPrefName = name;
    dtls.userPrefXML = xml;
    UserPreferenceInfoFactory.newInstance().insertUserPreference(dtls);
  }
}
