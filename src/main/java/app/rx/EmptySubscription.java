/*
 * An RxJava queue subscription that always reports itself empty, ignores requests, and rejects
 * offers.
 */
package app.rx;

import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueSubscription;

public abstract class EmptySubscription implements QueueSubscription, QueueDisposable {
    @Override
    public void cancel() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void request(long n) {
    }

    /**
     * The value 2 is QueueFuseable.ASYNC, so a fused consumer polls this source, and each poll
     * returns null.
     */
    @Override
    public final int requestFusion(int mode) {
        return 2;
    }
}
