/*
 * Runtime field annotation with an optional key; RequestParamEncoder leaves such fields out of the
 * query string.
 */
package r.lib.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface RequestBody {

	String key() default "";
}
