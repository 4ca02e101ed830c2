/*
 * Declares read access to the codes of a code table's views, selected by a CodeTableHeaderKey. The
 * codes come back either as one CTViewCodeDtlsList or through a caller-supplied ReadmultiOperation
 * of CTViewCodeDtls.
 */
package norvora.util.internal.codetable.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTViewCodeDtls;
import norvora.util.internal.codetable.struct.CTViewCodeDtlsList;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(value = BizInterfaceType.ENTITY)
public interface CodeTableViewCode {

  public abstract CTViewCodeDtlsList readAllCodes(
    CodeTableHeaderKey codeTableHeaderKey)
    throws AppException, InformationalException;

  /**
   * Overload of the method above that returns nothing: the codes go to the given operation, which
   * holds whatever result the caller needs.
   */
  public abstract void readAllCodes(
    CodeTableHeaderKey codeTableHeaderKey,
    ReadmultiOperation<CTViewCodeDtls> readmultiOperation)
    throws AppException, InformationalException;

}
