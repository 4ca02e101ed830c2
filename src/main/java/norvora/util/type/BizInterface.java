package norvora.util.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface as a business interface; the process factory registers business objects
 * under the interfaces that carry it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BizInterface {

  /**
   * The kind of business interface.
   *
   * @return the kind.
   */
  BizInterfaceType value();
}
