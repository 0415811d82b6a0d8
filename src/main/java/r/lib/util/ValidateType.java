package r.lib.util;

import java.util.regex.Pattern;

/**
 * The kind of check a validation rule runs on its value, with the kind's argument. Constants
 * carry no argument; the argument methods return a copy and leave the constant as it is.
 */
public class ValidateType {
    protected static final int KIND_MOBILE = 1, KIND_LENGTH = 2, KIND_EQUAL = 3, KIND_PLATE_NUMBER = 4;

    /** An 11-digit mainland mobile number. */
    public static final ValidateType MOBILE = new ValidateType(KIND_MOBILE, null);
    /** At least the argument's number of characters. */
    public static final ValidateType LENGTH = new ValidateType(KIND_LENGTH, 0);
    /** Equal to the argument's text. */
    public static final ValidateType EQUAL = new ValidateType(KIND_EQUAL, "");

    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");
    /** Province character, city letter, then 5 or 6 letters and digits, e.g. 京A12345. */
    private static final Pattern PLATE_PATTERN = Pattern.compile("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$");

    private final int kind;
    private final Object arg;

    protected ValidateType(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public ValidateType addValidateArgs(Object arg) {
        return new ValidateType(kind, arg);
    }

    public boolean accepts(String value) {
        switch (kind) {
            case KIND_MOBILE:
                return MOBILE_PATTERN.matcher(value).matches();
            case KIND_LENGTH:
                return arg != null && value.length() >= (Integer) arg;
            case KIND_EQUAL:
                return value.equals(String.valueOf(arg));
            case KIND_PLATE_NUMBER:
                return PLATE_PATTERN.matcher(value).matches();
            default:
                return true;
        }
    }
}
