package r.lib.util;

/**
 * Receives a failed rule's message.
 */
public interface ValidateMessageListener {
    void onValidateMessage(CharSequence message);
}
