/*
 * Continuation bound to a CoroutineContext whose invokeSuspend first hands the incoming result to
 * DebugFlags.checkResult and then returns that same object unchanged. The continuation and context
 * given to the constructor are stored by the base class.
 */
package app.coroutines.internal;

import common.DebugFlags;

import continuations.ContextSuspendFunctionBase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SuspendingContextContinuation extends ContextSuspendFunctionBase {
    public SuspendingContextContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DebugFlags.checkResult(obj);
        return obj;
    }
}
