/*
 * A Lazy that runs its initializer without locking and publishes the first value by
 * compare-and-set on field b. Several threads may each run the initializer, but all of them return
 * the single value that won. Serialization writes an InitializedLazy holding the computed value,
 * and reading a SafeLazy directly throws InvalidObjectException.
 */
package coroutines;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy, Serializable {
    // The updater looks up the value field by its name "b".
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    public volatile Function0 initializer;
    public volatile Object b;

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * Calling getValue here forces initialization, so the serialized form always holds a computed
     * value, never the uninitialized marker.
     */
    private final Object writeReplace() {
        return new InitializedLazy(getValue());
    }

    @Override // kotlin.Lazy
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (obj != uninitialized) {
            return obj;
        }
        // The initializer is cleared only after b is set, so a null initializer here means another
        // thread already stored the value, which the final read of b returns.
        Function0 function0 = this.initializer;
        if (function0 != null) {
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            // The loop retries only while b still holds the marker; once another thread has stored
            // its value, this thread's result is discarded and the stored one is returned from b.
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    // Clearing the initializer after a successful store lets it be collected, and
                    // this instance never runs it again.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.b != UninitializedValue.INSTANCE;
    }

    public final String toString() {
        // The isInitialized check keeps toString from running the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
