/*
 * Keeps a cancelled flag under the object's monitor and copies it onto a platform
 * CancellationSignal that is created only on request. cancel() sets the flag once and cancels any
 * existing platform signal outside the lock. It then clears cancelInProgress and wakes waiters.
 * getPlatformSignal() creates the platform signal on API 16 and above, and cancels it at once if
 * cancel() has already run. Either order of the two calls therefore ends with both cancelled.
 */
package android.support.v4.b;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancelSignal {
    private boolean canceled;
    private Object platformSignal;
    private boolean cancelInProgress;

    public final boolean isCanceled() {
        boolean result;
        synchronized (this) {
            result = this.canceled;
        }
        return result;
    }

    public final void cancel() {
        Object signal;
        synchronized (this) {
            // A repeated cancel() returns here, so this method cancels the platform signal at most
            // once.
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.cancelInProgress = true;
            signal = this.platformSignal;
        }
        // The platform signal is cancelled outside the lock; waiters are woken either way
        if (signal != null) {
            try {
                ((CancellationSignal) signal).cancel();
            } catch (Throwable t) {
                synchronized (this) {
                    this.cancelInProgress = false;
                    notifyAll();
                }
                throw t;
            }
        }
        synchronized (this) {
            this.cancelInProgress = false;
            notifyAll();
        }
    }

    // Lazily creates the platform signal on API 16 and above
    public final Object getPlatformSignal() {
        Object signal = null;
        if (Build.VERSION.SDK_INT >= 16) {
            synchronized (this) {
                if (this.platformSignal == null) {
                    this.platformSignal = new CancellationSignal();
                    if (this.canceled) {
                        ((CancellationSignal) this.platformSignal).cancel();
                    }
                }
                signal = this.platformSignal;
            }
        }
        return signal;
    }
}
