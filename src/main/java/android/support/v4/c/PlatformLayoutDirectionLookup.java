package android.support.v4.c;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

final class PlatformLayoutDirectionLookup extends LayoutDirectionLookup {
    @Override
    public final int getLayoutDirection(@Nullable Locale locale) {
        // The platform returns the same 0/1 values as LayoutDirectionLookup.
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
