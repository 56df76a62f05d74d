/*
 * Adapter that forwards connection callbacks to a single untyped target. Each method casts the
 * target to the type it needs: a BaseClient for b, and ConnectionCallbacks or
 * OnConnectionFailedListener for the listener methods. A target of the wrong type only shows up as
 * a ClassCastException when that method runs. The class also keeps a lazily created shared
 * instance with no target and a default ParcelableConnectionConfig as static state.
 */
package app.connection;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient$BaseOnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient$ConnectionProgressReportCallbacks;
import com.google.android.gms.common.internal.PendingResultUtil$ResultConverter;

import common.ApiBinder;

import java.util.Objects;
import java.util.Set;

public final class CallbackAdapter implements BaseGmsClient$ConnectionProgressReportCallbacks,
        BaseGmsClient$BaseConnectionCallbacks,
        BaseGmsClient$BaseOnConnectionFailedListener,
        PendingResultUtil$ResultConverter {
    /**
     * This field is public and mutable, and StatusCallbackListener also reads it, casting it to
     * its own result type.
     */
    public Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    public CallbackAdapter(BaseClient target) {
        // A null client is rejected here at construction, not at the first callback.
        this.target = (BaseClient) Objects.requireNonNull((Object)target);
    }

    public CallbackAdapter() {}

    public static final ParcelableConnectionConfig defaultOptions;
    public static CallbackAdapter instance;

    /**
     * The method is synchronized so that concurrent first calls still share one instance; the
     * target of that instance stays null.
     */
    public static final synchronized CallbackAdapter getInstance() {
        if (instance == null) {
            instance = new CallbackAdapter();
        }
        return instance;
    }

    @Override
    public final void b(ApiBinder resultCode) {
        // An error code of 0 counts as success, and the client is then asked for its remote
        // service using its own scopes; an AbstractAccountClient, for example, supplies its t()
        // set. Any other code goes to the client's failure listener and is dropped if none is set.
        boolean success = (resultCode.errorCode == 0);
        BaseClient xClient = (BaseClient) this.target;
        if (success) {
            Set scopes = xClient.t();
            xClient.getRemoteService(null, scopes);
            return;
        }

        BaseGmsClient$BaseOnConnectionFailedListener listener = xClient.connectionFailedListener;
        if (listener != null) {
            listener.onConnectionFailed(resultCode);
        }
    }

    /**
     * Forwards with a null connection hint.
     */
    @Override
    public final void onConnected() {
        ((ConnectionCallbacks) this.target).onConnected(null);
    }

    @Override
    public final void onConnectionFailed(ApiBinder connectionResult) {
        ((OnConnectionFailedListener) this.target).onConnectionFailed(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ConnectionCallbacks) this.target).onConnectionSuspended(cause);
    }

    static {
        // Version 0, both flags false and both int values 0.
        defaultOptions = new ParcelableConnectionConfig(0, false, false, 0, 0);
    }
}
