package app.lib.util;

public interface MessageDisplayer {
    void showMessage(CharSequence message);
}
