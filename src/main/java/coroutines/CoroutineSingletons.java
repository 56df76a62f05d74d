/*
 * Holds one shared static reference to CoroutineSuspendState's COROUTINE_SUSPENDED marker.
 */
package coroutines;

import app.coroutines.internal.CoroutineSuspendState;

public abstract class CoroutineSingletons {
    public static final CoroutineSuspendState suspendedMarker = CoroutineSuspendState.COROUTINE_SUSPENDED;
}
