package norvora.util.internal.userpreference.impl;

import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.misc.impl.UsersDataAccess;
import norvora.util.internal.userpreference.fact.UserPreferenceInfoFactory;
import norvora.util.internal.userpreference.impl.xml.impl.UserPreferenceBean;
import norvora.util.internal.userpreference.impl.xml.impl.UserPreferenceSetXMLUtil;
import norvora.util.internal.userpreference.struct.UserPrefName;
import norvora.util.internal.userpreference.struct.UserPrefNameList;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtls;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoKey;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoReadMulti;
import norvora.util.internal.userpreference.struct.UserPreferenceSetIds;
import norvora.util.internal.userpreference.struct.UserPreferenceXML;
import norvora.util.internal.userpreference.struct.UserPreferenceXMLList;
import norvora.util.message.USERPREFERENCE;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.UniqueID;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Process-wide cache keyed by preference set id. One map holds beans, but only client-cached ones.
 * The other holds the full list of preference names per set. Defaults live under the set id
 * "DefaultPreferences".
 */
public final class UserPreferenceCache {

  /** Constant Variable to hold the User Preference File Name*/
  public static final String kMergedPropertiesFileName = "MergedUserPreference";

  /** Constant String to hold the value for Title*/
  private static final String kTitle = "title";

  /** Static UserPreferenceCache instance it would never change*/
  private static final UserPreferenceCache kUserPreferenceCache;

  /** Hash map, to hold the User Preferences along with userPreferenceSetID*/
  private final static Map kUserPreferenceMap = Collections.synchronizedMap(new HashMap());

  /** Hash map, to hold  user preference names along with userPreferenceSetID*/
  private final static Map kUserPreferenceNamesListMap = Collections.synchronizedMap(new HashMap());

  static {
    kUserPreferenceCache = new UserPreferenceCache();
  }

  /**
   * Private constructor for the usage of instance method.
   */
  private UserPreferenceCache() {

  }

  /**
   * Instance method for the class UserPreferenceCache
   *
   * @return the instance of UserPreferenceCache
   */
  public static synchronized UserPreferenceCache getInstance() {
    return kUserPreferenceCache;
  }

  /**
   * A method to get the default user preference object for
   * an user preference key.
   *
   * @param userPreferenceKey
   *          Contains Key information for the user preference
   * @return the UserPreferenceBean for the UserPreference
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceBean getDefaultUserPreferenceValue(final String userPreferenceKey)
    throws AppException, InformationalException {

    // If the default set has no row for this name, getUserPreferenceValue throws
    // ID_PREFERENCE_NOT_DEFINED.
    UserPreferenceBean userPreference = this.getUserPreferenceValue(userPreferenceKey,
      "DefaultPreferences");

    return userPreference;
  }

  /**
   * A method to set the user preference based on the user name passed as parameter
   *
   * @param userPreferenceXML
   *          The XML strings containing user preference
   * @param userName
   *          The user name for which we are trying to modify
   * @throws AppException
   * @throws InformationalException
   */
  public void setUserPreferenceListValuesForUser(final String userPreferenceXML,
    final String userName) throws AppException, InformationalException {

    final List<UserPreferenceBean> userPreferenceList = UserPreferenceSetXMLUtil.getInstance()
      .parseUserPreferenceDetails(userPreferenceXML);
    // With modifyUser false, a newly generated set id is not stored on the user here. It is stored
    // below only if at least one value was written. If nothing changed, the user keeps the
    // previous set.
    final String userPreferenceSetId = this.getUserPreferenceSetForUser(userName, false);
    
    boolean isUserPreferenceInfoChanged = false;

    for (final UserPreferenceBean userPreferenceBean : userPreferenceList) {
      if(this.setUserPreferenceValueForPreferenceSet(userPreferenceBean.getName(), userPreferenceBean.getValue(),
          userPreferenceSetId)) {
        isUserPreferenceInfoChanged = true;
      }
    }

    // Stores the set id on the user once any value was written. This covers a set id generated
    // above for a user who had none.
    if (isUserPreferenceInfoChanged) {
      UsersDataAccess.modifyUserPreferenceSet(userName, userPreferenceSetId);
    }
  }

