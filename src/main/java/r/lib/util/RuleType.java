package r.lib.util;

public final class RuleType extends ValidateType {
    public static final RuleType LENGTH = new RuleType(KIND_LENGTH);

    private RuleType(int kind) {
        super(kind, null);
    }

    public ValidateType rule(int arg) {
        return addValidateArgs(arg);
    }
}
