package norvora.util.internal.codetable.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CodeTableHierachyAltKey;
import norvora.util.internal.codetable.struct.CodeTableHierarchyCodetableDtls;
import norvora.util.internal.codetable.struct.CodeTableHierarchyDtls;
import norvora.util.internal.codetable.struct.CodeTableHierarchyDtlsList;
import norvora.util.internal.codetable.struct.CodeTableHierarchyKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface is used to manipulate the hierarchy names for code tables.
 */
@BizInterface(
  BizInterfaceType.ENTITY)
public interface CodeTableHierarchy {

  /**
   * Returns all entries from the Code Table Hierarchy table. If no entries are
   * found, this method will return an empty list.
   */
  public CodeTableHierarchyDtlsList readAll() throws AppException,
    InformationalException;

  /**
   * Returns all entries from the Code Table Hierarchy table.
   *
   * @param readMultiOperation ReadMulti Operation object
   */
  public void readAll(
    final ReadmultiOperation<CodeTableHierarchyDtls> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the alternate key structure that is passed in. The entity
   * details are returned.
   *
   * @param key The alternate key of the table
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls readByCodetable(
    final CodeTableHierachyAltKey key) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the alternate key structure that is passed in. The entity
   * details are returned.
   *
   * @param key The alternate key of the table
   * @param isForModifyFlag should the record be read for modify?
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls readByCodetable(
    final CodeTableHierachyAltKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the alternate key structure that is passed in. The entity
   * details are returned.
   *
   * @param notFoundIndicator Used to indicate if a record not found condition
   * occurs.
   * @param key The alternate key of the table
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls readByCodetable(
    final NotFoundIndicator notFoundIndicator,
    final CodeTableHierachyAltKey key) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the alternate key structure that is passed in. The entity
   * details are returned.
   *
   * @param notFoundIndicator Used to indicate if a record not found condition
   * occurs.
   * @param key The alternate key of the table
   * @param isForModifyFlag should the record be read for modify?
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls readByCodetable(
    final NotFoundIndicator notFoundIndicator,
    final CodeTableHierachyAltKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param key The primary key of the table
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls read(final CodeTableHierarchyKey key)
    throws AppException, InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param key The primary key of the table
   * @param isForModifyFlag should the record be read for modify?
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls read(final CodeTableHierarchyKey key,
    final boolean isForModifyFlag) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param notFoundIndicator Used to indicate if a record not found condition
   * occurs.
   * @param key The primary key of the table
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls read(
    final NotFoundIndicator notFoundIndicator,
    final CodeTableHierarchyKey key) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CODETABLEHIERARCHY table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param notFoundIndicator Used to indicate if a record not found condition
   * occurs.
   * @param key The primary key of the table
   * @param isForModifyFlag should the record be read for modify?
   *
   * @return The read entity details
   */
  public CodeTableHierarchyDtls read(
    final NotFoundIndicator notFoundIndicator,
    final CodeTableHierarchyKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Modifies an entry in the CODETABLEHIERARCHY table. This can be used to
   * assign, change or clear codetable for a hierarchy.
   *
   * @param key The key structure identifying the hierarchy to be modified
   * @param details The new code table details
   */
  public void modifyCodetable(final CodeTableHierachyAltKey key,
    final CodeTableHierarchyCodetableDtls details) throws AppException,
    InformationalException;

  /**
   * Removes an entry from the CODETABLEHIERARCHY table. The entity to be
   * removed is identified by the key structure that is passed in.
   *
   * @param key The primary key of the table
   */
  public void remove(final CodeTableHierarchyKey key) throws AppException,
    InformationalException;

  /**
   * Creates an entry in the CODETABLEHIERARCHY table.
   *
   * @param details The new entity details
   */
  public void insert(final CodeTableHierarchyDtls details)
    throws AppException, InformationalException;

  /**
   * Modifies the CODETABLEHIERARCHY table. The entity to be modified is
   * identified by the key structure that is passed in. The new details are the
   * details that are passed in.
   *
   * @param key Key that uniquely identifies the entry to modify.
   * @param details New details of the entry.
   */
  public void modify(final CodeTableHierarchyKey key,
    final CodeTableHierarchyDtls details) throws AppException,
    InformationalException;

}
