/*
 * Runtime field annotation whose key, when non-empty, replaces the field name as the query
 * parameter name.
 */
package r.lib.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface RequestParam {

	String key() default "";
}
