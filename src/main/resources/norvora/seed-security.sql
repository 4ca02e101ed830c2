-- Security definitions, users and the APPLICATION_CODE code table for the security jobs.
-- Roles hold SIDs through groups: ADMINROLE holds both groups, CLERKROLE only CLERKGROUP;
-- AUDITROLE is held by no user. UserAdmin.maintain is a FUNCTION SID securing the FID
-- norvora.admin.maintainUsers; Person.viewIncome is a FIELD SID securing the income field.
INSERT INTO SecurityRole (roleName, versionNo, LASTWRITTEN) VALUES ('ADMINROLE', 1, LOCALTIMESTAMP);
INSERT INTO SecurityRole (roleName, versionNo, LASTWRITTEN) VALUES ('CLERKROLE', 1, LOCALTIMESTAMP);
INSERT INTO SecurityRole (roleName, versionNo, LASTWRITTEN) VALUES ('AUDITROLE', 1, LOCALTIMESTAMP);
INSERT INTO SecurityGroup (groupName, description, versionNo, LASTWRITTEN)
  VALUES ('ADMINGROUP', 'Administration', 1, LOCALTIMESTAMP);
INSERT INTO SecurityGroup (groupName, description, versionNo, LASTWRITTEN)
  VALUES ('CLERKGROUP', 'Case work', 1, LOCALTIMESTAMP);
INSERT INTO SecurityRoleGroup (roleName, groupName, LASTWRITTEN) VALUES ('ADMINROLE', 'ADMINGROUP', LOCALTIMESTAMP);
INSERT INTO SecurityRoleGroup (roleName, groupName, LASTWRITTEN) VALUES ('ADMINROLE', 'CLERKGROUP', LOCALTIMESTAMP);
INSERT INTO SecurityRoleGroup (roleName, groupName, LASTWRITTEN) VALUES ('CLERKROLE', 'CLERKGROUP', LOCALTIMESTAMP);
INSERT INTO SecurityIdentifier (sidName, sidType, description, versionNo, LASTWRITTEN)
  VALUES ('UserAdmin.maintain', 'FUNCTION', 'Maintain users', 1, LOCALTIMESTAMP);
INSERT INTO SecurityIdentifier (sidName, sidType, description, versionNo, LASTWRITTEN)
  VALUES ('Person.viewIncome', 'FIELD', 'See a person''s income', 1, LOCALTIMESTAMP);
INSERT INTO SecurityGroupSid (groupName, sidName, LASTWRITTEN) VALUES ('ADMINGROUP', 'UserAdmin.maintain', LOCALTIMESTAMP);
INSERT INTO SecurityGroupSid (groupName, sidName, LASTWRITTEN) VALUES ('CLERKGROUP', 'Person.viewIncome', LOCALTIMESTAMP);
INSERT INTO FunctionIdentifier (fidName, fidEnabled, description, codePackage, projectPackage, LASTWRITTEN)
  VALUES ('maintainUsers', '1', 'User maintenance', 'admin', 'norvora', LOCALTIMESTAMP);
INSERT INTO SecurityFidSid (sidName, fidName, LASTWRITTEN) VALUES ('UserAdmin.maintain', 'maintainUsers', LOCALTIMESTAMP);
INSERT INTO FieldLevelSecurity (operationName, fieldName, sidName, versionNo, LASTWRITTEN)
  VALUES ('PersonFacade.readPerson', 'income', 'Person.viewIncome', 1, LOCALTIMESTAMP);
INSERT INTO FieldLevelSecurity (operationName, fieldName, sidName, versionNo, LASTWRITTEN)
  VALUES ('PersonFacade.readPerson', 'name', NULL, 1, LOCALTIMESTAMP);
-- Users. Passwords are stored as the authenticator compares them: as typed while
-- norvora.security.hash.upgrade is off (the default); upperUserName is UPPER(userName).
-- admin / admin-pass: no restrictions. clerk / clerk-pass: the password is changed every 30 days
-- and was changed 26 days before the database was set up; login ID
-- C.Clerk when alternate logins are on. disabled / disabled-pass: account disabled.
-- weekend / weekend-pass: logs in on Saturdays and Sundays only.
INSERT INTO Users (userName, password, pwdChangeEveryXDay, passwordChanged, loginFailures, roleName,
  applicationCode, accountEnabled, passwordExpiryDate, lastSuccessLogin, loginRestrictions,
  loginTimeFrom, loginTimeTo, loginDaySun, loginDayMon, loginDayTues, loginDayWed, loginDayThurs,
  loginDayFri, loginDaySat, pwdChangeAfterXLog, logsSincePWDChange, ctiEnabled, defaultLocale,
  userPrefSetID, title, firstname, surname, upperUserName, versionNo, LASTWRITTEN)
  VALUES ('admin', 'admin-pass', 0, CURRENT_DATE, 0, 'ADMINROLE', 'ADMINAPP', '1', NULL, NULL, '0',
  NULL, NULL, '1', '1', '1', '1', '1', '1', '1', 0, 0, '0', 'en', NULL, NULL, 'Ada', 'Admin',
  'ADMIN', 1, LOCALTIMESTAMP);
