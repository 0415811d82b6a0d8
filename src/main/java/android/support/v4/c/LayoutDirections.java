package android.support.v4.c;

import android.os.Build;
import android.support.annotation.Nullable;

import java.util.Locale;

public final class LayoutDirections {
    private static LayoutDirectionLookup lookup;
    public static final Locale ROOT;
    static String arabScript;
    static String hebrewScript;

    static {
        // API 17 and above use the platform's own layout direction lookup.
        if (Build.VERSION.SDK_INT >= 17) {
            lookup = new PlatformLayoutDirectionLookup();
        } else {
            lookup = new LayoutDirectionLookup();
        }
        // Empty locale, treated by LayoutDirectionLookup like null and mapped to 0.
        ROOT = new Locale("", "");
        arabScript = "Arab";
        hebrewScript = "Hebr";
    }

    public static int getLayoutDirection(@Nullable Locale locale) {
        return lookup.getLayoutDirection(locale);
    }
}
