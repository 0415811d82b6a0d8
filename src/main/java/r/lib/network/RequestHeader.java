/*
 * Runtime field annotation with a required key; RequestParamEncoder leaves such fields out of the
 * query string.
 */
package r.lib.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface RequestHeader {

	String key();
}
