package norvora.util.internal.ieg.dataaccess.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ieg.fact.GroupInformationFactory;
import norvora.util.internal.ieg.fact.IEGDefinitionInfoFactory;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.XMLBinding;
import norvora.util.internal.ieg.impl.definition.Text;
import norvora.util.internal.ieg.impl.validation.SchemaValidator;
import norvora.util.internal.ieg.intf.GroupInformation;
import norvora.util.internal.ieg.intf.IEGDefinitionInfo;
import norvora.util.internal.ieg.struct.GroupInformationDtls;
import norvora.util.internal.ieg.struct.GroupInformationKey;
import norvora.util.internal.ieg.struct.IEGDefinitionInfoDtls;
import norvora.util.message.IEG;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

import java.io.Reader;
import java.io.StringReader;

/**
 * DAO class for a QuestionGroup which is responsible for initiating housekeeping duties
 * such as database store, read.
 * <p>
 * Note : This Class is used to perform database operation using a factory 
 * instance.
 */

public final class QuestionGroupDataAccess extends DataSource {

  /** Create a DataAccess object for accessing database. */
  private static final DataSource kDBSource = new QuestionGroupDataAccess();

  /** Characteristic for a group */
  private static final char kGroupTypeConstant = 'g';

  /**
   * Creates a new instance of QuestionGroupDataAccess.
   */
  private QuestionGroupDataAccess() {};

