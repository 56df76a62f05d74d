/*
 * Wraps a one-argument transform as a two-argument suspend function over MutablePreferences.
 * invoke builds a fresh copy bound to the given preferences through create, runs its body at once
 * and returns Unit, so the transform runs synchronously and its own return value is discarded.
 */
package preferences;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import debug.DebugFlags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineSingletons;

import lambdas.SuspendLambda;

/* Suspend lambda that hands the mutable preferences to the given transform. */
public final class PreferencesTransform extends SuspendLambda implements Function2 {
    /**
     * Set by create on the new copy, not by the constructor, so it stays null on an instance that
     * has not gone through create.
     */
    public Object preferences;
    public final Function1 transform;

    public PreferencesTransform(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.transform = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferencesTransform preferencesTransform = new PreferencesTransform(this.transform, continuation);
        preferencesTransform.preferences = obj;
        return preferencesTransform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferencesTransform preferencesTransform = (PreferencesTransform) create((MutablePreferences) obj, (Continuation) obj2);
        Unit voidResult = Unit.INSTANCE;
        preferencesTransform.invokeSuspend(voidResult);
        return voidResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value goes to DebugFlags.throwOnFailure before the transform runs on the
        // bound preferences.
        DebugFlags.throwOnFailure(obj);
        this.transform.invoke((MutablePreferences) this.preferences);
        return Unit.INSTANCE;
    }
}
