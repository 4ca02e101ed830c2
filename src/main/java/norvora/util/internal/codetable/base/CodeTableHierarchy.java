package norvora.util.internal.codetable.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CodeTableHierarchyDtls;
import norvora.util.internal.codetable.struct.CodeTableHierarchyDtlsList;
import norvora.util.internal.codetable.struct.CodeTableHierarchyKey;
import norvora.util.resources.Configuration;

/**
 * Provides access to the codetable hierarchy tables
 *
 */
public abstract class CodeTableHierarchy
  implements norvora.util.internal.codetable.intf.CodeTableHierarchy {
  
  private final static DataAccess readAll$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      CodeTableHierarchyDtls.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nkreadmulti",
      "CodeTableHierarchy",
      "readAll",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHierarchy.readAll",false),
      DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));
  /**
   * Reads all objects from the database.
   *
   * @param rmop ReadmultiOperation used to process the search results
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   *
   * @generated
   */
  public void readAll(final ReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableHierarchyDtls> rmop)
  throws AppException,
  InformationalException {

    readAll$da.execute(null, null, rmop, false);
  }

  /**
  * Reads all objects from the database.
  *
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @return CodeTableHierarchyDtlsList containing the results of the query
  *
  * @generated
  */
  public CodeTableHierarchyDtlsList readAll()
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtlsList result = new CodeTableHierarchyDtlsList();
    readAll$da.execute(
      null,
      null,
      new StandardReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableHierarchyDtls>(
        0,
        result.dtls, false),
      false);
    return result;
  }
  private final static DataAccess readByCodetable$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableHierarchyDtls.class,
      norvora.util.internal.codetable.struct.CodeTableHierachyAltKey.class,
      DataAccess.kNoArg2Class,
      "nsread",
      "CodeTableHierarchy",
      "readByCodetable",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHierarchy.readByCodetable",false), 
      null,
      false));
  /**
   * Returns a struct object from the database based on the supplied input.
   * Optionally updates the database to set the lock flag true
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @param input
   * the find criteria
   * @param forUpdate
   * flag indicating whether the data is to be updated (and so locked) or
   * just a read.
   * @return the resultant CodeTableHierarchyDtls object
   *
   * @generated
   */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls readByCodetable(
    final norvora.util.internal.codetable.struct.CodeTableHierachyAltKey input, final boolean forUpdate)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) readByCodetable$da.execute(null, input, forUpdate);
    return result;
  }

  /**
  * Returns a struct object from the database based on the supplied input.
  * Optionally updates the database to set the lock flag true
  *
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @param input
  * the find criteria
  * @param forUpdate
  * flag indicating whether the data is to be updated (and so locked) or
  * just a read.
  * @return the resultant CodeTableHierarchyDtls object
  *
  * @generated
  */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls readByCodetable(
    final norvora.util.type.NotFoundIndicator nfIndicator, final norvora.util.internal.codetable.struct.CodeTableHierachyAltKey input, final boolean forUpdate)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) readByCodetable$da.execute(nfIndicator, input, forUpdate);
    return result;
  }

  /**
  * Returns a struct object from the database based on the supplied input.
  *
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @param input
  * the find criteria
  * @return the resultant CodeTableHierarchyDtls object
  *
  * @generated
  */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls readByCodetable(
    final norvora.util.internal.codetable.struct.CodeTableHierachyAltKey input)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) readByCodetable$da.execute(null, input, false);
    return result;
  }

  /**
  * Returns a struct object from the database based on the supplied input.
  *
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @param input
  * the find criteria
  * @return the resultant CodeTableHierarchyDtls object
  *
  * @generated
  */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls readByCodetable(
    final norvora.util.type.NotFoundIndicator nfIndicator, final norvora.util.internal.codetable.struct.CodeTableHierachyAltKey input)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) readByCodetable$da.execute(nfIndicator, input, false);
    return result;
  }
  private final static DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableHierarchyDtls.class,
      norvora.util.internal.codetable.struct.CodeTableHierarchyKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "CodeTableHierarchy",
      "read",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHierarchy.read",false), 
      null,
      false));
  /**
   * Returns a struct object from the database based on the supplied primary
   * key. Optionally updates the database to set the lock flag true
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @param key
   * the primary key of the CodeTableHierarchy to be read.
   * @param forUpdate
   * flag indicating whether the data is to be updated (and so locked) or
   * just a read.
   * @return the resultant CodeTableHierarchyDtls object
   *
   * @generated
   */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls read(
    final CodeTableHierarchyKey key, final boolean forUpdate)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) read$da.execute(null, key, forUpdate);
    return result;
  }

  /**
  * Returns a struct object from the database based on the supplied primary
  * key. Optionally updates the database to set the lock flag true
  *
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @param key
  * the primary key of the CodeTableHierarchy to be read.
  * @param forUpdate
  * flag indicating whether the data is to be updated (and so locked) or
  * just a read.
  * @return the resultant CodeTableHierarchyDtls object
  *
  * @generated
  */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator, final norvora.util.internal.codetable.struct.CodeTableHierarchyKey key,
    final boolean forUpdate)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) read$da.execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
  * Returns a struct object from the database based on the supplied primary
  * key.
  *
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @param key
  * the find criteria
  * @return the CodeTableHierarchyDtls retrieved from the database
  *
  * @generated
  */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls read(
    final norvora.util.internal.codetable.struct.CodeTableHierarchyKey key)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) read$da.execute(null, key, false);
    return result;
  }

  /**
  * Returns a struct object from the database based on the supplied primary
  * key.
  *
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @param key
  * the find criteria
  * @return the CodeTableHierarchyDtls retrieved from the database
  *
  * @generated
  */
  public norvora.util.internal.codetable.struct.CodeTableHierarchyDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator, final norvora.util.internal.codetable.struct.CodeTableHierarchyKey key)
  throws AppException,
  InformationalException {

    final CodeTableHierarchyDtls result = (CodeTableHierarchyDtls) read$da.execute(nfIndicator, key, false);
    return result;
  }
  private final static DataAccess modifyCodetable$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableHierachyAltKey.class,
      norvora.util.internal.codetable.struct.CodeTableHierarchyCodetableDtls.class,
      "nsmodify",
      "CodeTableHierarchy",
      "modifyCodetable",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHierarchy.modifyCodetable",false), 
      null,
      true,
      true));
  /**
   * Modifies the object in the database with the one supplied
   *
   * @param key
   * primary key of the CodeTableHierarchy to be modified
   * @param dtls
   * the modified object to be persisted
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @generated
   */
  public void modifyCodetable(
    final norvora.util.internal.codetable.struct.CodeTableHierachyAltKey key,
    final norvora.util.internal.codetable.struct.CodeTableHierarchyCodetableDtls dtls)
  throws AppException,
  InformationalException {

    modifyCodetable$da.execute(null, key, dtls);
  }

  /**
  * Hook called after {@link #remove(CodeTableHierarchyKey)} has removed the
  * record.
  * @throws AppException
  * Generic Exception Signature
  * @throws InformationalException
  * Generic Exception Signature
  * @param key
  * primary key of the CodeTableHierarchy to be deleted
  *
  * @generated
  */
  protected abstract void postremove(final CodeTableHierarchyKey key)
  throws AppException,
  InformationalException ;

  /**
   * Hook called before {@link #remove( CodeTableHierarchyKey )} removes the
   * record.
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @param key
   * primary key of the CodeTableHierarchy to be deleted
   *
   * @generated
   */
  protected abstract void preremove(final CodeTableHierarchyKey key)
  throws AppException,
  InformationalException ;
  private final static DataAccess remove$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableHierarchyKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "CodeTableHierarchy",
      "remove",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHierarchy.remove",false), 
      null,
      false));

  /**
   * Removes an object based on the supplied key
   *
   * @param key
   * primary key of the CodeTableHierarchy to be deleted
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @generated
   */
  public void remove(final CodeTableHierarchyKey key)
  throws AppException,
  InformationalException {
    preremove(key);
    remove$da.execute(null, key);
    postremove(key);
  }
  
  private final static DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableHierarchyDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "CodeTableHierarchy",
      "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHierarchy.insert",false), 
      null,
      true,
      true));
  /**
   * Inserts the supplied objects into the database
   *
   * @param details
   * the CodeTableHierarchyDtls object to be inserted
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @generated
   */
  public void insert(final norvora.util.internal.codetable.struct.CodeTableHierarchyDtls details)
  throws AppException,
  InformationalException {

    insert$da.execute(null, details);
  }
  private final static DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableHierarchyKey.class,
      norvora.util.internal.codetable.struct.CodeTableHierarchyDtls.class,
      "modify",
      "CodeTableHierarchy",
      "modify",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHierarchy.modify",false), 
      null,
      false,
      true));

  /**
   * Modifies the object in the database with the one supplied
   *
   * @param key
   * primary key of the CodeTableHierarchy to be modified
   * @param details
   * the modified object to be persisted
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @generated
   */
  public void modify(
    final norvora.util.internal.codetable.struct.CodeTableHierarchyKey key,
    final norvora.util.internal.codetable.struct.CodeTableHierarchyDtls details)
  throws AppException,
  InformationalException {

    modify$da.execute(null, key, details);
  }
}
