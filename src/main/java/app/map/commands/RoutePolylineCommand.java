/*
 * Sends a list of points and a width to one of six map view types through the Moxy view state,
 * either to draw a route polyline or to set automatic zoom. The index decides both: index / 2
 * picks the view type in the order SearchOnMapView, OneScreenOrderCreationView,
 * OrderCreationMapView, OrderProcessingView, DepartureMapView, MapImplementationView, and parity
 * picks the method, even for setAutoZoom and odd for showRoutePolyline. All instances use
 * SkipStrategy, so the command is delivered only to a view attached when it is issued.
 */
package app.map.commands;

import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class RoutePolylineCommand extends ViewCommand {
    public final int index;
    /**
     * Raw List handed to the view method as the same reference; its element type is not checked
     * here.
     */
    public final List points;
    public final float width;

    // Odd indexes up to 11 show the route polyline, all others set the auto zoom.
    public RoutePolylineCommand(final int index, float width, List points) {
        // Index comes first in this constructor, while the other commands here take it last.
        super(index >= 1 && index <= 11 && index % 2 == 1 ? "showRoutePolyline" : "setAutoZoom" , SkipStrategy.class);
        this.index = index;
        this.points = points;
        this.width = width;
    }

    @Override
    public final void apply(MvpView view) {
        // Example: index 5 is odd, so the tag is showRoutePolyline, and 5 / 2 == 2 selects
        // OrderCreationMapView, whose showRoutePolyline receives points and width.
        switch (index) {
            case 0:  {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.setAutoZoom(points, width);
                break;
            }
            case 1: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.showRoutePolyline(points, width);
                break;
            }
            case 2: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.setAutoZoom(points, width);
                break;
            }
            case 3: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.showRoutePolyline(points, width);
                break;
            }
            case 4: {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.setAutoZoom(points, width);
                break;
            }
            case 5: {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.showRoutePolyline(points, width);
                break;
            }
            case 6: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.setAutoZoom(points, width);
                break;
            }
            case 7: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.showRoutePolyline(points, width);
                break;
            }
            case 8: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.setAutoZoom(points, width);
                break;
            }
            case 9: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.showRoutePolyline(points, width);
                break;
            }
            case 10: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.setAutoZoom(points, width);
                break;
            }
            // Covers 11 and every index outside 0..10 by calling showRoutePolyline on
            // MapImplementationView; indexes above 11 still carry the setAutoZoom tag from the
            // constructor.
            default: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.showRoutePolyline(points, width);
                break;
            }
        }
    }
}
