/*
 * Runtime field annotation with an optional key; RequestParamEncoder does not check it when
 * building queries.
 */
package r.lib.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface MultipartParam {

	String key() default "";
}
