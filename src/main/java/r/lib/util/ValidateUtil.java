package r.lib.util;

public final class ValidateUtil {
    private ValidateUtil() {
    }

    public static boolean isValid(ValidatorChain chain) {
        return chain.isValid();
    }
}
