/*
 * Computes a value once, on the first getValue(), and returns the stored value afterwards, using
 * double-checked locking on itself. A volatile field holding a sentinel marks the unset state, and
 * the initializer is dropped after use.
 */
package runtime;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.UNINITIALIZED_VALUE;

public final class Lazy<T> implements Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public Lazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    public final T getValue() {
        Object current = this.value;
        if (current != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) current;
        } else {
            // The second read inside the lock covers a thread that stored the value while this one
            // waited, so a completed initializer never runs again.
            synchronized (this.lock) {
                Object stored = this.value;
                if (stored == UNINITIALIZED_VALUE.INSTANCE) {
                    Function0<? extends T> init = this.initializer;
                    Intrinsics.checkNotNull(init);
                    stored = init.invoke();
                    this.value = stored;
                    // The initializer is cleared only after the value is stored, so one that
                    // throws is kept and retried on the next call.
                    this.initializer = null;
                }

                return (T) stored;
            }
        }
    }

    public final String toString() {
        // Checks the field directly, so printing never forces the initializer to run.
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
