package norvora.util.internal.ieg.dataaccess.impl;

import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllTablesOut;
import norvora.util.administration.struct.CodeTableHeaderDetails;
import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.DomainOptions;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.internal.ieg.domain.impl.ClientDomains;
import norvora.util.internal.ieg.impl.utility.IEGUtil;
import norvora.util.message.IEG;
import norvora.util.resources.ProgramLocale;
import norvora.util.rules.editor.Editor;
import norvora.util.rules.editor.data.RDO;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Code that populates and caches Answer types
 */
public final class AnswerTypeListCache {

  /**
   * This Structure contains information on Answer type code,description and
   * Type. This information is used for binding list of answer types to a
   * component
   */
  public static class QuestionType {

    private String code;
    private String description;
    private String type;

    public String getCode() {
      return code;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }
  }

  /**
   * This contains information on RDO name and RDO display name. This is
   * used for binding all RDOs to a component.
   */
  public static class RDODataDetails {


    private String name;

    private String displayName;

    public String getDisplayName() {
      return displayName;
    }

    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

  }

  /** QuestionTypes codetable name. */
  private static final String kCodeTableName = "QuestionTypes";

  /** Delimeter used to seperate code and type for Answer Types */
  private static final String kAnswerTypeCodeDelimeter = "/";

  /**
   * Each list stays null until first requested; null means "not loaded", and the clear methods
   * reset a list to null so the next get rebuilds it.
   */
  private List<QuestionType> listOfAnswerTypesForCodeTables;
  private List<QuestionType> listOfAnswerTypesForDomainDefinitions;
  private List<RDODataDetails> listOfRDODetails;

  private static final AnswerTypeListCache kAnswerTypeListCache =
    new AnswerTypeListCache();

  /** Returns the shared instance. */
  public static AnswerTypeListCache getInstance() {
    return kAnswerTypeListCache;
  }

  /**
   * Returns the list of all possible answer types to be presented to the
   * Administration Client.
   */
  public List<QuestionType> getAnswerTypesDomainDefinitonsList(
    final String locale) throws AppException, InformationalException {
    // The locale is used only when the list is built, so later calls get the list built for the
    // first caller's locale until clearAnswerTypesForDomainDefinitions is called.
    if (listOfAnswerTypesForDomainDefinitions == null) {
      populateAnswerTypesDomainDefinitonsList(locale);
    }
    return listOfAnswerTypesForDomainDefinitions;
  }

  /**
   * populateAnswerTypesDefinitionsCollection
   *
   * @throws AppException,Generic Exception Class to handle
   * the exception doInvoke method of a service.
   * @throws InformationalException ,Generic Exception Class
   * for all informational type messages.
   */
  private void populateAnswerTypesDomainDefinitonsList(
    final String locale) throws AppException, InformationalException {

    List<QuestionType> questionTypeList = new ArrayList<QuestionType>();
    // Retrieve all codes of the QuestionTypes codetable
    String codes[] = CodeTable.getAllCodes(kCodeTableName, locale);

    QuestionType questionType = null;
    Domain domain = null;
    List<String> typesList = new ArrayList<String>();

    // Codes from this list end in "/0", for example type "Foo" gives code "Foo/0", which keeps
    // them apart from code-table answer types ending in "/1".
    String answerTypeCodeIdentifier = kAnswerTypeCodeDelimeter +
      // 0 indicates that answer types are from domain definitions
      "0";

    // populating the list is done so that answer types are
    // displayed alphabetically
    for (int i = 0; i < codes.length; i++) {

      // Skip the disabled type
      if (!CodeTable.isEnabled(kCodeTableName, codes[i], locale)) {

        // Disabled codes are left out entirely. Each enabled code's item text becomes the answer
        // type name that is sorted below.
        continue;
      }
      String type = CodeTable.getOneItem(kCodeTableName, codes[i], locale);
      typesList.add(type);

    }
    String types[] = new String[typesList.size()];
    for (int i = 0; i < typesList.size(); i++) {
      types[i] = typesList.get(i);
    }

    // Sorting the names rather than the codes gives the alphabetical display order regardless of
    // how the codes are ordered in the code table.
    IEGUtil.quickSort(types);

    for (String type : types) {

      questionType = new QuestionType();
      questionType.setType(type);
      questionType.setCode(type + answerTypeCodeIdentifier);

      domain = ClientDomains.getDomain(type);

      // A type that is its own root domain is described by its own name. A derived type is
      // described by its root type, or by its code table when it has one.
      String rootType = domain.getRootDomain().getName();
      // a root type is described by its own name
      if (type.equals(rootType)) {
        questionType.setDescription(type);
      } else {
        String codeTableName = null;
        // A domain without an options plug-in leaves codeTableName null, so the description falls
        // back to the root type name.
        try {
          DomainOptions parentOptions =
            ((DomainOptions) domain.getPlugIn("options"));

          // retrieve the codetable-name plug in
          codeTableName = parentOptions.getOption("code-table-name");
        } catch (DomainException ignore) {};

        // without a code table the root type describes the answer type
        if (codeTableName == null) {
          questionType.setDescription(rootType);
        } else {
          LocalisableString s =
            new LocalisableString(IEG.ID_QUESTION_TYPE_DESCRIPTION);
          s.arg(codeTableName);
          // The description is resolved in the default server locale, not in the locale passed in.
          questionType.setDescription(s.getMessage(ProgramLocale
            .getDefaultServerLocale()));
        }
      }
      questionTypeList.add(questionType);
    }
    // The field is assigned only after the whole list is built, so an exception part-way leaves it
    // null and the next call retries.
    listOfAnswerTypesForDomainDefinitions = questionTypeList;
  }

