/*
 * A Continuation with an empty coroutine context that, when resumed, drops its continuation
 * reference and keeps the raw result object in result.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import scope.CoroutineOwner;

public final class ContinuationCapture implements Continuation {
    public Object result;

    public Continuation continuation;
    public CoroutineOwner coroutineScope;

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.continuation = null;
        // The object is stored exactly as given; a failure is neither unwrapped nor thrown here.
        this.result = obj;
    }
}
