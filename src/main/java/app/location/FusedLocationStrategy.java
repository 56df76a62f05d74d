/*
 * Supplies location updates through the Google Play services fused provider. The constructor
 * prepares a request and a callback that forwards results to the tracker. startUpdates registers
 * that callback on the main looper and also publishes the last known fix. stopUpdates unregisters
 * the same callback instance, so both calls must share the one built here.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.repository.LocationTrackerImpl;

/**
 * Google Location Services API strategy composition
 */
public final class FusedLocationStrategy extends LocationStrategy {

    public final Lazy locationClient;
    public final LocationRequest locationRequest;
    public final LocationResultForwarder locationCallback;


    public FusedLocationStrategy(final Context context, final LocationTrackerImpl listener) {
        super(context, listener);
        // The fused client is made on first use
        this.locationClient = LazyKt.lazy(() -> LocationServices.getFusedLocationProviderClient(context));
        // Create the location request to start receiving updates
        LocationRequest request = LocationRequest.create();
        // 5000 ms is the target update rate, and 1000 ms is the fastest rate accepted when other
        // requesters drive faster updates. A displacement of 0 means updates arrive even when the
        // device has not moved.
        request.setInterval(5000L);
        request.setFastestInterval(1000L);
        request.setSmallestDisplacement(0.0F);
        // Priority 100 is high accuracy.
        request.setPriority(100);
        this.locationRequest = request;
        // Create Location Callback
        this.locationCallback = new LocationResultForwarder(listener);

    }

    /**
     * Using the main looper runs the callback on the main thread. The last-location task also
     * reports on the main thread, so a cached fix can reach the tracker without waiting for the
     * first fresh update.
     */
    @Override
    public void startUpdates() {
        ((FusedLocationProviderClient) locationClient.getValue()).requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()

        );
        ((FusedLocationProviderClient) this.locationClient.getValue()).getLastLocation()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener::publishLocation);
    }

    /**
     * Updates are removed by matching the callback instance, which is why the callback is built
     * once in the constructor and reused.
     */
    @Override
    public void stopUpdates() {
        ((FusedLocationProviderClient) locationClient.getValue()).removeLocationUpdates(locationCallback);
    }

}
