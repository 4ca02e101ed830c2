package norvora.util.cdsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the domain definition of a struct field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DomainDefinitionAnnotation {

  /**
   * The field's domain.
   *
   * @return the domain name.
   */
  String main();

  /**
   * Whether a value is mandatory.
   *
   * @return true for a mandatory field.
   */
  boolean mandatory();

  /**
   * The base domain the field's domain derives from.
   *
   * @return the base domain name.
   */
  String base();
}
