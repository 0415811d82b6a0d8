package android.support.v4.b;

import android.os.Build;
import android.os.CancellationSignal;

/**
 * Tracks one cancel flag and, from API 16, a lazily made platform signal; all state is guarded by
 * this object's lock.
 */
public final class a {
    private boolean a;
    private Object b;
    private boolean c;

    public final boolean a() {
        boolean z;
        synchronized (this) {
            z = this.a;
        }
        return z;
    }

    public final void b() {
        Object obj;
        synchronized (this) {
            // Cancelling is idempotent: later calls return without touching the signal.
            if (this.a) {
                return;
            }
            this.a = true;
            // Stays true while the platform cancel runs, then is cleared with notifyAll.
            this.c = true;
            obj = this.b;
        }
        // The platform signal is cancelled outside the lock; waiters are woken either way
        if (obj != null) {
            try {
                ((CancellationSignal) obj).cancel();
            } catch (Throwable th) {
                // A failing cancel still clears the in-progress flag and wakes waiters before
                // rethrowing.
                synchronized (this) {
                    this.c = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.c = false;
            notifyAll();
        }
    }

    // Lazily creates the platform signal on API 16 and above
    public final Object c() {
        Object obj = null;
        if (Build.VERSION.SDK_INT >= 16) {
            synchronized (this) {
                if (this.b == null) {
                    this.b = new CancellationSignal();
                    // A signal created after cancellation starts out cancelled; below API 16 this
                    // returns null.
                    if (this.a) {
                        ((CancellationSignal) this.b).cancel();
                    }
                }
                obj = this.b;
            }
        }
        return obj;
    }
}
