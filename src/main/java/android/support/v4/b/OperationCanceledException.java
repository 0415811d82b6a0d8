/*
 * Unchecked exception whose message always says that the operation has been canceled.
 */
package android.support.v4.b;

public final class OperationCanceledException extends RuntimeException {
    public OperationCanceledException() {
        this((byte) 0);
    }

    private OperationCanceledException(byte b) {
        super("The operation has been canceled.");
    }
}
