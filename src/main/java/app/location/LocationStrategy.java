/*
 * Base for location sources. Each strategy keeps the context and the tracker it reports fixes to.
 * Subclasses decide how startUpdates and stopUpdates register and unregister for updates.
 */
package app.location;

import android.content.Context;

import app.repository.LocationTrackerImpl;

/**
 * Abstract location strategy
 */
public abstract class LocationStrategy {
    public final Context context;
    public final LocationTrackerImpl listener;

    public LocationStrategy(final Context context, final LocationTrackerImpl listener) {
        this.context = context;
        this.listener = listener;
    }

    abstract public void startUpdates();

    abstract public void stopUpdates();
}
