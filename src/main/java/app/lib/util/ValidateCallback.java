package app.lib.util;

public interface ValidateCallback {
    void onValidateError(CharSequence message);
}