  /**
   * This function reads the IEG DB based on the group id and populates the
   * object with the db record.
   *
   * @param questionGroupID id of the IEG definition record.
   * @return QuestionGroup (object of IEG) which contains details of a question
   * group.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  @Override
  Object getIEGData(final String questionGroupID)
    throws AppException, InformationalException, DatabaseException {

    QuestionGroup questionGroup = null;

    final GroupInformation questionGroupInfo =
      GroupInformationFactory.newInstance();

    final GroupInformationKey questionGroupInformationKey =
      new GroupInformationKey();

    questionGroupInformationKey.groupID = questionGroupID;

    final GroupInformationDtls questionGroupInformationDtls =
      questionGroupInfo.read(questionGroupInformationKey);

    Reader groupReader = null;

    // When the record has no definition, the reader stays null and is passed to the unmarshaller
    // as is.
    if (questionGroupInformationDtls.groupDefinition != null) {

      groupReader =
        new StringReader(questionGroupInformationDtls.groupDefinition);
    }

    questionGroup =
      (QuestionGroup) XMLBinding.getInstance()
        .getUnMarshalledObject(groupReader);
    // The version number always comes from the database record, not from the stored XML.
    questionGroup.setVersionNo(questionGroupInformationDtls.versionNo);

    return questionGroup;
  }

  /**
   * This function inserts/modifies IEG details to DB.
   *
   * @param questionGroupID id of the IEG definition record.
   * @param iegDataObj Object of IEG that contains details of a question group
   * definition object.
   * @param versionNo version number of the QuestionGroup definition.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  @Override
  void saveIEGData(final String questionGroupID, final Object iegDataObj,
    final int versionNo) throws AppException, InformationalException,
    DatabaseException {

    // Anything other than a QuestionGroup is rejected before marshalling or any database access.
    if (!(iegDataObj instanceof QuestionGroup)) {

      throw new AppException(IEG.ID_INVALID_QUESTION_GROUP);

    }

    final QuestionGroup group = (QuestionGroup) iegDataObj;

    final String questionGroupStr =
      XMLBinding.getInstance().getMarshalledObject(iegDataObj);

    final SchemaValidator schemaValidator = SchemaValidator.getInstance();
    // Schema validation runs before any read or write, so a group that fails validation is never
    // stored.
    schemaValidator.validateQuestionGroup(questionGroupStr);

    final String defaultLocale =
      Configuration.getProperty("norvora.environment.default.locale");
    final GroupInformation questionGroupInfo =
      GroupInformationFactory.newInstance();

    final IEGDefinitionInfo definitionInfo =
      IEGDefinitionInfoFactory.newInstance();

    final GroupInformationKey questionGroupInformationKey =
      new GroupInformationKey();

    questionGroupInformationKey.groupID = questionGroupID;

    final IEGDefinitionInfoDtls definitionInfoDtls =
      new IEGDefinitionInfoDtls();

    GroupInformationDtls questionGroupInformationDtls = null;

    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    // Not-found is reported through nfIndicator rather than an exception; a null result is
    // replaced with a fresh record keyed by the group ID.
    questionGroupInformationDtls =
      questionGroupInfo.read(nfIndicator, questionGroupInformationKey, true);

    if (questionGroupInformationDtls == null) {

      questionGroupInformationDtls = new GroupInformationDtls();
      questionGroupInformationDtls.groupID = questionGroupID;
    }

    // The stored name is the default-locale name when that property is set; otherwise it is the
    // first translation, which must exist or get(0) throws.
    if (defaultLocale != null) {
      questionGroupInformationDtls.name = group.getName(defaultLocale);
    } else {
      final Text name = group.getNames().getTranslations().get(0);
      questionGroupInformationDtls.name = name.getValue();
    }

    questionGroupInformationDtls.groupDefinition = questionGroupStr;

    // Insert for new group
    if (nfIndicator.isNotFound()) {

      // A new group gets both a group record and a definition-info row of type 'g'; the in-memory
      // version number is not changed on insert.
      questionGroupInfo.insert(questionGroupInformationDtls);

      definitionInfoDtls.IEGDefObjID = questionGroupInformationDtls.groupID;
      definitionInfoDtls.IEGDefObjType = kGroupTypeConstant;
      definitionInfoDtls.type = group.getType();
      definitionInfo.insert(definitionInfoDtls);

    } else// if match found
    {
      // A version of -1 keeps the version number read from the record; any other value overwrites
      // it before the modify.
      if (versionNo != -1) {
        questionGroupInformationDtls.versionNo = versionNo;
      }
      questionGroupInfo.modify(questionGroupInformationKey,
        questionGroupInformationDtls);
      if (versionNo != -1) {

        // After the modify the in-memory group takes versionNo + 1, for example 3 becomes 4.
        group.setVersionNo(versionNo + 1);

      } else {
        group.setVersionNo(questionGroupInformationDtls.versionNo);
      }
    }

  }

  @Override
  void saveIEGData(final String questionGroupID, final Object iegDataObj)
    throws AppException, InformationalException, DatabaseException {
    // The two-argument form saves without an explicit version.
    saveIEGData(questionGroupID, iegDataObj, -1);
  }

  /**
   * Deletes the IEG data for a specified question group ID from the data
   * store.
   *
   * @param questionGroupID id to identify IEG object.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  @Override
  void deleteIEGData(final String questionGroupID) throws AppException,
    InformationalException, DatabaseException {

    final GroupInformation questionGroupInfo =
      GroupInformationFactory.newInstance();

    final GroupInformationKey questionInformationKey =
      new GroupInformationKey();

    final IEGDefinitionInfo definitionInfo =
      IEGDefinitionInfoFactory.newInstance();

    questionInformationKey.groupID = questionGroupID;

    try {
      // A missing group record is reported as ID_UNKNOWN_QUESTION_GROUP, and in that case the
      // definition-info row is left alone.
      questionGroupInfo.remove(questionInformationKey);
    } catch (final RecordNotFoundException e) {
      throw new AppException(IEG.ID_UNKNOWN_QUESTION_GROUP)
        .arg(questionGroupID);
    }

    final IEGDefinitionInfoDtls definitionInfoDtls =
      new IEGDefinitionInfoDtls();

    definitionInfoDtls.IEGDefObjID = questionGroupID;
    definitionInfoDtls.IEGDefObjType = kGroupTypeConstant;

    try {
      // The definition-info row is removed only after the group record; a missing row is ignored.
      definitionInfo.remove(definitionInfoDtls);
    } catch (final RecordNotFoundException e) {};

  }

  /* Function to return an singleton instance */
  static DataSource getInstance() {
    return kDBSource;
  }

}
