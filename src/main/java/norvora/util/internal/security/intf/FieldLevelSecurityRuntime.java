/*
 * Declares a facade-kind interface with two calls. isSIDAuthorised answers for one
 * SidWrapperStruct through a BooleanWrapperStruct, and getAllSecuredFields returns a
 * FieldLevelSecurityDetailsList with no input.
 */
package norvora.util.internal.security.intf;

import norvora.util.administration.struct.FieldLevelSecurityDetailsList;
import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.BooleanWrapperStruct;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.FACADE)
public interface FieldLevelSecurityRuntime {
  public BooleanWrapperStruct isSIDAuthorised(
    SidWrapperStruct sidWrapperStruct)
    throws AppException,
      InformationalException;

  public FieldLevelSecurityDetailsList getAllSecuredFields()
    throws AppException,
      InformationalException;
}
