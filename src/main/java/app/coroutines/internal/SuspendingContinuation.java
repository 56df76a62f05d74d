/*
 * Continuation without a context of its own whose invokeSuspend passes the result through
 * DebugFlags.checkResult and returns the very object it received.
 */
package app.coroutines.internal;

import common.DebugFlags;

import continuations.SuspendFunctionBase;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends SuspendFunctionBase {
    public SuspendingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DebugFlags.checkResult(obj);
        return obj;
    }
}
