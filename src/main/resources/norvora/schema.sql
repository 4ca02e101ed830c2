-- One table per entity: columns from the entity's Dtls struct in declaration order, primary key
-- from its Key struct where it has one, and LASTWRITTEN, the time of the last write.
-- Needs NON_KEYWORDS=VALUE,KEY in the JDBC URL (columns Properties.value, BatchGroupTranslation.key).

CREATE TABLE AppResource (
  name VARCHAR,
  contentType VARCHAR,
  contentDisposition VARCHAR,
  content BLOB,
  internal CHAR(1),
  resourceID BIGINT,
  description VARCHAR,
  category VARCHAR,
  localeIdentifier VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (resourceID)
);

CREATE TABLE AuditTrail (
  timeEntered TIMESTAMP,
  userId VARCHAR,
  tableName VARCHAR,
  programName VARCHAR,
  tranType VARCHAR,
  keyInfo VARCHAR,
  detailInfo VARCHAR,
  opType CHAR(1),
  isCompressed CHAR(1),
  LASTWRITTEN TIMESTAMP
);

CREATE TABLE AuthenticationLog (
  timeEntered TIMESTAMP,
  userName VARCHAR,
  loginFailures INT,
  lastLogin TIMESTAMP,
  loginStatus VARCHAR,
  logID BIGINT,
  altLogin CHAR(1),
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (timeEntered, logID)
);

CREATE TABLE AuthorisationLog (
  timeEntered TIMESTAMP,
  userName VARCHAR,
  logID BIGINT,
  identifierName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (logID)
);

CREATE TABLE AutoRecovery (
  autoRecoveryID BIGINT,
  foregroundPageData VARCHAR,
  foregroundPage VARCHAR,
  username VARCHAR,
  lastUpdatedDateTime TIMESTAMP,
  backgroundTD VARCHAR,
  sequenceNo INT,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (autoRecoveryID)
);

CREATE TABLE BatchErrorCodes (
  errorCodeID VARCHAR,
  errorCode INT,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (errorCodeID)
);

CREATE TABLE BatchGroupDesc (
  groupId BIGINT,
  groupName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupId)
);

CREATE TABLE BatchGroupTranslation (
  localeIdentifier VARCHAR,
  key BIGINT,
  localeText VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (localeIdentifier, key)
);

CREATE TABLE BatchGrpGrpAssoc (
  groupId BIGINT,
  childGroupId BIGINT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupId, childGroupId)
);

CREATE TABLE BatchParamDef (
  paramName VARCHAR,
  processDefName VARCHAR,
  paramType VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (paramName, processDefName)
);

CREATE TABLE BatchParamDesc (
  paramName VARCHAR,
  processDefName VARCHAR,
  description VARCHAR,
  defaultValue VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (paramName, processDefName)
);

CREATE TABLE BatchParamDescTranslation (
  localeIdentifier VARCHAR,
  processDefName VARCHAR,
  paramName VARCHAR,
  description VARCHAR,
  paramLongName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (localeIdentifier, processDefName, paramName)
);

CREATE TABLE BatchParamValue (
  paramName VARCHAR,
  processRequestId BIGINT,
  paramValue VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (paramName, processRequestId)
);

CREATE TABLE BatchProcDef (
  processDefName VARCHAR,
  appName VARCHAR,
  className VARCHAR,
  opName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (processDefName)
);

CREATE TABLE BatchProcDesc (
  processDefName VARCHAR,
  processLongName VARCHAR,
  description VARCHAR,
  batchType VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (processDefName)
);

CREATE TABLE BatchProcDescTranslation (
  localeIdentifier VARCHAR,
  processDefName VARCHAR,
  description VARCHAR,
  processLongName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (localeIdentifier, processDefName)
);

CREATE TABLE BatchProcGrpAssoc (
  groupId BIGINT,
  processDefName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupId, processDefName)
);

CREATE TABLE BatchProcRequest (
  processRequestId BIGINT,
  processDefName VARCHAR,
  username VARCHAR,
  timeRequested TIMESTAMP,
  priority VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (processRequestId)
);

CREATE TABLE CacheVersion (
  cacheName VARCHAR,
  cacheVersionNumber BIGINT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (cacheName)
);

CREATE TABLE CodeTableData (
  tableName VARCHAR,
  localeIdentifier VARCHAR,
  comments VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (tableName, localeIdentifier)
);

CREATE TABLE CodeTableHeader (
  tableName VARCHAR,
  timeEntered TIMESTAMP,
  defaultCode VARCHAR,
  parentCodetable VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (tableName)
);

