package android.support.v4.c;

import android.os.Build;
import android.support.annotation.Nullable;

import java.util.Locale;

public final class h {
    private static i b;
    public static final Locale a;
    static String c;
    static String d;

    static {
        // API 17 and above use the platform's own layout direction lookup.
        if (Build.VERSION.SDK_INT >= 17) {
            b = new j();
        } else {
            b = new i();
        }
        // Empty locale, treated by i like null and mapped to 0.
        a = new Locale("", "");
        c = "Arab";
        d = "Hebr";
    }

    public static int a(@Nullable Locale locale) {
        return b.a(locale);
    }
}
