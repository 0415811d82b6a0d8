package r.lib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * One validation rule: a value, whether it is required, the kind of check and the message shown
 * when it fails. The message goes to the listener, or to a toast when there is none. The other
 * rule builders of r.lib.util and app.lib.util are dialects of this one.
 */
public class ValidatorChain {
    protected final Context context;
    protected ValidateMessageListener listener;
    protected CharSequence value;
    protected ValidateType type;
    protected boolean required;
    protected int messageRes;

    public ValidatorChain(Context context) {
        this.context = context;
    }

    public ValidatorChain on(ValidateMessageListener listener) {
        this.listener = listener;
        return this;
    }

    public ValidatorChain addValidator(ValidateType type) {
        this.type = type;
        return this;
    }

    public ValidatorChain addNotifyMsg(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    /** The built-in check: the value must not be empty. */
    public ValidatorChain addBuildIn() {
        this.required = true;
        return this;
    }

    public ValidatorChain mValidateValue(CharSequence value) {
        this.value = value;
        return this;
    }

    /**
     * Fails when a required value is empty or the kind's check refuses the value; a failure
     * reports the message.
     */
    public boolean isValid() {
        String text = value == null ? "" : value.toString();
        boolean valid = !(required && text.isEmpty()) && (type == null || type.accepts(text));
        if (!valid) {
            report(context.getString(messageRes));
        }
        return valid;
    }

    protected void report(CharSequence message) {
        if (listener != null) {
            listener.onValidateMessage(message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
