/*
 * A Crashlytics native component that holds a Deferred and an atomic reference to a real native
 * component, which starts out null. While that reference is null, a returns the shared
 * NO_OP_PROVIDER and c and d return false; once it is set, those calls go to the stored component.
 * b logs and then always hands a NativeSessionEvent to the deferred, whether or not a component is
 * present.
 */
package process;

import android.util.Log;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.inject.Deferred;

import app.dispatch.MapListenerHolder;

import sessions.NativeSessionEvent;

import java.util.concurrent.atomic.AtomicReference;

import reports.SessionData;

public final class CrashlyticsNativeBridge implements CrashlyticsNativeComponent {

    /**
     * The single shared provider that a returns whenever no native component is stored.
     */
    public static final CrashlyticsProcessHelper NO_OP_PROVIDER = new CrashlyticsProcessHelper();
    public final Deferred deferredComponent;
    public final AtomicReference nativeComponentRef = new AtomicReference(null);

    public CrashlyticsNativeBridge(Deferred deferred) {
        this.deferredComponent = deferred;
        // Hands deferred.a a MapListenerHolder that carries this bridge; the 23 is passed through
        // as given.
        deferred.a(new MapListenerHolder(this, 23));
    }

    @Override // com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
    public final NativeSessionFileProvider a(String str) {
        // The reference is read once into a local, so the null check and the call use the same
        // component even if the reference changes in between.
        CrashlyticsNativeComponent crashlyticsNativeComponent = (CrashlyticsNativeComponent) this.nativeComponentRef.get();
        return crashlyticsNativeComponent == null ? NO_OP_PROVIDER : crashlyticsNativeComponent.a(str);
    }

    @Override // com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
    public final void b(String sessionId, long startTime, SessionData sessionContext) {
        String messageStr = android.support.v4.media.a_2.C("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for the FirebaseCrashlytics tag.
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 2);
        if (loggable) {
            Log.v("FirebaseCrashlytics", messageStr, null);
        }
        // The event is built from all three arguments and passed on every call, regardless of
        // whether a native component is present.
        NativeSessionEvent nativeSessionEvent = new NativeSessionEvent(sessionId, startTime, sessionContext);
        this.deferredComponent.a(nativeSessionEvent);
    }

    @Override // com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
    public final boolean c() {
        CrashlyticsNativeComponent crashlyticsNativeComponent = (CrashlyticsNativeComponent) this.nativeComponentRef.get();
        // The && short-circuits, so with no stored component the result is false and c is never
        // called.
        return crashlyticsNativeComponent != null && crashlyticsNativeComponent.c();
    }

    @Override // com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
    public final boolean d(String sessionId) {
        CrashlyticsNativeComponent crashlyticsNativeComponent = (CrashlyticsNativeComponent) this.nativeComponentRef.get();
        return crashlyticsNativeComponent != null && crashlyticsNativeComponent.d(sessionId);
    }
}
