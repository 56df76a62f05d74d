/*
 * Resume frame for SessionsRepository.update that holds a saved Mutex and another saved value
 * across suspension. On resumption it stores value, sets the top bit of label while keeping its
 * lower bits, and calls update again with this frame.
 */
package app.sessions;

import coroutines.ContinuationFrame;

import kotlinx.coroutines.sync.Mutex;

public final class SessionsRepositoryContinuation extends ContinuationFrame {
    public Object L$0;
    public Mutex L$1;
    public int label;
    public final SessionsRepository this$0;
    public Object value;

    public SessionsRepositoryContinuation(SessionsRepository sessionsRepository, ContinuationFrame continuation) {
        super(continuation);
        this.this$0 = sessionsRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(this);
    }
}
