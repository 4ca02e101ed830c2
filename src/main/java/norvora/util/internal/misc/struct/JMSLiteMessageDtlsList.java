/*
 * Carries the JMSLiteMessageDtls rows that JMSLiteMessage.readAllByType returns for one indicator
 * value; dtls is final, so the list reference never changes.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of details.
 */
public final class JMSLiteMessageDtlsList extends Struct<JMSLiteMessageDtlsList> {

  public final ValueList<JMSLiteMessageDtls> dtls
    = new ValueList<JMSLiteMessageDtls>(JMSLiteMessageDtls.class);

  private static final long serialVersionUID = 25482966L;

}