CREATE TABLE CodeTableHierarchy (
  hierarchyName VARCHAR,
  description VARCHAR,
  codetable VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (hierarchyName)
);

CREATE TABLE CodeTableItem (
  tableName VARCHAR,
  code VARCHAR,
  description VARCHAR,
  annotation VARCHAR,
  isEnabled CHAR(1),
  sortOrder INT,
  localeIdentifier VARCHAR,
  parentCode VARCHAR,
  comments VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (tableName, code, localeIdentifier)
);

CREATE TABLE CTDisplayName (
  tableName VARCHAR,
  localeIdentifier VARCHAR,
  text VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (tableName, localeIdentifier)
);

CREATE TABLE DPErrorInformation (
  instDataID BIGINT,
  exceptionDesc VARCHAR,
  overFlowInd CHAR(1),
  processName VARCHAR,
  invocationTime TIMESTAMP,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (instDataID)
);

CREATE TABLE DPErrorInformationOverflow (
  instDataID BIGINT,
  exceptionDesc VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (instDataID)
);

CREATE TABLE DPProcess (
  processName VARCHAR,
  interfaceName VARCHAR,
  methodName VARCHAR,
  ticketType VARCHAR,
  subject VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (processName)
);

CREATE TABLE DPProcessInstance (
  instanceID BIGINT,
  processName VARCHAR,
  instDataID BIGINT,
  startTime TIMESTAMP,
  finishTime TIMESTAMP,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (instanceID)
);

CREATE TABLE DPTicket (
  ticketID BIGINT,
  subject VARCHAR,
  instDataID BIGINT,
  processName VARCHAR,
  processInstID BIGINT,
  interfaceName VARCHAR,
  methodName VARCHAR,
  creationTS TIMESTAMP,
  closureTS TIMESTAMP,
  status VARCHAR,
  resolutionCode VARCHAR,
  ticketType VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (ticketID)
);

CREATE TABLE EventClass (
  eventClass VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (eventClass)
);

CREATE TABLE EventType (
  eventType VARCHAR,
  eventClass VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (eventType, eventClass)
);

CREATE TABLE ExtendedUsersInfo (
  userName VARCHAR,
  loginID VARCHAR,
  upperLoginID VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (userName)
);

CREATE TABLE FieldLevelSecurity (
  operationName VARCHAR,
  fieldName VARCHAR,
  sidName VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (operationName, fieldName)
);

CREATE TABLE FunctionIdentifier (
  fidName VARCHAR,
  fidEnabled CHAR(1),
  description VARCHAR,
  codePackage VARCHAR,
  projectPackage VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (fidName)
);

CREATE TABLE GroupInformation (
  groupID VARCHAR,
  name VARCHAR,
  groupDefinition VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupID)
);

CREATE TABLE GroupRange (
  groupNumber INT,
  rangeNumber INT,
  insertOrder INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupNumber, rangeNumber)
);

CREATE TABLE GroupRangeValid (
  groupNumber INT,
  rangeNumber INT,
  insertOrder INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupNumber, rangeNumber)
);

CREATE TABLE IEGDefinitionInfo (
  IEGDefObjID VARCHAR,
  IEGDefObjType CHAR(1),
  type VARCHAR,
  LASTWRITTEN TIMESTAMP
);

CREATE TABLE IEGExecutionInfo (
  executionID BIGINT,
  scriptID VARCHAR,
  executionData BLOB,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (executionID)
);

CREATE TABLE JMSLiteMessage (
  dbToJmsIndicator CHAR(1),
  liteMessageID BIGINT,
  liteMessageType VARCHAR,
  jmsDestination VARCHAR,
  jmsDeliveryMode INT,
  jmsExpiration BIGINT,
  jmsPriority INT,
  jmsMessageID VARCHAR,
  jmsTimestamp BIGINT,
  jmsCorrelationID VARCHAR,
  jmsReplyTo VARCHAR,
  jmsType VARCHAR,
  jmsRedelivered CHAR(1),
  properties VARCHAR,
  body VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (dbToJmsIndicator, liteMessageID)
);

CREATE TABLE KeyServer (
  keySetCode VARCHAR,
  nextUniqueIdBlock BIGINT,
  humanReadable CHAR(1),
  lastUpdated TIMESTAMP,
  annotation VARCHAR,
  strategy VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (keySetCode)
);

CREATE TABLE KeySetRange (
  keySetCode VARCHAR,
  groupNumber INT,
  rangeNumber INT,
  notificationBlock BIGINT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (keySetCode)
);

