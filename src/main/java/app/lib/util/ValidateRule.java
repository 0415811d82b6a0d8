package app.lib.util;

import android.content.Context;

import r.lib.util.ValidatorChain;

/**
 * A rule whose failure goes to a ValidateCallback; its label is the failure message.
 */
public class ValidateRule extends ValidatorChain {

    public ValidateRule(Context context) {
        super(context);
    }

    public ValidateRule setCallback(ValidateCallback callback) {
        this.listener = callback::onValidateError;
        return this;
    }

    public ValidateRule setRequired() {
        this.required = true;
        return this;
    }

    public ValidateRule setValue(CharSequence value) {
        this.value = value;
        return this;
    }

    public ValidateRule setLabel(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public ValidateRule setType(r.lib.util.ValidateType type) {
        this.type = type;
        return this;
    }
}
