/*
 * Suspend block that takes a String message and logs it at error level, under the FirebaseSessions
 * tag, as a failed remote config fetch. invoke builds a fresh instance through create, which
 * stores the message, then runs invokeSuspend at once with Unit and returns Unit.
 */
package app.sessions;

import android.util.Log;

import coroutines.SuspendBlock;

import intrinsics.CoroutineState;

import kotlin.Unit;

import util.DebugFlags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RemoteConfigErrorLogger extends SuspendBlock implements Function2 {
    public Object message;

    public RemoteConfigErrorLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so one call's stored message cannot be overwritten by
        // another call.
        RemoteConfigErrorLogger remoteConfigErrorLogger = new RemoteConfigErrorLogger(2, continuation);
        remoteConfigErrorLogger.message = obj;
        return remoteConfigErrorLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteConfigErrorLogger remoteConfigErrorLogger = (RemoteConfigErrorLogger) create((String) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        remoteConfigErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // The resumed value goes through throwOnFailure first, so if that throws, nothing is
        // logged.
        DebugFlags.throwOnFailure(obj);
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) message);
        return Unit.INSTANCE;
    }
}
