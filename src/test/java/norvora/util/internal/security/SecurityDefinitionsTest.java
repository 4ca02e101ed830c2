/*
 * Tests the checks the security definition entities apply on insert and remove, the cascades that
 * removal and renaming carry out on the link tables, and range queries on the authentication and
 * authorisation logs. Each test runs as admin in a transaction that is rolled back afterwards, so
 * every test starts from the same seeded roles, groups, SIDs and FIDs. Refusals are compared by
 * the catalog entry of the AppException thrown, and that comparison also shows the order in which
 * an insert checks its keys.
 */
package norvora.util.internal.security;

import static norvora.util.internal.security.SecurityTestData.sql;
import static norvora.util.internal.security.SecurityTestData.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Calendar;

import norvora.util.TestHost;
import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.struct.LogKey;
import norvora.util.administration.struct.SecurityRoleGroupDetails;
import norvora.util.exception.AppException;
import norvora.util.internal.security.fact.AuthenticationLogFactory;
import norvora.util.internal.security.fact.AuthorisationLogFactory;
import norvora.util.internal.security.fact.SecurityFidSidFactory;
import norvora.util.internal.security.fact.SecurityGroupFactory;
import norvora.util.internal.security.fact.SecurityGroupSidFactory;
import norvora.util.internal.security.fact.SecurityIdentifierFactory;
import norvora.util.internal.security.fact.SecurityRoleFactory;
import norvora.util.internal.security.fact.SecurityRoleGroupFactory;
import norvora.util.internal.security.struct.AuthenticationLogDtls;
import norvora.util.internal.security.struct.AuthorisationLogDtls;
import norvora.util.internal.security.struct.SIDNameDescriptionStruct;
import norvora.util.internal.security.struct.SecurityFidSidDtls;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityGroupSidDtls;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.internal.security.struct.SecurityRoleGroupDtls;
import norvora.util.internal.security.struct.SecurityRoleKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.security.ExternalAccessSecurityFactory;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The integrity rules of the security definitions, and the security logs. */
public class SecurityDefinitionsTest {

  @BeforeEach
  void begin() {
    TestHost.begin("admin");
  }

  @AfterEach
  void end() {
    System.clearProperty(ExternalAccessSecurityFactory.kExternalAccessSecurityProperty);
    TestHost.rollback();
  }

  private static Object refusal(final Executable write) {
    // Fails the test when no AppException is thrown, and otherwise returns its catalog entry for
    // comparison with an INFRASTRUCTURE constant.
    return assertThrows(AppException.class, write).getCatEntry();
  }

  private static Object count(final String table, final String where)
    throws Exception {
    // The table and condition are pasted into the SQL as text, so callers pass literal conditions
    // with quoted values.
    return value("SELECT COUNT(*) FROM " + table + " WHERE " + where);
  }

  @Test
  void roleGroupsThroughTheAdministrationFacade() throws Exception {
    final SecurityRoleGroupDetails role =
      SecurityAdminFactory.newInstance().readSecurityRoleDetails("ADMINROLE");

    // ADMINROLE holds two groups, returned in the order ADMINGROUP then CLERKGROUP.
    assertEquals(2, role.securityGroupDetailsList.dtls.size());
    assertEquals("ADMINGROUP", role.securityGroupDetailsList.dtls.get(0).groupName);
    assertEquals("CLERKGROUP", role.securityGroupDetailsList.dtls.get(1).groupName);
  }

  @Test
  void linksNeedBothEndsAndFidLinksAreOneToOne() throws Exception {
    final SecurityRoleGroupDtls roleGroup = new SecurityRoleGroupDtls();

    roleGroup.roleName = "NOROLE";
    roleGroup.groupName = "NOGROUP";
    // Neither end exists, yet the refusal names the group, so the group is checked before the
    // role.
    assertEquals(INFRASTRUCTURE.ID_NO_GROUP_NAME,
      refusal(() -> SecurityRoleGroupFactory.newInstance().insert(roleGroup)));
    roleGroup.groupName = "ADMINGROUP";
    assertEquals(INFRASTRUCTURE.ID_NO_ROLE_NAME,
      refusal(() -> SecurityRoleGroupFactory.newInstance().insert(roleGroup)));

    final SecurityGroupSidDtls groupSid = new SecurityGroupSidDtls();

    groupSid.groupName = "NOGROUP";
    groupSid.sidName = "NOSID";
    // Group-SID links follow the same order: with both ends missing the group is reported, and the
    // SID only once the group exists.
    assertEquals(INFRASTRUCTURE.ID_NO_GROUP_NAME,
      refusal(() -> SecurityGroupSidFactory.newInstance().insert(groupSid)));
    groupSid.groupName = "ADMINGROUP";
    assertEquals(INFRASTRUCTURE.ID_SID_NOT_FOUND,
      refusal(() -> SecurityGroupSidFactory.newInstance().insert(groupSid)));

    final SecurityFidSidDtls fidSid = new SecurityFidSidDtls();

    fidSid.sidName = "UserAdmin.maintain";
    fidSid.fidName = "otherFid";
    // UserAdmin.maintain already has a FID, so the insert is refused as SID_ALREADY_LINKED before
    // otherFid is looked up, even though otherFid does not exist.
    assertEquals(INFRASTRUCTURE.ID_SID_ALREADY_LINKED,
      refusal(() -> SecurityFidSidFactory.newInstance().insert(fidSid)));
    fidSid.sidName = "Person.viewIncome";
    fidSid.fidName = "maintainUsers";
    // Person.viewIncome has no FID yet, but maintainUsers is already linked to another SID.
    assertEquals(INFRASTRUCTURE.ID_FID_ALREADY_LINKED,
      refusal(() -> SecurityFidSidFactory.newInstance().insert(fidSid)));
    fidSid.fidName = "otherFid";
    // With a free SID and a FID that does not exist, only the FID check fails.
    assertEquals(INFRASTRUCTURE.ID_FID_NOT_FOUND,
      refusal(() -> SecurityFidSidFactory.newInstance().insert(fidSid)));
  }

