package norvora.util.internal.security.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.SecurityGroupDtls;
import norvora.util.internal.security.struct.SecurityGroupDtlsList;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/** 
 * A table keeping track of the names and descriptions of security groups.
 * SecurityRoleGroup records refer to this table by group name.
 * 
 */
public abstract class SecurityGroup implements
  norvora.util.internal.security.intf.SecurityGroup {

  /**
   * 
   * Create a new SecurityGroup record from SecurityGroupDtls.
   * 
   * @param details SecurityGroupDtls holding details of the group to be
   * created.
   * 
   */
  public void insert(SecurityGroupDtls details) throws AppException,
    InformationalException {

    insert$da.execute(null, details);
  }

  /**
   * Auditing defaults to true, so inserts are audited unless the property is set to false. The
   * value is read once, during class initialisation.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityGroupDtls.class, DataAccess.kNoArg2Class, "insert",
      "SecurityGroup", "insert", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroup.insert", true), null,
      true, true));

  /**
   * 
   * Called after the record has been removed; implemented by derived classes.
   * 
   * @param key Details about the record that was removed.
   * 
   */
  protected abstract void postremove(SecurityGroupKey key) throws AppException,
    InformationalException;

  /**
   * 
   * Removes a record based upon the supplied key.
   * 
   * @param key Details about row to remove.
   * 
   */
  public void remove(SecurityGroupKey key) throws AppException,
    InformationalException {

    remove$da.execute(null, key);
    // postremove runs only after the delete has succeeded. If the delete throws, the hook is
    // skipped. SecurityRoleGroup rows refer to groups by name, and this method does not touch them
    // itself.
    postremove(key);
  }

  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityGroupKey.class, DataAccess.kNoArg2Class, "remove",
      "SecurityGroup", "remove", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroup.remove", true), null,
      false));

  /**
   * 
   * Updates the SecurityGroup record keyed by key with values from details.
   * 
   * @param key The key of the group to be modified.
   * 
   * @param details The new field values to be set over this SecurityGroupDtls
   * instance.
   * 
   */
  public void modify(SecurityGroupKey key, SecurityGroupDtls details)
    throws AppException, InformationalException {

    modify$da.execute(null, key, details);
  }

  /**
   * Both the key and the new values are passed, and auditing defaults to true. The property is
   * read once, during class initialisation.
   */
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupDtls.class,
      SecurityGroupKey.class, SecurityGroupDtls.class, "modify",
      "SecurityGroup", "modify", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroup.modify", true), null,
      true, true));

  /**
   * 
   * Reads a SecurityGroup record keyed by {@link SecurityGroupKey }.
   * 
   * @param key The keys used to read a row.
   * @param forUpdate Lock the row for update if set to "true".
   * 
   * @return The record read.
   * 
   */
  public SecurityGroupDtls read(SecurityGroupKey key,
    boolean forUpdate) throws AppException,
    InformationalException {

    final SecurityGroupDtls details = (SecurityGroupDtls) read$da.execute(null,
      key, forUpdate);
    return details;
  }

  /**
   * 
   * Reads a SecurityGroup record keyed by {@link SecurityGroupKey }.
   * 
   * @param notFound NotFoundIndicator - if RecordNotFoundException is to be
   * ignored then notFound will be set "true" and null will be returned
   * otherwise an exception is thrown.
   * 
   * @param key The keys used to read a row.
   * @param forUpdate Lock the row for update if set to "true".
   * 
   * @return The record read.
   * 
   */
  public SecurityGroupDtls read(
    final NotFoundIndicator notFound, final SecurityGroupKey key,
    final boolean forUpdate) throws AppException,
    InformationalException {

    final SecurityGroupDtls details = (SecurityGroupDtls) read$da.execute(
      notFound, key, forUpdate);
    return details;
  }

  /**
   * 
   * Reads a SecurityGroup record keyed by {@link SecurityGroupKey }.
   * 
   * @param key The keys used to read a row.
   * 
   * @return The record read.
   * 
   */
  public SecurityGroupDtls read(SecurityGroupKey key) throws AppException,
    InformationalException {

    // forUpdate is passed as false, so this overload never locks the row. A null notFound makes a
    // missing row raise an exception.
    final SecurityGroupDtls details = (SecurityGroupDtls) read$da.execute(null,
      key, false);
    return details;
  }

  /**
   * 
   * Reads a SecurityGroup record keyed by {@link SecurityGroupKey }.
   * 
   * @param notFound NotFoundIndicator - if RecordNotFoundException is to be
   * ignored then notFound will be set "true" and null will be returned
   * otherwise an exception is thrown.
   * 
   * @param key The keys used to read a row.
   * 
   * @return The record read.
   * 
   */
  public SecurityGroupDtls read(final NotFoundIndicator notFound,
    final SecurityGroupKey key) throws AppException,
    InformationalException {

    final SecurityGroupDtls details = (SecurityGroupDtls) read$da.execute(
      notFound, key, false);
    return details;
  }

  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupDtls.class,
      SecurityGroupKey.class, DataAccess.kNoArg2Class, "read",
      "SecurityGroup", "read", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroup.read", false), null,
      false));

  /**
   * 
   * Reads all SecurityGroup records ordered by the group name attribute.
   * 
   * @param rmop The ReadMultiOperation object to use for reading the read
   * details.
   * 
   */
  public void readAllGroups(ReadmultiOperation<SecurityGroupDtls> rmop)
    throws AppException, InformationalException {

    readAllGroups$da.execute(null, null, rmop, false);
  }

  /**
   * 
   * Reads all SecurityGroup records ordered by the group name attribute.
   * 
   * @return List of SecurityGroupDtls comprising the search results.
   * 
   */
  public SecurityGroupDtlsList readAllGroups() throws AppException,
    InformationalException {

    final SecurityGroupDtlsList vec = new SecurityGroupDtlsList();
    readAllGroups$da.execute(null, null, new StandardReadmultiOperation(0,
      vec.dtls, false), false);
    return vec;
  }

  /**
   * Rows are ordered by groupName alone, as given in the order list. The audit flag defaults to
   * false, so reads are not audited unless the property enables it.
   */
  private static final DataAccess readAllGroups$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "SecurityGroup", "readAllGroups", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroup.readAllGroups", false),
      "groupName", DataAccess.kNoWhereClause));

  /**
   * 
   * Returns all group records not in a role, ordered by group name.
   * 
   * @param roleName WrapperStruct containing a role name.
   * @param rmop ReadMultiOperation object used to fetch the records.
   * 
   */
  public void readGroupsNotInRole(RoleNameWrapperStruct roleName,
    ReadmultiOperation<SecurityGroupDtls> rmop) throws AppException,
    InformationalException {

    readGroupsNotInRole$da.execute(null, roleName, rmop, false);
  }

  /**
   * 
   * Returns all group records not in a role, ordered by group name.
   * 
   * @param roleName WrapperStruct containing a role name.
   * @return List of SecurityGroupDtls comprising the search results.
   * 
   */
  public SecurityGroupDtlsList readGroupsNotInRole(
    RoleNameWrapperStruct roleName) throws AppException, InformationalException {

    final SecurityGroupDtlsList vec = new SecurityGroupDtlsList();
    readGroupsNotInRole$da.execute(null, roleName, new StandardReadmultiOperation(
      0, vec.dtls, false), false);
    return vec;
  }

  /**
   * The NOT EXISTS subquery is correlated on groupName, so each group appears at most once, and a
   * group with no SecurityRoleGroup rows at all is included. For example, with groups A, B and C
   * and only A linked to role R, the result is B and C. A role name that has no links returns
   * every group.
   */
  private static final String readGroupsNotInRole$SQLString = "select groupName, description, versionNo into :groupName, :description, :versionNo from SecurityGroup where not exists ( select groupName from SecurityRoleGroup where SecurityRoleGroup.roleName = :roleName and SecurityGroup.groupName = SecurityRoleGroup.groupName ) ORDER BY groupName; ";
  /**
   * Unlike the property-driven operations above, the audit flag is fixed at false for this
   * statement.
   */
  private static final DataAccess readGroupsNotInRole$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupDtls.class,
      RoleNameWrapperStruct.class, DataAccess.kNoArg2Class, "nsmulti",
      "SecurityGroup", "readGroupsNotInRole", false, readGroupsNotInRole$SQLString));

  /**
   * 
   * Returns all group records in a role, ordered by group name.
   * 
   * @param roleName WrapperStruct containing a role name.
   * @param rmop ReadMultiOperation object used to fetch the records.
   * 
   */
  public void readGroupsInRole(RoleNameWrapperStruct roleName,
    ReadmultiOperation<SecurityGroupDtls> rmop) throws AppException,
    InformationalException {

    readGroupsInRole$da.execute(null, roleName, rmop, false);
  }

  /**
   * 
   * Returns all group records in a role, ordered by group name.
   * 
   * @param roleName WrapperStruct containing a role name.
   * @return List of SecurityGroupDtls comprising the search results.
   * 
   */
  public SecurityGroupDtlsList readGroupsInRole(RoleNameWrapperStruct roleName)
    throws AppException, InformationalException {

    final SecurityGroupDtlsList vec = new SecurityGroupDtlsList();
    readGroupsInRole$da.execute(null, roleName, new StandardReadmultiOperation(
      0, vec.dtls, false), false);
    return vec;
  }

  /**
   * This is an inner join, so a SecurityRoleGroup row whose group is missing from SecurityGroup is
   * dropped, and a group appears once for each matching SecurityRoleGroup row. description and
   * versionNo are unqualified and must stay unique to SecurityGroup to keep the statement
   * unambiguous. For a given role, every SecurityGroup row is returned by exactly one of this
   * query and readGroupsNotInRole.
   */
  private static final String readGroupsInRole$SQLString = "select SecurityRoleGroup.groupName, description, versionNo into :groupName, :description, :versionNo from SecurityGroup, SecurityRoleGroup where SecurityGroup.groupName = SecurityRoleGroup.groupName and SecurityRoleGroup.roleName = :roleName ORDER BY SecurityRoleGroup.groupName ; ";
  private static final DataAccess readGroupsInRole$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupDtls.class,
      RoleNameWrapperStruct.class, DataAccess.kNoArg2Class, "nsmulti",
      "SecurityGroup", "readGroupsInRole", false, readGroupsInRole$SQLString));

}