INSERT INTO Users (userName, password, pwdChangeEveryXDay, passwordChanged, loginFailures, roleName,
  applicationCode, accountEnabled, passwordExpiryDate, lastSuccessLogin, loginRestrictions,
  loginTimeFrom, loginTimeTo, loginDaySun, loginDayMon, loginDayTues, loginDayWed, loginDayThurs,
  loginDayFri, loginDaySat, pwdChangeAfterXLog, logsSincePWDChange, ctiEnabled, defaultLocale,
  userPrefSetID, title, firstname, surname, upperUserName, versionNo, LASTWRITTEN)
  VALUES ('clerk', 'clerk-pass', 30, DATEADD(DAY, -26, CURRENT_DATE), 0, 'CLERKROLE', 'CLERKAPP', '1',
  NULL, NULL, '0', NULL, NULL, '1', '1', '1', '1', '1', '1', '1', 0, 0, '0', 'en', NULL, NULL,
  'Carl', 'Clerk', 'CLERK', 1, LOCALTIMESTAMP);
INSERT INTO Users (userName, password, pwdChangeEveryXDay, passwordChanged, loginFailures, roleName,
  applicationCode, accountEnabled, passwordExpiryDate, lastSuccessLogin, loginRestrictions,
  loginTimeFrom, loginTimeTo, loginDaySun, loginDayMon, loginDayTues, loginDayWed, loginDayThurs,
  loginDayFri, loginDaySat, pwdChangeAfterXLog, logsSincePWDChange, ctiEnabled, defaultLocale,
  userPrefSetID, title, firstname, surname, upperUserName, versionNo, LASTWRITTEN)
  VALUES ('disabled', 'disabled-pass', 0, CURRENT_DATE, 0, 'CLERKROLE', NULL, '0', NULL, NULL, '0',
  NULL, NULL, '1', '1', '1', '1', '1', '1', '1', 0, 0, '0', 'en', NULL, NULL, 'Dora', 'Disabled',
  'DISABLED', 1, LOCALTIMESTAMP);
INSERT INTO Users (userName, password, pwdChangeEveryXDay, passwordChanged, loginFailures, roleName,
  applicationCode, accountEnabled, passwordExpiryDate, lastSuccessLogin, loginRestrictions,
  loginTimeFrom, loginTimeTo, loginDaySun, loginDayMon, loginDayTues, loginDayWed, loginDayThurs,
  loginDayFri, loginDaySat, pwdChangeAfterXLog, logsSincePWDChange, ctiEnabled, defaultLocale,
  userPrefSetID, title, firstname, surname, upperUserName, versionNo, LASTWRITTEN)
  VALUES ('weekend', 'weekend-pass', 0, CURRENT_DATE, 0, 'CLERKROLE', NULL, '1', NULL, NULL, '1',
  NULL, NULL, '1', '0', '0', '0', '0', '0', '1', 0, 0, '0', 'en', NULL, NULL, 'Wes', 'Weekend',
  'WEEKEND', 1, LOCALTIMESTAMP);
INSERT INTO ExtendedUsersInfo (userName, loginID, upperLoginID, versionNo, LASTWRITTEN)
  VALUES ('clerk', 'C.Clerk', 'C.CLERK', 1, LOCALTIMESTAMP);
-- APPLICATION_CODE: a user's application; the item text is the application's home page ID.
-- ADMINAPP is the default for users without an application code.
INSERT INTO CodeTableHeader (tableName, timeEntered, defaultCode, parentCodetable, versionNo, LASTWRITTEN)
  VALUES ('APPLICATION_CODE', LOCALTIMESTAMP, 'ADMINAPP', NULL, 1, LOCALTIMESTAMP);
INSERT INTO CodeTableItem (tableName, code, description, annotation, isEnabled, sortOrder,
  localeIdentifier, parentCode, comments, versionNo, LASTWRITTEN)
  VALUES ('APPLICATION_CODE', 'ADMINAPP', 'AdminHome', NULL, '1', 1, 'en', NULL, NULL, 1, LOCALTIMESTAMP);
INSERT INTO CodeTableItem (tableName, code, description, annotation, isEnabled, sortOrder,
  localeIdentifier, parentCode, comments, versionNo, LASTWRITTEN)
  VALUES ('APPLICATION_CODE', 'CLERKAPP', 'ClerkHome', NULL, '1', 2, 'en', NULL, NULL, 1, LOCALTIMESTAMP);
