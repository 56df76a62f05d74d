/*
 * Carries a location to one of several map screens' views through the Moxy view state, with one
 * integer index choosing both the receiving view type and the call made on it. The constructor
 * derives the command's tag and state strategy from the index, which decides how the view state
 * queues, replaces or drops the command; apply later casts the view and makes the matching call.
 * Indexes 0..23 form six groups of four, where index / 4 picks the view type and index % 4 picks
 * one of four location methods, and every other index goes to a fallback view. The caller must
 * pair the index with the type of view the command is applied to, or the cast in apply throws.
 */
package app.map.commands;

import android.location.Location;

import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every field is final and set once in the constructor, so what apply delivers is fixed when the
 * command is built.
 */
public final class LocationMarkerCommand extends ViewCommand {
    /**
     * Routing key read by both the constructor, for tag and strategy, and apply, for the view cast
     * and method; 0..23 hit a specific case and anything else hits the default branch.
     */
    public final int index;
    /**
     * Handed unchanged to whichever view method the index selects; no null check is made here, so
     * a null location reaches the view as is.
     */
    public final Location location;

    // The index selects both the target view method and the command's tag and strategy.
    public LocationMarkerCommand(Location location, final int index) {
        // Tag and strategy follow index % 4 within 1..23: remainder 1 gives
        // moveMapToPointInSearchOnMapScreen, 2 gives showCurrentLocationMarker, 3 gives
        // updatePositionOfCurrentLocationMarker, and 0 gives moveMapToPoint. For example, 11 % 4
        // == 3 gives updatePositionOfCurrentLocationMarker with AddToEndSingleTagStrategy. Every
        // other index uses OneExecutionStateStrategy. 24 is tagged moveToMap, and 0, negative
        // values and values above 24 fall through to moveMapToPoint.
        super(index == 24 ? "moveToMap" :
                        index >= 1 && index <= 23 && index % 4 == 1 ? "moveMapToPointInSearchOnMapScreen" :
                                index >= 1 && index <= 23 && index % 4 == 2 ? "showCurrentLocationMarker" :
                                        index >= 1 && index <= 23 && index % 4 == 3 ? "updatePositionOfCurrentLocationMarker" :
                                                "moveMapToPoint",
                index >= 1 && index <= 23 && index % 4 == 3 ? AddToEndSingleTagStrategy.class : OneExecutionStateStrategy.class);
        this.index = index;
        this.location = location;
    }

    @Override
    public final void apply(MvpView view) {
        // Worked example: index 14 is in the 12..15 group, so the view is cast to
        // OrderProcessingView, and 14 % 4 == 2 selects showCurrentLocationMarker; the constructor
        // gave the same index the tag showCurrentLocationMarker with OneExecutionStateStrategy. A
        // view of any other type throws ClassCastException at the cast.
        switch (index) {
            // Group 0..3 targets SearchOnMapView; remainder 0 moves the map, which matches the
            // moveMapToPoint tag that index 0 gets by failing the 1..23 checks.
            case 0: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.moveMapToPoint(location);
                break;
            }
            case 1: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.moveMapToPointInSearchOnMapScreen(location);
                break;
            }
            case 2: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.showCurrentLocationMarker(location);
                break;
            }
            // Remainder 3 cases, here and at 7, 11, 15, 19 and 23, are the only ones built with
            // AddToEndSingleTagStrategy, so repeated marker updates under that tag leave only the
            // latest one in the view state.
            case 3: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.updatePositionOfCurrentLocationMarker(location);
                break;
            }
            // Group 4..7 repeats the same four calls on OneScreenOrderCreationView, and each later
            // group of four does the same for its own view type.
            case 4: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.moveMapToPoint(location);
                break;
            }
            case 5: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.moveMapToPointInSearchOnMapScreen(location);
                break;
            }
            case 6: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.showCurrentLocationMarker(location);
                break;
            }
            case 7: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.updatePositionOfCurrentLocationMarker(location);
                break;
            }
            case 8:  {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.moveMapToPoint(location);
                break;
            }
            case 9:  {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.moveMapToPointInSearchOnMapScreen(location);
                break;
            }
            case 10:  {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.showCurrentLocationMarker(location);
                break;
            }
            case 11:  {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.updatePositionOfCurrentLocationMarker(location);
                break;
            }
            case 12: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.moveMapToPoint(location);
                break;
            }
            case 13: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.moveMapToPointInSearchOnMapScreen(location);
                break;
            }
            case 14: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.showCurrentLocationMarker(location);
                break;
            }
            case 15: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.updatePositionOfCurrentLocationMarker(location);
                break;
            }
            case 16: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.moveMapToPoint(location);
                break;
            }
            case 17: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.moveMapToPointInSearchOnMapScreen(location);
                break;
            }
            case 18: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.showCurrentLocationMarker(location);
                break;
            }
            case 19: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.updatePositionOfCurrentLocationMarker(location);
                break;
            }
            // Group 20..23, the last group, targets MapImplementationView; index 24 is one past it
            // and lands in default.
            case 20: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.moveMapToPoint(location);
                break;
            }
            case 21:{
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.moveMapToPointInSearchOnMapScreen(location);
                break;
            }
            case 22: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.showCurrentLocationMarker(location);
                break;
            }
            case 23: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.updatePositionOfCurrentLocationMarker(location);
                break;
            }
            // Reached by 24, which the constructor tags moveToMap, and by every negative or larger
            // index; the view must then be a ServiceNotSupportedView or the cast throws.
            default: {
                ((ServiceNotSupportedView) view).onLocationRecieved(location);
                break;
            }
        }
    }
}