CREATE TABLE OpAuditTrail (
  timeEntered TIMESTAMP,
  userId VARCHAR,
  programName VARCHAR,
  tranType VARCHAR,
  LASTWRITTEN TIMESTAMP
);

CREATE TABLE PropDescription (
  propertyID BIGINT,
  localeIdentifier VARCHAR,
  displayName VARCHAR,
  description VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (propertyID, localeIdentifier)
);

CREATE TABLE Properties (
  propertyID BIGINT,
  category VARCHAR,
  name VARCHAR,
  value VARCHAR,
  type VARCHAR,
  defaultValue VARCHAR,
  dynamic CHAR(1),
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (propertyID)
);

CREATE TABLE RuleSetInformation (
  ruleSetID VARCHAR,
  definition VARCHAR,
  name VARCHAR,
  type VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (ruleSetID)
);

CREATE TABLE RuleSetLink (
  masterRuleSetID VARCHAR,
  subRuleSetID VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (masterRuleSetID, subRuleSetID)
);

CREATE TABLE ScriptGroupRels (
  scriptID VARCHAR,
  groupID VARCHAR,
  childType TINYINT,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (scriptID, groupID, childType)
);

CREATE TABLE ScriptInformation (
  scriptID VARCHAR,
  name VARCHAR,
  scriptDefinition VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (scriptID)
);

CREATE TABLE SecurityFidSid (
  sidName VARCHAR,
  fidName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (sidName, fidName)
);

CREATE TABLE SecurityGroup (
  groupName VARCHAR,
  description VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupName)
);

CREATE TABLE SecurityGroupSid (
  groupName VARCHAR,
  sidName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (groupName, sidName)
);

CREATE TABLE SecurityIdentifier (
  sidName VARCHAR,
  sidType VARCHAR,
  description VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (sidName)
);

CREATE TABLE SecurityRole (
  roleName VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (roleName)
);

CREATE TABLE SecurityRoleGroup (
  roleName VARCHAR,
  groupName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (roleName, groupName)
);

CREATE TABLE TabSession (
  userName VARCHAR,
  data VARCHAR,
  sequenceNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (userName, sequenceNo)
);

CREATE TABLE UserPreferenceInfo (
  userPrefSetId VARCHAR,
  userPrefXML VARCHAR,
  userPrefName VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (userPrefSetId, userPrefName)
);

CREATE TABLE Users (
  userName VARCHAR,
  password VARCHAR,
  pwdChangeEveryXDay INT,
  passwordChanged DATE,
  loginFailures INT,
  roleName VARCHAR,
  applicationCode VARCHAR,
  accountEnabled CHAR(1),
  passwordExpiryDate DATE,
  lastSuccessLogin TIMESTAMP,
  loginRestrictions CHAR(1),
  loginTimeFrom TIMESTAMP,
  loginTimeTo TIMESTAMP,
  loginDaySun CHAR(1),
  loginDayMon CHAR(1),
  loginDayTues CHAR(1),
  loginDayWed CHAR(1),
  loginDayThurs CHAR(1),
  loginDayFri CHAR(1),
  loginDaySat CHAR(1),
  pwdChangeAfterXLog INT,
  logsSincePWDChange INT,
  ctiEnabled CHAR(1),
  defaultLocale VARCHAR,
  userPrefSetID VARCHAR,
  title VARCHAR,
  firstname VARCHAR,
  surname VARCHAR,
  upperUserName VARCHAR,
  versionNo INT,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (userName)
);

CREATE TABLE XMLArchiveDoc (
  documentID BIGINT,
  templateID BIGINT,
  localeIdentifier VARCHAR,
  templateVersion INT,
  documentName VARCHAR,
  document VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (documentID)
);

CREATE TABLE XSLTemplate (
  templateID BIGINT,
  localeIdentifier VARCHAR,
  templateName VARCHAR,
  latestVersion INT,
  checkedOut CHAR(1),
  checkedOutBy VARCHAR,
  checkedOutVersion INT,
  checkedOutTime TIMESTAMP,
  coComment VARCHAR,
  templateFile VARCHAR,
  templateType VARCHAR,
  templateIDCode VARCHAR,
  editable CHAR(1),
  relatesTo VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (templateID, localeIdentifier)
);

CREATE TABLE XSLTemplateInst (
  templateID BIGINT,
  localeIdentifier VARCHAR,
  templateVersion INT,
  document VARCHAR,
  ciComment VARCHAR,
  timeEntered TIMESTAMP,
  createdBy VARCHAR,
  LASTWRITTEN TIMESTAMP,
  PRIMARY KEY (templateID, localeIdentifier, templateVersion)
);
