/*
 * Declares read access to the views of a code table, selected by a CodeTableHeaderKey. The views
 * come back either as one CTViewDtlsList or through a caller-supplied ReadmultiOperation of
 * CTViewDtls.
 */
package norvora.util.internal.codetable.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTViewDtls;
import norvora.util.internal.codetable.struct.CTViewDtlsList;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(value = BizInterfaceType.ENTITY)
public interface CodeTableView {

  public abstract CTViewDtlsList readAllViews(
    CodeTableHeaderKey codeTableHeaderKey)
    throws AppException, InformationalException;

  /**
   * Same lookup as the overload above, but the rows go to the given operation instead of being
   * returned, so the caller decides what is kept.
   */
  public abstract void readAllViews(
    CodeTableHeaderKey codeTableHeaderKey,
    ReadmultiOperation<CTViewDtls> readmultiOperation)
    throws AppException, InformationalException;

}
