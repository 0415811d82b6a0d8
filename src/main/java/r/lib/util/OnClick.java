package r.lib.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a holder's View field: ViewUtils.injectViewsAndClicks gives the view the listener at
 * listenerIndex of the listeners it was handed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface OnClick {
    int listenerIndex() default 0;
}
