package r.lib.util;

public final class ValidateRule extends ValidateType {
    public static final ValidateRule LENGTH = new ValidateRule(KIND_LENGTH);
    public static final ValidateRule EQUAL = new ValidateRule(KIND_EQUAL);

    private ValidateRule(int kind) {
        super(kind, null);
    }

    public ValidateType withParam(Object arg) {
        return addValidateArgs(arg);
    }
}
