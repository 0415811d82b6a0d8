package r.lib.util;

public interface ValidationCallback {
    void onError(CharSequence errorMessage);
}
