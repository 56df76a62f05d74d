/*
 * Suspend block that completes with the SessionData it was built with, without suspending.
 */
package app.sessions;

import coroutines.SuspendBlock;

import intrinsics.CoroutineState;

import kotlin.Unit;

import util.DebugFlags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SessionDataPassThrough extends SuspendBlock implements Function2 {
    public final SessionData data;

    public SessionDataPassThrough(SessionData data, Continuation continuation) {
        super(2, continuation);
        this.data = data;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new block copies this.data, not value, so invoke returns the data captured at
        // construction, whatever SessionData it is passed.
        return new SessionDataPassThrough(this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the block at once with Unit and returns its result, the stored SessionData,
        // directly.
        return ((SessionDataPassThrough) create((SessionData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        DebugFlags.throwOnFailure(obj);
        return this.data;
    }
}
