package app.lib.util;

public final class ValidateType extends r.lib.util.ValidateType {
    public static final ValidateType MOBILE = new ValidateType(KIND_MOBILE);

    private ValidateType(int kind) {
        super(kind, null);
    }
}
