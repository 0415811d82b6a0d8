package app.lib.util;

import android.content.Context;

import r.lib.util.ValidatorChain;

/**
 * A rule whose failure goes to a MessageDisplayer.
 */
public class ValidationRule extends ValidatorChain {

    public ValidationRule(Context context) {
        super(context);
    }

    public ValidationRule setDisplayer(MessageDisplayer displayer) {
        this.listener = displayer::showMessage;
        return this;
    }

    public ValidationRule notEmpty() {
        this.required = true;
        return this;
    }

    public ValidationRule value(CharSequence value) {
        this.value = value;
        return this;
    }

    public ValidationRule errorMessage(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public ValidationRule type(r.lib.util.ValidateType type) {
        this.type = type;
        return this;
    }
}
