/*
 * Runtime marker that makes RequestParamEncoder leave the annotated field out of the query string.
 */
package r.lib.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface NotRequestParam {
}
