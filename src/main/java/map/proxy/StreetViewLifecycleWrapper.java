/*
 * Adapts a street view panorama fragment delegate to StreetViewLifecycleDelegate for a
 * StreetViewPanoramaFragment, and it also registers panorama-ready callbacks. Each lifecycle call
 * goes to the delegate, and a RemoteException is rethrown as RuntimeRemoteException. Calls that
 * carry state use a fresh Bundle. b0_2.A is called with the caller's bundle and the new one before
 * the delegate call, and with the two swapped after it. Unlike MapLifecycleWrapper, u leaves the
 * thread's StrictMode policy alone, and t does not read options.
 */
package map.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.collections.b0_2;

import app.connection.Preconditions;

public final class StreetViewLifecycleWrapper
implements StreetViewLifecycleDelegate {

    /**
     * Read only in s, for its "StreetViewPanoramaOptions" argument.
     */
    public final StreetViewPanoramaFragment fragment;
    public final IStreetViewPanoramaFragmentDelegate delegate;

    public StreetViewLifecycleWrapper(StreetViewPanoramaFragment fragment, IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate) {
        // Both arguments go to checkNotNull, the delegate first. MapFragmentInitializer passes
        // whatever the creator returned, so this is the only null check on that delegate.
        Preconditions.checkNotNull(iStreetViewPanoramaFragmentDelegate);
        this.delegate = iStreetViewPanoramaFragmentDelegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    /**
     * MapFragmentInitializer calls this to hand over queued callbacks. Each call builds a new
     * StreetViewReadyStub around the callback and passes it to the delegate's J, so adding the
     * same callback twice registers two stubs.
     */
    public final void addPanoramaReadyCallback(OnStreetViewPanoramaReadyCallback callback) {
        try {
            IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate = this.delegate;
            {
                StreetViewReadyStub readyStub = new StreetViewReadyStub(callback);
                iStreetViewPanoramaFragmentDelegate.J(readyStub);
                return;
            }
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void c(Bundle savedState) {
        // If the delegate's c throws RemoteException, the second b0_2.A call is skipped.
        try {
            IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate = this.delegate;
            {
                Bundle object = new Bundle();
                b0_2.A(savedState, object);
                iStreetViewPanoramaFragmentDelegate.c((Bundle)object);
                b0_2.A((Bundle)object, savedState);
                return;
            }
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroy() {
        // The forwarders from here on have no logic of their own. Each calls the same-named
        // delegate method and converts RemoteException to RuntimeRemoteException.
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
    public final void onStart() {
        try {
            this.delegate.onStart();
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
            // p is forwarded under the same name, like onStart and onStop.
            this.delegate.p();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void s(Bundle outState) {
        try {
            IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate = this.delegate;
            {
                Bundle object = new Bundle();
                b0_2.A(outState, object);
                // The "StreetViewPanoramaOptions" argument is put into the outgoing bundle only
                // when the fragment has arguments that hold that key; a fragment created without
                // arguments sends the bundle without it.
                Bundle bundleFragment = this.fragment.getArguments();
                if (bundleFragment != null) {
                    boolean containsOptions = bundleFragment.containsKey("StreetViewPanoramaOptions");
                    if (containsOptions) {
                        b0_2.B(object, "StreetViewPanoramaOptions", bundleFragment.getParcelable("StreetViewPanoramaOptions"));
                    }
                }
                iStreetViewPanoramaFragmentDelegate.s(object);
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
        // options is never read here. Only the activity, as a new dynamic.b instance, and the
        // fresh bundle reach E0.
        try {
            IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate = this.delegate;
            {
                Bundle object = new Bundle();
                b0_2.A(savedState, object);
                iStreetViewPanoramaFragmentDelegate.E0(new com.google.android.gms.dynamic.b(activity), object);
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
            IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate = this.delegate;
            {
                // The delegate's a is called with no StrictMode change around it; a
                // RemoteException skips the second b0_2.A call.
                Bundle savedInstanceStateCopy = new Bundle();
                b0_2.A(savedInstanceState, savedInstanceStateCopy);
                com.google.android.gms.dynamic.b wrappedInflater = new com.google.android.gms.dynamic.b((Object)inflater);
                com.google.android.gms.dynamic.b wrappedContainer = new com.google.android.gms.dynamic.b((Object)container);
                iObjectWrapper = iStreetViewPanoramaFragmentDelegate.a(wrappedInflater, wrappedContainer, savedInstanceStateCopy);
                b0_2.A((Bundle)savedInstanceStateCopy, savedInstanceState);
            }
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        // The delegate's result goes through b.g1 and is cast to View.
        return (View)com.google.android.gms.dynamic.b.g1((IObjectWrapper)iObjectWrapper);
    }
}
