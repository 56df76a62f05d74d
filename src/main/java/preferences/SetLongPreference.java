/*
 * Writes one Long under a fixed preference key as a suspend function of MutablePreferences. invoke
 * makes a copy carrying the same key and value, binds it to the preferences passed in through
 * create, and runs the write at once before returning Unit.
 */
package preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import debug.DebugFlags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

public final class SetLongPreference extends SuspendLambda implements Function2 {
    public final Preferences.Key key;
    public Object preferences;
    public final Long value;

    public SetLongPreference(Preferences.Key key, Long l, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetLongPreference setLongPreference = new SetLongPreference(this.key, this.value, continuation);
        setLongPreference.preferences = obj;
        return setLongPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetLongPreference setLongPreference = (SetLongPreference) create((MutablePreferences) obj, (Continuation) obj2);
        Unit voidResult = Unit.INSTANCE;
        setLongPreference.invokeSuspend(voidResult);
        return voidResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumption value goes to DebugFlags.throwOnFailure first; the next line then stores
        // value under key in the bound preferences.
        DebugFlags.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.key, this.value);
        return Unit.INSTANCE;
    }
}
