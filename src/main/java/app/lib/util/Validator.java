package app.lib.util;

import r.lib.util.ValidatorChain;

public final class Validator {
    private Validator() {
    }

    public static boolean validate(ValidatorChain rule) {
        return rule.isValid();
    }

    public static boolean check(ValidatorChain rule) {
        return rule.isValid();
    }
}
