/*
 * Mutable holder of map and order options: prices, positions, stop lists, filters and a few
 * display numbers. The constructor takes most values as arguments together with a bit mask,
 * defaultFlag, whose set bits replace particular arguments with defaults. Some fields depend only
 * on the mask, and drivers, isUpdateLocationRadius and preferredFlag never come from arguments.
 */
package events;

import com.gartebex.models.ui.GpsPosition;

import java.util.ArrayList;
import java.util.List;

public final class MapCustomizing {

    public boolean active;

    public final float bufferRadius;

    public final List extraStops;

    public List filters;

    public final float markerScale;

    public final Float maxPrice;

    public final Float priceLimit;

    public final boolean showsFreeWait;

    public final GpsPosition startPosition;

    public final List waypoints;

    public final boolean allowsCarpool;

    public final Boolean autoAccept;

    public Boolean preferredFlag;

    public final GpsPosition destinationPosition;

    public final GpsPosition pickupPosition;

    public final Integer pageSize;

    /** The drivers to show around an active order, and whether the location radius follows them. */
    public List drivers;

    public boolean isUpdateLocationRadius;

    /**
     * Each tested bit of defaultFlag overrides one value, and bit 1 is never tested, so active
     * always comes from its argument. For example, defaultFlag = 1026 (2 | 1024) gives priceLimit
     * null and allowsCarpool true, keeps every other argument, and yields showsFreeWait true,
     * bufferRadius 40, markerScale 3 and pageSize 20.
     */
    public MapCustomizing(boolean active, Float priceLimit, GpsPosition pickupPosition, List waypoints, GpsPosition destinationPosition, Float maxPrice, List extraStops, Boolean autoAccept, GpsPosition startPosition, boolean allowsCarpool, ArrayList filters, int defaultFlag) {
        this.active = active;
        this.priceLimit = (defaultFlag & 2) != 0 ? null : priceLimit;
        this.pickupPosition = (defaultFlag & 4) != 0 ? null : pickupPosition;
        this.waypoints = (defaultFlag & 8) != 0 ? null : waypoints;
        this.destinationPosition = (defaultFlag & 16) != 0 ? null : destinationPosition;
        this.maxPrice = (defaultFlag & 32) != 0 ? null : maxPrice;
        this.extraStops = (defaultFlag & 64) != 0 ? null : extraStops;
        this.autoAccept = (defaultFlag & 128) != 0 ? null : autoAccept;
        // preferredFlag is always null: there is no argument for it, and bit 256 is never tested.
        this.preferredFlag = null;
        this.startPosition = (defaultFlag & 512) != 0 ? null : startPosition;
        this.allowsCarpool = (defaultFlag & 1024) != 0 ? true : allowsCarpool;
        this.filters = (defaultFlag & 2048) != 0 ? null : filters;
        // From here on, the values have no arguments and come from the mask alone; with
        // defaultFlag 0 they are true, 40, 3 and 20.
        this.showsFreeWait = (defaultFlag & 4096) == 0;
        this.bufferRadius = (defaultFlag & 8192) != 0 ? 24.0f : 40.0f;
        this.markerScale = (defaultFlag & 16384) != 0 ? 4.0f : 3.0f;
        this.pageSize = (defaultFlag & 32768) != 0 ? null : 20;
    }
}
