package app.location;

import android.content.Context;
import android.os.Looper;

import callbacks.TaskListenerAdapter;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import lazyinit.Lazy2;

import listeners.ItemClickListener;

import app.repository.LocationTrackerImpl;
import app.repository.ServiceInitializer;

import support.TestMapHolder;

import validation.PriorityValidator;

/**
 * Google Location Services API strategy composition
 */
public final class FusedLocationStrategy extends LocationStrategy {

    public final Lazy2 locationClient;
    public final LocationRequest locationRequest;
    public final LocationResultForwarder locationCallback;


    public FusedLocationStrategy(final Context context, final LocationTrackerImpl listener) {
        super(context, listener);
        // Use ServiceInitializer
        this.locationClient = TestMapHolder.lazy(new ServiceInitializer(context, 3));
        // Create the location request to start receiving updates
        LocationRequest request = LocationRequest.W();
        // Update interval of 5000 ms, with the 1000 ms fastest interval set below.
        request.Y(5000L);
        request.c = 1000L;
        // A minimum displacement of 0 delivers updates even when the device has not moved.
        request.g = 0.0F;
        // Priority 100 is checked before it is assigned directly to the request field.
        PriorityValidator.validate(100);
        request.a = 100;
        this.locationRequest = request;
        // Create Location Callback
        this.locationCallback = new LocationResultForwarder(listener);

    }

    @Override
    public void startUpdates() {
        ((FusedLocationProviderClient) locationClient.getValue()).requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()

        );
        ((FusedLocationProviderClient) this.locationClient.getValue()).c()
                .e(com.google.android.gms.tasks.c_2.a, new TaskListenerAdapter(new ItemClickListener(this, 10)));
    }

    @Override
    public void stopUpdates() {
        ((FusedLocationProviderClient) locationClient.getValue()).removeLocationUpdates(locationCallback);
    }

}
