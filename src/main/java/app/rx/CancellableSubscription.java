/*
 * A subscription with no queue whose only state is a cancelled flag.
 */
package app.rx;

public final class CancellableSubscription extends EmptySubscription {
    /**
     * The flag is volatile so that a cancel made on one thread is seen by isDisposed on another.
     */
    public volatile boolean cancelled;

    public CancellableSubscription() {
    }

    @Override
    public final void cancel() {
        // cancel and dispose both set the same flag, so either one makes isDisposed return true.
        this.cancelled = true;
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
    }

    @Override
    public final boolean offer(Object value, Object other) {
        // Nothing may be queued into this subscription, one value or two.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }
}
