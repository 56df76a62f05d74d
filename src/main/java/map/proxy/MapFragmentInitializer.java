/*
 * Creates the remote delegate behind one of three fragment kinds and hands it over once. Each
 * constructor fixes the fragment and the kind. Calling a stores the listener and calls
 * createDelegate, which routes by kind to one of three paths with the same shape. Each path first
 * checks that activity and creationListener are set and the inherited field a is null. It then
 * initializes App, gets a creator from MapCreatorLoader, asks it for a delegate, passes a wrapper
 * to the listener and registers and clears the queued callbacks.
 */
package map.proxy;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;

import loader.MapCreatorLoader;

public final class MapFragmentInitializer
extends com.google.android.gms.dynamic.a_2 {

    /**
     * Read on every creation attempt; while it is null, creation is skipped, and createDelegate
     * can be called again once it is set.
     */
    public Activity activity;
    public final Object fragment;
    public com.google.android.gms.dynamic.c_2 creationListener;
    // 0 = MapFragment, 1 = StreetViewPanoramaFragment, 2 = SupportMapFragment
    public final int kind;
    /**
     * Raw list whose element type depends on kind: OnStreetViewPanoramaReadyCallback for kind 1,
     * OnMapReadyCallback otherwise. It is emptied after its entries are handed to the new
     * delegate.
     */
    public final ArrayList pendingCallbacks;

    public MapFragmentInitializer(MapFragment fragment) {
        this.kind = 0;
        this.pendingCallbacks = new ArrayList();
        this.fragment = fragment;
    }

    public MapFragmentInitializer(StreetViewPanoramaFragment fragment) {
        this.kind = 1;
        this.pendingCallbacks = new ArrayList();
        this.fragment = fragment;
    }

    @Override
    public final void a(com.google.android.gms.dynamic.c_2 delegateHolderWrapper) {
        // Every branch stores the listener and starts creation in the same way, so kind does not
        // change what this method does; the split by kind happens in createDelegate.
        switch (this.kind) {
            default: {
                this.creationListener = delegateHolderWrapper;
                this.createDelegate();
                return;
            }
            case 1: {
                this.creationListener = delegateHolderWrapper;
                this.createDelegate();
                return;
            }
            case 2: 
        }
        this.creationListener = delegateHolderWrapper;
        this.createDelegate();
    }

    public MapFragmentInitializer(SupportMapFragment fragment) {
        this.kind = 2;
        this.pendingCallbacks = new ArrayList();
        this.fragment = fragment;
    }

    /**
     * Kind 1 path. Its guards and error handling match the map path, but it asks the creator
     * through x and does not stop here on a null delegate. The StreetViewLifecycleWrapper
     * constructor receives that delegate and passes it to Preconditions.checkNotNull.
     */
    private final void createStreetViewDelegate() {
        IStreetViewPanoramaFragmentDelegate delegate;
        Activity activity = this.activity;
        if (activity == null) return;
        if (this.creationListener == null) return;
        // A non-null a means creation has already run; returning here keeps one delegate per
        // fragment and avoids registering queued callbacks twice.
        if (this.a != null) return;
        try {
            // The synchronized block lets only one thread at a time run App.initialize while it
            // holds App's class lock.
            synchronized (App.class) {
                App.initialize(activity);
            }
            zzf creator = MapCreatorLoader.getCreator(this.activity);
            Activity activity2 = this.activity;
            com.google.android.gms.dynamic.b wrappedActivity = new com.google.android.gms.dynamic.b((Object)activity2);
            delegate = creator.x(wrappedActivity);
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        catch (GooglePlayServicesNotAvailableException notAvailableException) {
            // Without Play services, creation stops quietly: the listener gets nothing and queued
            // callbacks stay in the list. A later call repeats the whole sequence if the guards
            // still pass.
            return;
        }
        this.creationListener.a(new StreetViewLifecycleWrapper((StreetViewPanoramaFragment)this.fragment, delegate));
        // The loop casts the inherited a to the wrapper type, so it relies on the listener call
        // above having stored that wrapper in a.
        Iterator iterator = this.pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback = (OnStreetViewPanoramaReadyCallback)iterator.next();
            ((StreetViewLifecycleWrapper)this.a).addPanoramaReadyCallback(onStreetViewPanoramaReadyCallback);
        }
        this.pendingCallbacks.clear();
    }

    private final void createMapDelegate() {
        IMapFragmentDelegate delegate;
        Activity activity = this.activity;
        if (activity == null) return;
        if (this.creationListener == null) return;
        if (this.a != null) return;
        try {
            synchronized (App.class) {
                App.initialize(activity);
            }
            zzf creator = MapCreatorLoader.getCreator(this.activity);
            Activity activity2 = this.activity;
            com.google.android.gms.dynamic.b wrappedActivity = new com.google.android.gms.dynamic.b((Object)activity2);
            delegate = creator.a0(wrappedActivity);
            // A null delegate ends creation silently, before the listener or the queued callbacks
            // are touched.
            if (delegate == null) return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        catch (GooglePlayServicesNotAvailableException notAvailableException) {
            return;
        }
        this.creationListener.a(new MapDelegateHolder((MapFragment)this.fragment, delegate));
        Iterator iterator = this.pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            OnMapReadyCallback onMapReadyCallback = (OnMapReadyCallback)iterator.next();
            ((MapDelegateHolder)this.a).addMapReadyCallback(onMapReadyCallback);
        }
        this.pendingCallbacks.clear();
    }

    /**
     * Kinds 0 and 1 go to their private paths. Kind 2, and any value that is neither 0 nor 1,
     * leaves the switch and runs the inline path below, which mirrors createMapDelegate but wraps
     * the delegate in MapLifecycleWrapper.
     */
    public final void createDelegate() {
        IMapFragmentDelegate delegate;
        switch (this.kind) {
            case 0: {
                this.createMapDelegate();
                return;
            }
            case 1: {
                this.createStreetViewDelegate();
                return;
            }
            case 2: 
        }
        Activity activity = this.activity;
        if (activity == null) return;
        if (this.creationListener == null) return;
        if (this.a != null) return;
        try {
            synchronized (App.class) {
                App.initialize(activity);
            }
            zzf creator = MapCreatorLoader.getCreator(this.activity);
            Activity activity2 = this.activity;
            com.google.android.gms.dynamic.b wrappedActivity = new com.google.android.gms.dynamic.b((Object)activity2);
            delegate = creator.a0(wrappedActivity);
            if (delegate == null) return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        catch (GooglePlayServicesNotAvailableException notAvailableException) {
            return;
        }
        // MapLifecycleWrapper has no add-callback method, so each queued callback is wrapped in a
        // MapReadyCallbackAdapter and passed straight to the wrapper's delegate through N0. A
        // RemoteException ends the loop before clear, so every callback stays in the list,
        // including those already passed on.
        this.creationListener.a(new MapLifecycleWrapper((SupportMapFragment)this.fragment, delegate));
        Iterator iterator = this.pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            OnMapReadyCallback onMapReadyCallback = (OnMapReadyCallback)iterator.next();
            MapLifecycleWrapper mapLifecycleDelegateWrapper = (MapLifecycleWrapper)this.a;
            try {
                MapReadyCallbackAdapter readyCallback = new MapReadyCallbackAdapter(onMapReadyCallback, 1);
                mapLifecycleDelegateWrapper.delegate.N0(readyCallback);
            }
            catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
        }
        this.pendingCallbacks.clear();
    }
}
