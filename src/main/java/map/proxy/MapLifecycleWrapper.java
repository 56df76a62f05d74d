/*
 * Adapts a map fragment delegate to MapLifecycleDelegate for a SupportMapFragment. Each lifecycle
 * call is forwarded to the delegate, and every RemoteException is rethrown as the unchecked
 * RuntimeRemoteException. Calls that carry state go through a fresh Bundle. Before the delegate
 * call, b0_2.A is called with the caller's bundle and then the new one; after it, the two
 * arguments are swapped. The delegate never receives the caller's Bundle object itself. The
 * fragment is used only to read its arguments when state is saved.
 */
package map.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.collections.b0_2;

import app.connection.Preconditions;

public final class MapLifecycleWrapper
implements MapLifecycleDelegate {

    /**
     * Source of the "MapOptions" argument that s adds to the outgoing bundle; passed to
     * checkNotNull in the constructor.
     */
    public final SupportMapFragment fragment;
    /**
     * Stored without a check here; on the MapFragmentInitializer path this wrapper is built only
     * after the creator returned a non-null delegate.
     */
    public final IMapFragmentDelegate delegate;

    public MapLifecycleWrapper(SupportMapFragment fragment, IMapFragmentDelegate delegate) {
        this.delegate = delegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void c(Bundle savedState) {
        // If the delegate's c throws RemoteException, the second b0_2.A call is skipped and the
        // exception surfaces as RuntimeRemoteException.
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.delegate;
            {
                Bundle object = new Bundle();
                b0_2.A(savedState, object);
                iMapFragmentDelegate.c((Bundle)object);
                b0_2.A((Bundle)object, savedState);
                return;
            }
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStart() {
        // The lifecycle forwarders here all share one shape: a direct call to the same-named
        // delegate method, with RemoteException converted to RuntimeRemoteException.
        try {
            this.delegate.onStart();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void p() {
        try {
            // p is forwarded under the same name, like the named lifecycle calls around it.
            this.delegate.p();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void s(Bundle outState) {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.delegate;
            {
                Bundle object = new Bundle();
                b0_2.A(outState, object);
                // The fragment's "MapOptions" argument is added only when arguments exist and
                // contain that key; otherwise the bundle reaches the delegate without it.
                Bundle bundleFragment = this.fragment.getArguments();
                if (bundleFragment != null) {
                    boolean containsOptions = bundleFragment.containsKey("MapOptions");
                    if (containsOptions) {
                        b0_2.B(object, "MapOptions", bundleFragment.getParcelable("MapOptions"));
                    }
                }
                iMapFragmentDelegate.s(object);
                b0_2.A((Bundle)object, outState);
                return;
            }
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void t(Activity activity, Bundle options, Bundle savedState) {
        // options must not be null, or getParcelable throws NullPointerException. A missing
        // "MapOptions" key yields null, which is passed on to H as is, and the cast expects any
        // stored value to be a GoogleMapOptions.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions)options.getParcelable("MapOptions");
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.delegate;
            {
                Bundle object = new Bundle();
                b0_2.A(savedState, object);
                // The activity reaches H as a new dynamic.b instance, together with the options
                // and the fresh bundle.
                iMapFragmentDelegate.H(new com.google.android.gms.dynamic.b(activity), googleMapOptions, object);
                b0_2.A((Bundle)object, savedState);
                return;
            }
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IObjectWrapper iObjectWrapper;
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.delegate;
            {
                Bundle bundle2Copy = new Bundle();
                b0_2.A(savedInstanceState, bundle2Copy);
                // The thread policy is widened to permitAll only around the delegate call. Because
                // it is restored in finally, the caller's policy comes back even when the call
                // throws.
                StrictMode.ThreadPolicy previousPolicy = StrictMode.getThreadPolicy();
                StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder(previousPolicy).permitAll().build();
                StrictMode.setThreadPolicy((StrictMode.ThreadPolicy)threadPolicy);
                try {
                    com.google.android.gms.dynamic.b wrappedInflater = new com.google.android.gms.dynamic.b((Object)inflater);
                    com.google.android.gms.dynamic.b wrappedContainer = new com.google.android.gms.dynamic.b((Object)container);
                    iObjectWrapper = iMapFragmentDelegate.a(wrappedInflater, wrappedContainer, bundle2Copy);
                }
                finally {
                    StrictMode.setThreadPolicy((StrictMode.ThreadPolicy)previousPolicy);
                }
                // Runs only after the policy is restored and only when the delegate call
                // succeeded.
                b0_2.A((Bundle)bundle2Copy, savedInstanceState);
            }
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        // The delegate's result goes through b.g1 and is cast to View; the cast fails with
        // ClassCastException if something else comes back.
        return (View)com.google.android.gms.dynamic.b.g1((IObjectWrapper)iObjectWrapper);
    }

}
