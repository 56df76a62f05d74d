/*
 * Continuation object passed to owner.b: invokeSuspend records the resumed result, sets the top
 * bit of labelBits and calls owner.b again with this object, returning what it returns. The
 * remaining fields start empty and are not set by this class.
 */
package app.session;

import com.google.firebase.sessions.api.SessionSubscriber;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;

public final class SessionStateContinuation extends m9.c_2 {

    public Iterator iterator;
    public Map cache;
    public Object result;
    public int labelBits;
    public final com.google.firebase.sessions.api.a_2 owner;
    public SessionSubscriber.a_2 subscriber;
    public Mutex mutex;
    public Object key;
    public Map values;

    /**
     * continuation goes to the m9.c_2 superclass, and owner is the object whose b method
     * invokeSuspend re-enters.
     */
    public SessionStateContinuation(com.google.firebase.sessions.api.a_2 toSubscribed, m9.c_2 continuation) {
        super(continuation);
        this.owner = toSubscribed;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of labelBits keep their values.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
