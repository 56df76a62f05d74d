/*
 * Resume frame for SessionStore.update. It keeps the result and label, and on resumption calls
 * update again with a null first argument and this frame.
 */
package app.sessions;

import coroutines.ContinuationFrame;

public final class SessionStoreContinuation extends ContinuationFrame {
    public int label;
    public final SessionStore owner;
    public Object result;

    public SessionStoreContinuation(SessionStore owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the top bit of label and keeps its lower bits, the
        // Kotlin coroutine mark of a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
