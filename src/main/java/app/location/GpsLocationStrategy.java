/*
 * Supplies location updates straight from the platform GPS provider. startUpdates registers a
 * forwarding listener for fixes about every 5 s with no minimum distance, then publishes the last
 * known GPS fix if one exists. stopUpdates removes that same listener. Both methods fetch the
 * location service on every call and do nothing when the result is not a LocationManager.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.repository.LocationTrackerImpl;

/**
 * GPS Location API strategy composition
 */
public final class GpsLocationStrategy extends LocationStrategy {

    public final LocationListenerForwarder locationListener;

    public GpsLocationStrategy(final Context context, final LocationTrackerImpl listener) {
        super(context, listener);
        this.locationListener = new LocationListenerForwarder(listener);
    }


    @Override
    public void startUpdates() {
        // "location" is the value of Context.LOCATION_SERVICE. The instanceof check also covers a
        // null result, in which case no updates are requested.
        final Object systemName = this.context.getSystemService("location");
        if ((systemName instanceof LocationManager)) {
            final LocationManager locationManager = (LocationManager) systemName;
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    5000L,
                    0.0F,
                    locationListener
            );
            // getLastKnownLocation returns null when no GPS fix is cached, so the tracker is
            // called here only with a real location.
            final Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                listener.publishLocation(last);
            }
        }
    }

    @Override
    public void stopUpdates() {
        final Object systemService = context.getSystemService("location");
        if ((systemService instanceof LocationManager)) {
            final LocationManager it = (LocationManager) systemService;
            it.removeUpdates(locationListener);
        }
    }

}
