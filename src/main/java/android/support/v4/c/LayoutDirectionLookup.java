/*
 * Maps a locale to a layout direction code: 1 for right-to-left and 0 for left-to-right. A null
 * locale or the root locale gives 0. Otherwise the maximized script decides, and Arabic or Hebrew
 * script gives 1.
 */
package android.support.v4.c;

import android.support.annotation.Nullable;
import android.support.v4.text.ICUCompat;

import java.util.Locale;

class LayoutDirectionLookup {
    public int getLayoutDirection(@Nullable Locale locale) {
        if (locale != null && !locale.equals(LayoutDirections.ROOT)) {
            String script = ICUCompat.maximizeAndGetScript(locale);
            if (script == null) {
                // No script known: decide by the directionality of the locale's own display name
                switch (Character.getDirectionality(locale.getDisplayName(locale).charAt(0))) {
                    // Directionality codes 1 and 2 are the right-to-left classes, plain and
                    // Arabic; any other class of the first character gives 0.
                    case 1:
                    case 2:
                        return 1;
                    default:
                        return 0;
                }
            } else if (script.equalsIgnoreCase(LayoutDirections.arabScript) || script.equalsIgnoreCase(LayoutDirections.hebrewScript)) {
                return 1;
            }
        }
        return 0;
    }
}
