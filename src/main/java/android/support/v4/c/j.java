package android.support.v4.c;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

final class j extends i {
    @Override
    public final int a(@Nullable Locale locale) {
        // The platform returns the same 0/1 values as i.
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
