package r.lib.util;

public final class ValidationType extends ValidateType {
    public static final ValidationType PLATE_NUMBER = new ValidationType(KIND_PLATE_NUMBER);
    static final ValidationType LENGTH = new ValidationType(KIND_LENGTH);

    private ValidationType(int kind) {
        super(kind, null);
    }

    public ValidateType withValue(int arg) {
        return addValidateArgs(arg);
    }
}
