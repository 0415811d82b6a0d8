package r.lib.util;

import android.app.Activity;
import android.content.Context;

import app.lib.util.ValidateCallback;

/**
 * Builds a rule whose failure goes to the activity when it is a ValidateCallback.
 */
public class ValidatorBuilder extends ValidatorChain {

    public ValidatorBuilder(Context context) {
        super(context);
    }

    public ValidatorBuilder setActivity(Activity activity) {
        if (activity instanceof ValidateCallback) {
            this.listener = ((ValidateCallback) activity)::onValidateError;
        }
        return this;
    }

    public ValidatorBuilder addRule(ValidateType type) {
        this.type = type;
        return this;
    }

    public ValidatorBuilder setErrorMsg(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public ValidatorBuilder build() {
        return this;
    }

    public ValidatorChain validate(String value) {
        this.value = value;
        return this;
    }
}
