package norvora.util.internal.userpreference.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.struct.UserPrefName;
import norvora.util.internal.userpreference.struct.UserPrefNameList;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtls;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtlsList;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoKey;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoReadMulti;
import norvora.util.internal.userpreference.struct.UserPreferenceSetIds;
import norvora.util.internal.userpreference.struct.UserPreferenceXML;
import norvora.util.internal.userpreference.struct.UserPreferenceXMLList;
import norvora.util.type.NotFoundIndicator;

/**
 * Abstract base class for the UserPreferenceInfo.
 */
public abstract class UserPreferenceInfo implements
  norvora.util.internal.userpreference.intf.UserPreferenceInfo{
  
  /**
   * Built once when the class initialises. The audit trail flag is read from configuration at that
   * moment and defaults to false, so changing the property later does not affect this accessor.
   */
  private final static DataAccess getUserPreference$da =
   DataAccessFactory.newInstance(new 
   norvora.util.dataaccess.DatabaseMetaData(UserPreferenceInfoDtls.class,
   UserPreferenceInfoKey.class, DataAccess.kNoArg2Class,
   "read", "UserPreferenceInfo", "getUserPreference", 
   norvora.util.resources.Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.userpreference.UserPreferenceInfo.getUserPreference",false), null,false));

  /**
   * Passes a null NotFoundIndicator, so a missing row is left to the data access layer's default
   * handling. forUpdate is passed straight through.
   */
  @Override
  public UserPreferenceInfoDtls getUserPreference(
  
 final UserPreferenceInfoKey key, final boolean forUpdate)  	throws AppException, 
InformationalException{
        
    // perform operation
  final UserPreferenceInfoDtls result = 
  (UserPreferenceInfoDtls) getUserPreference$da.execute(null , key, forUpdate);    
  return result;
        
  }
  
  /**
   * The same read, with the caller's NotFoundIndicator passed in for the not-found case.
   */
  @Override
  public UserPreferenceInfoDtls getUserPreference(
		final NotFoundIndicator nfIndicator, 
		final UserPreferenceInfoKey key, final boolean forUpdate) 
		throws AppException, InformationalException{
    
    final UserPreferenceInfoDtls result =         
     (UserPreferenceInfoDtls) getUserPreference$da.execute(nfIndicator,key, forUpdate);
    return result;
        
  }       
  
    /**
     * Always reads with forUpdate false.
     */
    @Override
    public UserPreferenceInfoDtls getUserPreference(
  
 final UserPreferenceInfoKey key)  	throws AppException, 
InformationalException{
        
    // perform operation
  final UserPreferenceInfoDtls result = 
  (UserPreferenceInfoDtls) getUserPreference$da.execute(null , key, false);    
  return result;
        
  }
  
  @Override
  public UserPreferenceInfoDtls getUserPreference(
		final NotFoundIndicator nfIndicator, 
		final UserPreferenceInfoKey key) 
		throws AppException, InformationalException{
    
    final UserPreferenceInfoDtls result =         
     (UserPreferenceInfoDtls) getUserPreference$da.execute(nfIndicator,key, false);
    return result;
        
  }       
  
   
    /**
     * Takes the details struct as its only argument. As with the others, the audit flag is fixed
     * at class initialisation.
     */
    private final static DataAccess insertUserPreference$da =
    DataAccessFactory.newInstance(new 
    norvora.util.dataaccess.DatabaseMetaData(DataAccess.kNoResultClass,
    UserPreferenceInfoDtls.class, DataAccess.kNoArg2Class,
    "insert", "UserPreferenceInfo","insertUserPreference", 
    norvora.util.resources.Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.userpreference.UserPreferenceInfo.insertUserPreference",false), null, false,true));
  /**
   * Creates a row in the database table representing this object.
   * @param details details of object to create
   */
   
  @Override
  public void insertUserPreference(
  
 final UserPreferenceInfoDtls details)  	throws AppException, 
InformationalException{
        
    // perform operation
    insertUserPreference$da.execute(null , details);    
   
        
  }  
  
  
    private final static DataAccess getAllUserPreferences$da =
       DataAccessFactory.newInstance(new norvora.util.dataaccess.
       DatabaseMetaData(UserPreferenceInfoDtls.class, UserPreferenceInfoReadMulti
       .class, DataAccess.kNoArg2Class, "readmulti",
        "UserPreferenceInfo", "getAllUserPreferences", 
        norvora.util.resources.Configuration.
        getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.userpreference.UserPreferenceInfo.getAllUserPreferences",false), "userPrefName", DataAccess.kNoWhereClause));
  /**
  * Reads all database table rows which match the supplied key.
  * The <CODE>rmop</CODE> object defines the processing required
  * on each row read.
  * 
  * @param key details of the object to read
  * @param rmop processing for each row read
  */
  
  @Override
  public void getAllUserPreferences(
  
final UserPreferenceInfoReadMulti key,
final  ReadmultiOperation<UserPreferenceInfoDtls> rmop)	throws AppException, 
InformationalException{
        
    // perform operation
      getAllUserPreferences$da.execute(null, key, rmop ,false);
        
  }
  
  
  /**
   * The raw cast is unchecked. Every row read goes into result.dtls, so no match yields an empty
   * list.
   */
  @Override
  public UserPreferenceInfoDtlsList getAllUserPreferences(
final UserPreferenceInfoReadMulti key)
	throws AppException, InformationalException{
    
    // create return object
   UserPreferenceInfoDtlsList result = new UserPreferenceInfoDtlsList();
        
    // perform operation
    getAllUserPreferences$da.execute(null, key,
                   (ReadmultiOperation)new StandardReadmultiOperation(0, result.dtls,false),false);    
    return result;
        
  }       
  
    
  /**
   * NULL and empty set IDs are filtered out of the subquery. A NULL in a NOT IN list makes every
   * comparison unknown, so no row would ever be deleted. Apart from DefaultPreferences, a
   * preference set survives only while some users row references it.
   */
  private final static String removeUnusedUserPreferences$SQLString = 
  "DELETE FROM userpreferenceinfo " +
    "    WHERE userprefsetid <> 'DefaultPreferences' AND userprefsetid NOT IN ( " +
     "     SELECT DISTINCT userprefsetid FROM users " +
    "        WHERE userprefsetid <> '' " +
    "        OR userprefsetid = 'DefaultPreferences');";
  /**
   * Runs the literal SQL above with no key or result struct. Unlike the generated accessors, its
   * audit flag is hard-coded false and cannot be turned on by configuration.
   */
  private final static DataAccess removeUnusedUserPreferences$da =  DataAccessFactory.newInstance
  (new norvora.util.dataaccess.DatabaseMetaData(
     DataAccess.kNoResultClass, DataAccess.kNoArg1Class, DataAccess.kNoArg2Class,
        "ns", "UserPreferenceInfo", "removeUnusedUserPreferences", false,removeUnusedUserPreferences$SQLString));
  
  /**
  * Deletes all rows, other than the default preferences, from the database table
  * whose user preference set ID is
  * not used by any entry in the Users table. This ensures that when an agency
  * user profile is deleted, its preferences are not left in the
  * UserPreferenceInfo table.
  */      
  
    @Override
    public void removeUnusedUserPreferences()
  	throws AppException, InformationalException{
    	
    	// Affects every user's preference sets in one statement, not just the caller's.
    	removeUnusedUserPreferences$da.execute(null);	    
    
  }
  
  
   
  /**
   * Merges the set with the defaults: the set's own rows, plus each DefaultPreferences row whose
   * name the set lacks. Every name appears once and the set's value wins. Example: the set has A
   * and the defaults have A and B, giving the set's A, then the default's B, in name order. Both
   * :userPrefSetId binds take the same field.
   */
  private final static String getAllUserPreferencesForUser$SQLString = 
  "SELECT USERPREFNAME, USERPREFXML INTO :userPrefName, :userPrefXML " +
      " FROM USERPREFERENCEINFO " +
      "  WHERE USERPREFSETID = :userPrefSetId " +
      " OR " +
      "  (USERPREFSETID = 'DefaultPreferences' AND USERPREFNAME NOT IN " +
      " (SELECT USERPREFNAME FROM USERPREFERENCEINFO " +
      " WHERE USERPREFSETID = :userPrefSetId )) " +
      " ORDER BY USERPREFNAME";
  /**
   * Result rows carry only the name and XML. The audit flag is fixed false, as for the delete
   * above.
   */
  private final static DataAccess getAllUserPreferencesForUser$da =  DataAccessFactory.newInstance
  (new norvora.util.dataaccess.DatabaseMetaData(
     UserPreferenceXML.class, UserPreferenceInfoReadMulti.class, DataAccess.kNoArg2Class,
        "nsmulti", "UserPreferenceInfo", "getAllUserPreferencesForUser", false,getAllUserPreferencesForUser$SQLString));
  /**
  * Reads the preferences of the given preference set, together with the
  * default preferences that the set does not override.
  * The <CODE>rmop</CODE> object defines the processing required
  * on each row read.
  * 
  * @param userPrefSetId details of the object to read
  * @param rmop processing for each row read
  */
  
    @Override
    public void getAllUserPreferencesForUser(
  
final UserPreferenceInfoReadMulti userPrefSetId,
 final   ReadmultiOperation<UserPreferenceXML> rmop)
	throws AppException, InformationalException{
    
    // perform operation
      getAllUserPreferencesForUser$da.execute(null, userPrefSetId, rmop,false );
        
  }
  
  
  
  
  /**
   * Collects the merged rows into a list, in name order.
   */
  @Override
  public UserPreferenceXMLList getAllUserPreferencesForUser(
  final UserPreferenceInfoReadMulti userPrefSetId)
	throws AppException, InformationalException{
    
    // create return object
   UserPreferenceXMLList result = new UserPreferenceXMLList();
        
    // perform operation
    getAllUserPreferencesForUser$da.execute(null, userPrefSetId,
                   (ReadmultiOperation)new StandardReadmultiOperation(0, result.dtls,false),false);    
    return result;
        
  }       
  
    
    /**
     * Can remove many rows at once: every row matching the key fields, not a single preference.
     */
    private final static DataAccess removeUserPreferencesForUser$da =   DataAccessFactory.newInstance(new 
    norvora.util.dataaccess.DatabaseMetaData(DataAccess.kNoResultClass,
    UserPreferenceInfoReadMulti.class, DataAccess.kNoArg2Class,
    "nsremove", "UserPreferenceInfo","removeUserPreferencesForUser", 
    norvora.util.resources.Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.userpreference.UserPreferenceInfo.removeUserPreferencesForUser",false), null,false));
      /**
  * Deletes all database table rows matching the key.
  * 
  * @param userPrefSetId details of the object to delete
  */
  
  @Override
  public void removeUserPreferencesForUser(
  
final UserPreferenceInfoReadMulti userPrefSetId) 	throws AppException, 
InformationalException{
        
   // perform operation
    removeUserPreferencesForUser$da.execute(null, userPrefSetId);    

        
  }  
  
  
    /**
     * Argument order is key, then details, matching the metadata's arg1 and arg2 classes.
     */
    private final static DataAccess modifyUserPreference$da =
    DataAccessFactory.newInstance(new 
    norvora.util.dataaccess.DatabaseMetaData(DataAccess.kNoResultClass,
    UserPreferenceInfoKey.class, UserPreferenceInfoDtls.class,
    "modify", "UserPreferenceInfo","modifyUserPreference", norvora.util.resources.Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.userpreference.UserPreferenceInfo.modifyUserPreference",false), null, false,true));
    /**
  * Reads a row from the database table and updates it with the
  * data supplied.
  * 
  * @param key primary key of the object to be modified
  * @param details new details to be recorded
  */
  
  @Override
  public void modifyUserPreference(
  
final UserPreferenceInfoKey key,
 final   UserPreferenceInfoDtls details)
	throws AppException, InformationalException{
    
    // perform operation
    modifyUserPreference$da.execute(null, key, details);    
        
  }
  
  
    
  /**
   * The same merge as getAllUserPreferencesForUser, but the default set ID comes from
   * :defaultUserPrefSetId instead of the literal, and only names are returned. If both IDs are
   * equal, the set's names still come back once each.
   */
  private final static String getAllUserPrefNamesForPrefSetID$SQLString = 
  "SELECT USERPREFNAME INTO :userPrefName " +
      "  FROM USERPREFERENCEINFO " +
      "  WHERE USERPREFSETID = :userPrefSetId " +
      "  OR " +
      "  (USERPREFSETID = :defaultUserPrefSetId AND USERPREFNAME NOT IN " +
      "   (SELECT USERPREFNAME FROM USERPREFERENCEINFO " +
      "   WHERE USERPREFSETID = :userPrefSetId )) " +
      "   ORDER BY USERPREFNAME";
  /**
   * Binds both set IDs from UserPreferenceSetIds. The audit flag is fixed false.
   */
  private final static DataAccess getAllUserPrefNamesForPrefSetID$da =  DataAccessFactory.newInstance
  (new norvora.util.dataaccess.DatabaseMetaData(
     UserPrefName.class, UserPreferenceSetIds.class, DataAccess.kNoArg2Class,
        "nsmulti", "UserPreferenceInfo", "getAllUserPrefNamesForPrefSetID", false,getAllUserPrefNamesForPrefSetID$SQLString));
  /**
  * Reads the preference names of the given preference set, together with
  * the names from the default set that the given set does not contain.
  * The <CODE>rmop</CODE> object defines the processing required
  * on each row read.
  * 
  * @param key details of the object to read
  * @param rmop processing for each row read
  */
  
    @Override
    public void getAllUserPrefNamesForPrefSetID(
  
final UserPreferenceSetIds key,
 final   ReadmultiOperation<UserPrefName> rmop)
	throws AppException, InformationalException{
    
    // perform operation
      getAllUserPrefNamesForPrefSetID$da.execute(null, key, rmop,false );
        
  }
  
  
  
  
  @Override
  public UserPrefNameList getAllUserPrefNamesForPrefSetID(
  
final UserPreferenceSetIds key)
	throws AppException, InformationalException{
    
    // create return object
   UserPrefNameList result = new UserPrefNameList();
        
    // perform operation
      getAllUserPrefNamesForPrefSetID$da.execute(null, key,
                   (ReadmultiOperation)new StandardReadmultiOperation(0, result.dtls,false),false);    
    return result;
        
  }       
  
}
