package android.support.v4.b;

/**
 * Thrown for a cancelled operation; the message is always the same.
 */
public final class b extends RuntimeException {
    public b() {
        this((byte) 0);
    }

    private b(byte b) {
        super("The operation has been canceled.");
    }
}
