/*
 * Asks a map view to restore its camera from two locations and a zoom level, with the index
 * choosing which of six view types receives the call. Every instance uses the same tag and
 * SkipStrategy, so the command reaches only a view attached when it is issued and is not kept for
 * later replay.
 */
package app.map.commands;

import android.location.Location;

import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class RestoreMapPositionCommand extends ViewCommand {
    public final int index;
    public final Location location;
    public final Location secondLocation;
    /**
     * Passed through as given; no range check is made here.
     */
    public final double zoomLevel;

    public RestoreMapPositionCommand(Location location, Location secondLocation, double zoomLevel, final int index) {
        // Tag and strategy are the same for every index, unlike the other commands here, whose tag
        // depends on the index.
        super("restoreMapLocationAndZoomLevel", SkipStrategy.class);
        this.index = index;
        this.location = location;
        this.secondLocation = secondLocation;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final void apply(MvpView view) {
        // Indexes 0..4 map to SearchOnMapView, OneScreenOrderCreationView, OrderCreationMapView,
        // OrderProcessingView and DepartureMapView; all three values go through unchanged, in
        // constructor order.
        switch (index) {
            case 0: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.restoreMapLocationAndZoomLevel(location, secondLocation, zoomLevel);
                break;
            }
            case 1: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.restoreMapLocationAndZoomLevel(location, secondLocation, zoomLevel);
                break;
            }
            case 2: {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.restoreMapLocationAndZoomLevel(location, secondLocation, zoomLevel);
                break;
            }
            case 3: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.restoreMapLocationAndZoomLevel(location, secondLocation, zoomLevel);
                break;
            }
            case 4: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.restoreMapLocationAndZoomLevel(location, secondLocation, zoomLevel);
                break;
            }
            // Any index other than 0..4, negative ones included, targets MapImplementationView.
            default: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.restoreMapLocationAndZoomLevel(location, secondLocation, zoomLevel);
                break;
            }
        }
    }
}
