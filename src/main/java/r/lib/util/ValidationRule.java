package r.lib.util;

import android.content.Context;

public class ValidationRule extends ValidatorChain {
    public static final ValidationType LENGTH = ValidationType.LENGTH;

    public ValidationRule(Context context) {
        super(context);
    }

    public ValidationRule setValue(CharSequence value) {
        this.value = value;
        return this;
    }

    public ValidationRule setType(ValidateType type) {
        this.type = type;
        return this;
    }

    public ValidationRule setMessageRes(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }
}
