package belnetix.base.ui;

import android.text.format.DateFormat;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text helpers: the Base64 form in which a saved account ("account&password") is stored, and the
 * display of dates.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** The day of a timestamp in milliseconds, e.g. 2016-03-08. */
    public static CharSequence formatDate(long millis) {
        return DateFormat.format("yyyy-MM-dd", millis);
    }

    /** Day and time of a timestamp in milliseconds, e.g. 2016-03-08 14:05. */
    public static String format(long millis) {
        return DateFormat.format("yyyy-MM-dd HH:mm", millis).toString();
    }
}
