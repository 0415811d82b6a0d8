package r.lib.util;

import android.content.Context;
import android.view.View;

/**
 * A rule whose failure goes to a ValidationCallback and moves the focus to the target view.
 */
public class ValidationBuilder extends ValidatorChain {
    private View target;

    public ValidationBuilder(Context context) {
        super(context);
    }

    public ValidationBuilder start() {
        return this;
    }

    public ValidationBuilder text(CharSequence value) {
        this.value = value;
        return this;
    }

    public ValidationBuilder value(CharSequence value) {
        this.value = value;
        return this;
    }

    public ValidationBuilder rule(ValidateType type) {
        this.type = type;
        return this;
    }

    public ValidationBuilder errorMessage(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public ValidationBuilder callback(final ValidationCallback callback) {
        this.listener = callback::onError;
        return this;
    }

    public ValidationBuilder target(View target) {
        this.target = target;
        return this;
    }

    @Override
    protected void report(CharSequence message) {
        super.report(message);
        if (target != null) {
            target.requestFocus();
        }
    }
}