  /**
   * A method to set a user preference object for a user preference name and
   * user name
   *
   * @param userPreferenceName
   *          The name of the user preference for which the value is to be set
   * @param userPreferenceValue
   *          The value to be set for the user preference
   * @param userName
   *          The user name for which we are trying to modify
   * @throws AppException
   * @throws InformationalException
   */
  public void setUserPreferenceValueForUserName(final String userPreferenceName,
    final String userPreferenceValue, final String userName) throws AppException,
    InformationalException {

    // With modifyUser true, a newly generated set id is stored on the user at once, even if the
    // value then proves unchanged.
    final String userPreferenceSetID = this.getUserPreferenceSetForUser(userName, true);
    this.setUserPreferenceValueForPreferenceSet(userPreferenceName, userPreferenceValue,
      userPreferenceSetID);
  }

  /**
   * A method to set a user preference object for a user preference name and
   * UserPreferenceSetID
   *
   * @param userPreferenceName
   *          The name of the user preference for which the value is to be set
   * @param userPreferenceValue
   *          The value to be set for the user preference
   * @param userPreferenceSetID
   *          The user preference set ID for which we are trying to modify
   * @return The UserPreferenceInfoChanged information
   * @throws AppException
   * @throws InformationalException
   */
  private boolean setUserPreferenceValueForPreferenceSet(final String userPreferenceName,
    final String userPreferenceValue, final String userPreferenceSetID) throws AppException,
    InformationalException {

    UserPreferenceBean userPreferenceBean = null;
    userPreferenceBean = this.getUserPreferenceValue(userPreferenceName, userPreferenceSetID);
    // An equal value means nothing is written to the cache or the database, and false is returned.
    if (userPreferenceBean.getValue().equals(userPreferenceValue)) {
      return false;
    }

    // The bean may be the cached object, possibly the shared default bean under
    // "DefaultPreferences". A copy is changed so that object keeps its value.
    userPreferenceBean = userPreferenceBean.copyObject();
    userPreferenceBean.setValue(userPreferenceValue);

    // Beans that are not client-cached go only to the database and are reread from it on every
    // lookup.
    if (userPreferenceBean.getClientCached()) {
      Map userSpecificMap = (Map) kUserPreferenceMap.get(userPreferenceSetID);

      if (userSpecificMap == null) {
        userSpecificMap = Collections.synchronizedMap(new HashMap());
      }
      // Put the User Specific  user preference  bean object in USER  MAP
      // with a key UserPreference name
      userSpecificMap.put(userPreferenceName, userPreferenceBean);

      // Put the User Specific Map in UserPreference cache with a key userPreferenceSetId
      kUserPreferenceMap.put(userPreferenceSetID, userSpecificMap);
    }

    final UserPreferenceInfoDtls userPreferenceInfoDtls = new UserPreferenceInfoDtls();
    userPreferenceInfoDtls.userPrefSetId = userPreferenceSetID;
    userPreferenceInfoDtls.userPrefName = userPreferenceName;
    userPreferenceInfoDtls.userPrefXML = userPreferenceBean.getStringValue();

    final UserPreferenceInfoKey userPreferenceInfoKey = new UserPreferenceInfoKey();
    userPreferenceInfoKey.userPrefName = userPreferenceName;
    userPreferenceInfoKey.userPrefSetId = userPreferenceSetID;

    // The read decides between update and insert. RecordNotFoundException means this set has no
    // row for the name yet, for example a user overriding a default, so a row is inserted.
    try {
      UserPreferenceInfoFactory.newInstance().getUserPreference(userPreferenceInfoKey);
      UserPreferenceInfoFactory.newInstance().modifyUserPreference(userPreferenceInfoKey,
        userPreferenceInfoDtls);
    } catch (RecordNotFoundException e) {
      UserPreferenceInfoFactory.newInstance().insertUserPreference(userPreferenceInfoDtls);
    }

    // True tells setUserPreferenceListValuesForUser that a row was written.
    return true;
  }

