package norvora.util.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes how the host calls a facade method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FacadeMethod {

  /**
   * Whether the method runs in a transaction.
   *
   * @return true for a transactional method.
   */
  boolean tx();

  /**
   * Whether calls of the method are audited.
   *
   * @return true for an audited method.
   */
  boolean audit();

  /**
   * The business date the method runs with; "" for none.
   *
   * @return the business date.
   */
  String bizDate();
}
