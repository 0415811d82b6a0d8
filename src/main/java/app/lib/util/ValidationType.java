package app.lib.util;

public final class ValidationType extends r.lib.util.ValidateType {
    public static final ValidationType MOBILE = new ValidationType(KIND_MOBILE);
    public static final ValidationType LENGTH = new ValidationType(KIND_LENGTH);
    public static final ValidationType EQUAL = new ValidationType(KIND_EQUAL);

    private ValidationType(int kind) {
        super(kind, null);
    }

    public r.lib.util.ValidateType with(Object arg) {
        return addValidateArgs(arg);
    }
}