  /**
   * A method to get a user preference object from cache for a user preference
   * name and UserPreferenceSetID. If it is not available,
   * retrieves it from the DB.
   *
   * @param userPreferenceName
   *          The name of the user preference for which the value is to be fetch
   * @param userPreferenceSet
   *          The UserPreferenceSetID for which we are trying to get
   * @return the value UserPreferenceBean  for the UserPreference
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceBean getUserPreferenceValue(final String userPreferenceName,
    final String userPreferenceSet) throws AppException, InformationalException {

    // Get the User specific Map from the User preference map
    Map userSpecificMap = (Map) kUserPreferenceMap.get(userPreferenceSet);
    // Lookup order: this set's cached map, this set's database row, then the "DefaultPreferences"
    // set. A cache hit returns the cached object itself, so callers copy before changing it.
    UserPreferenceBean userPreference = null;

    if (userSpecificMap != null) {
      // Get the UserPreferenceBean  object from the cache map
      userPreference = (UserPreferenceBean) userSpecificMap.get(userPreferenceName);
      // If the userPreference value is null then get it from the database
      if (userPreference != null) {
        return userPreference;
      }
    }

    /* get UserPreferenceBean from the database */
    final UserPreferenceInfoKey userPreferenceInfoKey = new UserPreferenceInfoKey();
    userPreferenceInfoKey.userPrefName = userPreferenceName;
    userPreferenceInfoKey.userPrefSetId = userPreferenceSet;

    final NotFoundIndicator notFoundInd = new NotFoundIndicator();

    final UserPreferenceInfoDtls userPreferenceInfoDtls = UserPreferenceInfoFactory.newInstance()
      .getUserPreference(notFoundInd, userPreferenceInfoKey);

    // A missing row is an error only for the default set. A missing row in a user's set falls back
    // to the default below. Because the default set throws when missing, the recursion goes at
    // most one level.
    if (notFoundInd.isNotFound()) {
      if (userPreferenceSet.equals("DefaultPreferences")) {
        throw new AppException(USERPREFERENCE.ID_PREFERENCE_NOT_DEFINED).arg(userPreferenceName);
      }
    }

    /* check if user specific preference exists in the database */
    if (userPreferenceInfoDtls == null) {
      // get the default user preference as this user preference was not defined
      return getUserPreferenceValue(userPreferenceName, "DefaultPreferences");
    }

    // Only the first bean parsed from the stored XML is used.
    userPreference = UserPreferenceSetXMLUtil.getInstance()
      .parseUserPreferenceDetails(userPreferenceInfoDtls.userPrefXML).get(0);