  /* Clear the cached list of domain definition answer types */
  public void clearAnswerTypesForDomainDefinitions() {

    listOfAnswerTypesForDomainDefinitions = null;
  }

  /**
   * Returns the list of dynamic codetables complete with code name and
   * type to be presented to the Administration Client.
   */
  public List<QuestionType> getListOfAnswerTypesForCodeTables()
    throws AppException, InformationalException {
    if (listOfAnswerTypesForCodeTables == null) {
      populateListOfAnswerTypesForCodeTables();
    }
    return listOfAnswerTypesForCodeTables;
  }

  /**
   * populateListOfAnswerTypesForCodeTables
   *
   * @throws AppException,Generic Exception Class to handle
   * the exception doInvoke method of a service.
   * @throws InformationalException ,Generic Exception Class
   * for all informational type messages.
   */
  private void populateListOfAnswerTypesForCodeTables()
    throws AppException, InformationalException {

    CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();
    // get details of all the code tables
    CodeTableAdminListAllTablesOut allCodeTablesList =
      codeTableAdminObj.listAllTables();

    QuestionType questionType = null;

    // Declare variable to hold codetablename.
    String codeTableName = null;
    // Codes from this list end in "/1", for example table "T" gives code "T/1", so a name present
    // in both lists still yields distinct codes.
    String answerTypeCodeIdentifier = kAnswerTypeCodeDelimeter +
      // 1 indicates that answer types are from Codetable
      "1";
    List<QuestionType> questionTypeList = new ArrayList<QuestionType>();

    for (int i = 0; i < allCodeTablesList.dtls.size(); i++) {

      codeTableName =
        allCodeTablesList.dtls.item(i).tableName;

      questionType = new QuestionType();
      // Code, type and description all derive from the table name; only the suffix distinguishes
      // the code.
      questionType.setCode(codeTableName.concat(answerTypeCodeIdentifier));
      questionType.setType(codeTableName);

      questionType.setDescription(codeTableName);

      questionTypeList.add(questionType);
    }
    listOfAnswerTypesForCodeTables = questionTypeList;
  }

  /* Clear the cached list of codetable answer types */
  public void clearAnswerTypesForCodeTables() {

    listOfAnswerTypesForCodeTables = null;
  }

  /**
   * Returns the list of all available RDOs.
   */
  public List<RDODataDetails> getlistOfRDOs() throws AppException {
    if (listOfRDODetails == null) {
      populateListOfRDOs();
    }
    return listOfRDODetails;
  }

  /**
   * populateListOfRDOs
   *
   * @throws AppException Generic Exception Class to handle
   * the exception doInvoke method of a service.
   */

  private void populateListOfRDOs() throws AppException {

    // get all the available RDO
    RDO[] rdoArray = Editor.listRulesDataObjects();

    List<RDODataDetails> rdos =
      new ArrayList<RDODataDetails>();
    RDODataDetails rdoDetails = null;
    for (RDO rdo : rdoArray) {
      rdoDetails = new RDODataDetails();

      rdoDetails.setName(rdo.getName());
      rdoDetails.setDisplayName(rdo.getDisplayName());

      rdos.add(rdoDetails);
    }

    listOfRDODetails = rdos;
  }

}