  @Test
  void rolesInUseStayAndRemovalsTakeTheirLinks() throws Exception {
    final SecurityRoleKey role = new SecurityRoleKey();

    role.roleName = "CLERKROLE";
    // CLERKROLE is held by a Users row, so its removal is refused.
    assertEquals(INFRASTRUCTURE.ID_SECURITY_ROLE_IN_USE,
      refusal(() -> SecurityRoleFactory.newInstance().remove(role)));
    // No user of the Users table holds AUDITROLE; an external user does.
    role.roleName = "AUDITROLE";
    sql("INSERT INTO SecurityRoleGroup (roleName, groupName) VALUES ('AUDITROLE', 'CLERKGROUP')");
    System.setProperty(ExternalAccessSecurityFactory.kExternalAccessSecurityProperty,
      ExternalDirectory.class.getName());
    // With ExternalDirectory configured, the role counts as in use and removal is refused.
    assertEquals(INFRASTRUCTURE.ID_SECURITY_ROLE_IN_USE,
      refusal(() -> SecurityRoleFactory.newInstance().remove(role)));
    System.clearProperty(ExternalAccessSecurityFactory.kExternalAccessSecurityProperty);
    // Once the property is cleared nothing holds AUDITROLE, so removal succeeds and takes with it
    // the role-group link inserted above.
    SecurityRoleFactory.newInstance().remove(role);
    assertEquals(0L, count("SecurityRoleGroup", "roleName = 'AUDITROLE'"));

    final SecurityGroupKey group = new SecurityGroupKey();

    group.groupName = "CLERKGROUP";
    // Removing a group deletes its role-group and group-SID links as well.
    SecurityGroupFactory.newInstance().remove(group);
    assertEquals(0L, count("SecurityRoleGroup", "groupName = 'CLERKGROUP'"));
    assertEquals(0L, count("SecurityGroupSid", "groupName = 'CLERKGROUP'"));
  }

  @Test
  void renameAndRemoveASid() throws Exception {
    final SecurityIdentifierKey key = new SecurityIdentifierKey();
    final SIDNameDescriptionStruct details = new SIDNameDescriptionStruct();

    key.sidName = "UserAdmin.maintain";
    details.sidName = "Users.maintain";
    details.description = "Maintain users and roles";
    details.versionNo = 1;
    // Renaming changes the key itself: the old row is gone, versionNo goes from 1 to 2, and the
    // group and FID links follow the new name.
    SecurityIdentifierFactory.newInstance().modifyNameAndDescription(key, details);
    assertEquals(0L, count("SecurityIdentifier", "sidName = 'UserAdmin.maintain'"));
    assertEquals(2, value("SELECT versionNo FROM SecurityIdentifier"
      + " WHERE sidName = 'Users.maintain'"));
    assertEquals(1L, count("SecurityGroupSid", "sidName = 'Users.maintain'"));
    assertEquals(1L, count("SecurityFidSid", "sidName = 'Users.maintain'"));

    // The same key object is passed again, and afterwards no group or FID link is left under the
    // new name.
    SecurityIdentifierFactory.newInstance().remove(key);
    assertEquals(0L, count("SecurityGroupSid", "sidName = 'Users.maintain'"));
    assertEquals(0L, count("SecurityFidSid", "sidName = 'Users.maintain'"));
  }

  @Test
  void securityLogsByTimeRange() throws Exception {
    for (final String status : new String[] {"LOGIN", "BADPWD"}) {
      final AuthenticationLogDtls entry = new AuthenticationLogDtls();

      entry.logID = UniqueID.nextUniqueID();
      entry.timeEntered = DateTime.getCurrentDateTime();
      entry.userName = "admin";
      entry.loginStatus = status;
      // Two authentication entries, LOGIN and BADPWD, are written at the current time.
      AuthenticationLogFactory.newInstance().insert(entry);
    }
    final AuthorisationLogDtls refusal = new AuthorisationLogDtls();

    refusal.logID = UniqueID.nextUniqueID();
    refusal.timeEntered = DateTime.getCurrentDateTime();
    refusal.userName = "admin";
    refusal.identifierName = "Person.viewIncome";
    AuthorisationLogFactory.newInstance().insert(refusal);

    final LogKey range = new LogKey();

    // A window from one minute ago to one minute ahead holds all three entries just written.
    range.startTime = minutesFromNow(-1);
    range.endTime = minutesFromNow(1);
    assertEquals(2, AuthenticationLogFactory.newInstance().readmulti(range).dtls.size());
    assertEquals(2, AuthenticationLogFactory.newInstance().countEntries(range).count);
    assertEquals("Person.viewIncome", AuthorisationLogFactory.newInstance()
      .readmulti(range).dtls.get(0).identifierName);
    // A window lying wholly in the future finds none.
    range.startTime = minutesFromNow(1);
    range.endTime = minutesFromNow(2);
    assertEquals(0, AuthorisationLogFactory.newInstance().countEntries(range).count);
  }

  private static DateTime minutesFromNow(final int minutes) {
    // Calendar.add carries over into hours and days, so the offset still works near the end of an
    // hour.
    final Calendar time = Calendar.getInstance();

    time.add(Calendar.MINUTE, minutes);
    return new DateTime(time);
  }
}