    /* Set the UserPreferenceBean to the cache map */
    if (userPreference != null) {
      // The bean is cached under its own name from the XML, and under the set it was read for. A
      // fallback default is therefore cached under "DefaultPreferences", not the user's set.
      if (userPreference.getClientCached()) {
        if (userSpecificMap == null) {
          userSpecificMap = Collections.synchronizedMap(new HashMap());
        }
        // Put the User  preference specific  bean object in User Map  with a key UserPreference name
        userSpecificMap.put(userPreference.getName(), userPreference);
        // Put the User Specific Map in UserPreference cache with a key userPreferenceSetId
        kUserPreferenceMap.put(userPreferenceSet, userSpecificMap);
      }
    }
    return userPreference;
  }

  /**
   * A method to get all the user preferences forUser
   *
   * @param userPreferenceInfoReadMulti
   *          Key information for the user preference
   * @return String containing the all user preferences XML
   * @throws AppException
   * @throws InformationalException
   */
  public String getAllUserPreferencesForUser(
    final UserPreferenceInfoReadMulti userPreferenceInfoReadMulti) throws AppException,
    InformationalException {

    String userPrefXML = null;

    // The cache path is taken whenever any set is cached. That path itself falls back to the
    // database when this set has no cached map.
    if (kUserPreferenceMap != null && kUserPreferenceMap.size() > 0) {
      // get User preferences  for preferenceSetId from the cache
      userPrefXML = getAllUserPreferencesForUserFromCache(userPreferenceInfoReadMulti);
    } else {
      // get User preferences for user  from the database and generate the XML structure
      userPrefXML = getAllUserPreferencesForUserFromDB(userPreferenceInfoReadMulti);
    }

    return userPrefXML;
  }

  /**
   * A method to get all the user preferences for UserPreferenceSetID from
   * the database and the corresponding XML structure.This method is called if the
   * cache is empty.
   *
   * @param userPreferenceInfoReadMulti
   *          Key information for the user preference
   * @return string containing the all user preferences XML
   * @throws AppException
   * @throws InformationalException
   */
  public String getAllUserPreferencesForUserFromDB(
    final UserPreferenceInfoReadMulti userPreferenceInfoReadMulti) throws AppException,
    InformationalException {

    // Get the User  specific Map
    Map userSpecificMap = Collections.synchronizedMap(new HashMap());

    UserPreferenceBean userPreference = null;
    /*
     * Get the UserPreference name, UserPreference XML strings as the
     * UserPreferenceXMLList
     */
    final UserPreferenceXMLList userPreferenceXMLList = UserPreferenceInfoFactory.newInstance()
      .getAllUserPreferencesForUser(userPreferenceInfoReadMulti);

    Document parentDoc = null;
    DocumentBuilder builder = null;
    try {
      builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      // Never resolve external entities or DTDs
      builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
    } catch (Exception e) {
      throw new AppException(USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    }
    // Root element "PreferenceSet"; each preference's Preference element is imported under it in
    // list order.
    parentDoc = builder.newDocument();
    // Creating Dom Objects for Parent and Child.
    parentDoc.appendChild(parentDoc.createElement("PreferenceSet"));

    final ArrayList userPreferenceNames = new ArrayList(
      userPreferenceXMLList.dtls.size());
    userPreferenceNames.ensureCapacity(userPreferenceXMLList.dtls.size());

    UserPreferenceXML userPreferenceXML;

    // Iterate through the loop to return the User Preferences as List for XML
    for (final Iterator dtlsIterator = userPreferenceXMLList.dtls.iterator(); dtlsIterator
      .hasNext();) {

      /* Get the UserPreferenceXML object */
      userPreferenceXML = (UserPreferenceXML) dtlsIterator.next();

      /* Get the corresponding string for User Preference  XML */
      userPreference = UserPreferenceSetXMLUtil.getInstance()
        .parseUserPreferenceDetails(userPreferenceXML.userPrefXML).get(0);

      // The names list gets every preference, but the bean map only client-cached ones.
      if (userPreference != null) {
        if (userPreference.getClientCached()) {
          // Put the User  preference specific  bean object in User Map  with a key UserPreference name
          userSpecificMap.put(userPreference.getName(), userPreference);
        }
      }

      // Get the list of user preference names from the user preference XML string
      userPreferenceNames.add(userPreference.getName());

      // Generate the XML structure for rendering to the UI
      getDescriptionForUserPrefName(parentDoc, builder, userPreferenceXML);
    }

    // The names list is cached even when no bean was cached for the set.
    kUserPreferenceNamesListMap.put(userPreferenceInfoReadMulti.userPrefSetId,
      userPreferenceNames);

    // An empty map is not stored. A set with no client-cached preferences therefore has no map and
    // is reread from the database on every call.
    if (userSpecificMap.size() > 0) {
      // Put the User Specific Map in UserPreference cache with a key userPreferenceSetId
      kUserPreferenceMap.put(userPreferenceInfoReadMulti.userPrefSetId, userSpecificMap);
    }

    // Convert the Document instance to String
    return getXMLStringForDocument(parentDoc);
  }

  /**
   * A method to get all the user preferences for UserPreferenceSetID from
   * the cache and the corresponding XML structure.If it is not available, try to
   * get it from the database.
   *
   * @param userPreferenceInfoReadMulti
   *          Key information for the user preference
   * @return string containing the all user preferences XML
   * @throws AppException
   * @throws InformationalException
   */
  public String getAllUserPreferencesForUserFromCache(
    final UserPreferenceInfoReadMulti userPreferenceInfoReadMulti) throws AppException,
    InformationalException {

    // Get the User specific Map from the User preference map
    final Map userSpecificMap = (Map) kUserPreferenceMap
      .get(userPreferenceInfoReadMulti.userPrefSetId);

    UserPreferenceBean userPreferenceBean = null;

    // One instance is reused. Its fields are overwritten for each name and read by
    // getDescriptionForUserPrefName in the same iteration.
    UserPreferenceXML userPreferenceXML = new UserPreferenceXML();
    Document parentDoc = null;
    DocumentBuilder builder = null;
    try {
      builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      // Never resolve external entities or DTDs
      builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
    } catch (Exception e) {
      throw new AppException(USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    }
    parentDoc = builder.newDocument();
    // Creating Dom Objects for Parent and Child.
    parentDoc.appendChild(parentDoc.createElement("PreferenceSet"));

    // if cache map has the user preferences
    if (userSpecificMap != null && userSpecificMap.size() > 0) {
      ArrayList namesList = new ArrayList();
      final UserPrefNameList userPreferenceNamesList;

      // Names come from the names cache when present. Otherwise they are queried for both the
      // user's set and "DefaultPreferences" and then cached.
      if (kUserPreferenceNamesListMap != null
        && kUserPreferenceNamesListMap.containsKey(userPreferenceInfoReadMulti.userPrefSetId)) {
        namesList = (ArrayList) kUserPreferenceNamesListMap
          .get(userPreferenceInfoReadMulti.userPrefSetId);
      } else {
        /*
         * Get the UserPreference name list for UserPreferenceSetID from the
         * database
         */
        UserPrefName userPrefName;

        final UserPreferenceSetIds userPreferenceSetIds = new UserPreferenceSetIds();
        userPreferenceSetIds.userPrefSetId = userPreferenceInfoReadMulti.userPrefSetId;
        userPreferenceSetIds.defaultUserPrefSetId = "DefaultPreferences";

        userPreferenceNamesList = UserPreferenceInfoFactory.newInstance()
          .getAllUserPrefNamesForPrefSetID(userPreferenceSetIds);

        for (int j = 0; j < userPreferenceNamesList.dtls.size(); j++) {

          userPrefName = userPreferenceNamesList.dtls.item(j);

          namesList.add(userPrefName.userPrefName);
        }
        kUserPreferenceNamesListMap.put(userPreferenceInfoReadMulti.userPrefSetId, namesList);
      }
      /*
       * Iterate through the loop to fetch the data for the User Preferences from
       * the cache and return as string for XML
       */
      for (final Iterator namesItr = namesList.iterator(); namesItr.hasNext();) {

        final String userPreferenceName = (String) namesItr.next();

        // Get the UserpreferenceBean object from the CACHE map
        if (userSpecificMap.containsKey(userPreferenceName)) {
          userPreferenceBean = (UserPreferenceBean) userSpecificMap.get(userPreferenceName);
        } else {
          // A name with no cached bean is looked up normally. It may come from the database or the
          // defaults, and client-cached results are added to the cache.
          userPreferenceBean = getUserPreferenceValue(userPreferenceName,
            userPreferenceInfoReadMulti.userPrefSetId);
        }
        userPreferenceXML.userPrefName = userPreferenceBean.getName();
        userPreferenceXML.userPrefXML = userPreferenceBean.getStringValue();

        // Generate the XML structure for rendering to the UI
        getDescriptionForUserPrefName(parentDoc, builder, userPreferenceXML);
      }

      // Convert the Document instance to String
      return getXMLStringForDocument(parentDoc);
    }

    // if cache is not available try to get it from the database.
    return getAllUserPreferencesForUserFromDB(userPreferenceInfoReadMulti);
  }

  /**
   * A method to generate the XML structure with description for the User Preference
   * Name for a given user preference XML stirng.
   *
   * @param parentDoc
   *          Contains the parent document instance
   * @param builder
   *          Contains the document builder for XML processing
   * @param userPreferenceXML
   *          Containing user preference id and value information as XML string
   * @throws AppException
   */
  private void getDescriptionForUserPrefName(Document parentDoc, DocumentBuilder builder,
    UserPreferenceXML userPreferenceXML) throws AppException {

    // Get the Required Language and localization
    String language = "";
    String country = "";
    String localeToken = "";
    Document doc = null;

    // Retrive the Transaction locale String obtained from the logged user
    localeToken = TransactionInfo.getProgramLocale();
    // A token of length 2, such as "en", gives a language only. Length 5, such as "en_US", gives
    // language "en" and country "US". Index 2 is skipped as the separator. A null token or any
    // other length gives an empty language and country.
    if (localeToken != null) {
      if (localeToken.length() == 2) {
        language = localeToken;
      } else if (localeToken.length() == 5) {
        language = localeToken.substring(0, 2);
        country = localeToken.substring(3, 5);
      }
    }

    final Locale locale = new Locale(language, country);

    // Get the Resource Bundle access for the locale
    ResourceBundle resourceBundle = ResourceBundle.getBundle(
      kMergedPropertiesFileName, locale);
    ResourceBundle infrastructreBundle = ResourceBundle.getBundle("InfrastructurePreferences", locale);
    
    try {
      doc = builder.parse(new InputSource(new StringReader(
        userPreferenceXML.userPrefXML)));
    } catch (Exception e) {
      throw new AppException(USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    }

    // Extract the description for the UserPreference Name
    String description;
    // Description order: the merged bundle, then InfrastructurePreferences, then the preference
    // name itself. No name is ever left without a title.
    try {
      // First the description from the resource bundle
      description = resourceBundle.getString(userPreferenceXML.userPrefName);
    } catch (MissingResourceException e) {
      try {
        // Now check the description from infrastructure bundle
        description = infrastructreBundle.getString(userPreferenceXML.userPrefName);

      } catch (MissingResourceException mse) {
        // If description is not available either in solution or the infrastructure bundle
        // then use the name of the preference
        description = userPreferenceXML.userPrefName;
      }
    }

    // Creating Child Element for Title.
    Element element = (Element) doc.getElementsByTagName("Preference").item(0);
    Element descriptionElement = doc.createElement(UserPreferenceCache.kTitle);
    descriptionElement.appendChild(doc.createTextNode(description));
    element.appendChild(descriptionElement);

    // Appending to the parent element
    parentDoc.getFirstChild().appendChild(parentDoc.importNode(element, true));
  }

  /**
   * A method to delete all the user preferences for the pass user preferece set id
   * information.
   *
   * @param userPreferenceInfoReadMulti
   *          Contains preference set Id information
   * @throws AppException
   * @throws InformationalException
   */
  public void deleteAllUserPreferencesForUser(
    final UserPreferenceInfoReadMulti userPreferenceInfoReadMulti) throws AppException,
    InformationalException {

    // Rows are removed from the database first, then the set is dropped from the cache. A later
    // read cannot repopulate the cache from rows that still exist.
    UserPreferenceInfoFactory.newInstance().removeUserPreferencesForUser(
      userPreferenceInfoReadMulti);

    // Remove the Users preference map from cache for a userPreferenceSetId
    CacheAdminFactory.newInstance().removeUserPreferenceFromCache(
      userPreferenceInfoReadMulti.userPrefSetId);
  }

  /**
   * A method to remove a user preference map from cache for a userPreferenceSetId.
   *
   * @param userPreferenceSetId
   *          The preference set ID for which user preferences to be removed
   */
  public void removeUserPreferenceFromCache(final String userPreferenceSetId) {
    // Remove it from the User Preference cache.
    kUserPreferenceMap.remove(userPreferenceSetId);
    // Remove it from the UserPreferenceNames list from the User Preference Names cache.
    kUserPreferenceNamesListMap.remove(userPreferenceSetId);
  }

  /**
   * A method to check if a user preference has been defined in the
   * database for a user and preference name.
   *
   * @param userPreferenceName
   *          The user preference name
   * @param userPreferenceSetId
   *          The unique id of the user or default
   *          preferences
   * @return True if the preference does not exist, false otherwise
   * @throws AppException
   * @throws InformationalException
   */
  public boolean userPreferenceDoesNotExist(final String userPreferenceName,
    final String userPreferenceSetId) throws AppException, InformationalException {

    // Checks the database only. Neither the cache nor the default set is consulted.
    final UserPreferenceInfoKey userPreferenceInfoKey = new UserPreferenceInfoKey();
    userPreferenceInfoKey.userPrefName = userPreferenceName;
    userPreferenceInfoKey.userPrefSetId = userPreferenceSetId;

    final NotFoundIndicator notFoundInd = new NotFoundIndicator();
    UserPreferenceInfoFactory.newInstance().getUserPreference(notFoundInd, userPreferenceInfoKey);

    return notFoundInd.isNotFound();
  }

  /**
   * A method to convert the user preference Document
   * instance to XML string.
   *
   * @param doc
   *          Would contain User preference XML tree structure
   * @return User preference XML as string
   * @throws AppException
   */
  private String getXMLStringForDocument(final Document doc) throws AppException {

    try {
      // Initialize StreamResult with a StringWriter.
      final StringWriter stringWriter = new StringWriter();
      // A transformer with no stylesheet copies the document as is into the writer.
      final Transformer xformer = TransformerFactory.newInstance().newTransformer();

      final Source source = new DOMSource(doc);
      final Result result = new StreamResult(stringWriter);

      // Write to the string writer
      xformer.transform(source, result);
      return stringWriter.getBuffer().toString();

    } catch (TransformerConfigurationException e) {
      throw new AppException(USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    } catch (TransformerException e) {
      throw new AppException(USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    }
  }

  /**
   * A method to get the user preference set ID by the USER name.
   *
   * @param userName
   *          The user name for which we have to obtain
   *          user preference set id
   * @param modifyUser
   *          The flag, used to determine whether a newly
   *          generated set id is stored on the user
   * @return user preference set ID for the passed user
   *         information
   * @throws AppException
   * @throws InformationalException
   */
  private String getUserPreferenceSetForUser(final String userName, final boolean modifyUser)
    throws AppException, InformationalException {

    // A null set id or "DefaultPreferences" means the user has no own set. A new id from UniqueID
    // is made on each such call, so unless it is stored, the next call yields a different one.
    String userPreferenceSetID = UsersDataAccess.getUserPreferenceSet(userName);

    // if USER Preference Set Id is null or default Preference Set Id
    if (userPreferenceSetID == null || userPreferenceSetID.equals("DefaultPreferences")) {

      // if null, then make it as a user specific preferences by setting the
      // unique ID.
      userPreferenceSetID = Long.toString(UniqueID.nextUniqueID());

      if (modifyUser) {
        // Update the user preference ID for USER
        UsersDataAccess.modifyUserPreferenceSet(userName, userPreferenceSetID);
      }
    }
    return userPreferenceSetID;
  }

}
