/*
 * Routes one pickup-point marker to one of six map screens and one of five marker actions, both
 * packed into a single type number. Types 0 to 29 run in blocks of five per view, in the order
 * SearchOnMapView, OneScreenOrderCreationView, OrderCreationMapView, OrderProcessingView,
 * DepartureMapView, MapImplementationView. For those types, type / 5 picks the view and type % 5
 * picks add, hide, remove, show or a smooth move to the point. getTag applies the same % 5 rule to
 * name the tag after the action. The constructor always passes SkipStrategy, so Moxy stores none
 * of these commands for views that attach later.
 */
package app.map.commands;

import com.gartebex.models.ui.PickupPointMarker;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class PickupPointMarkerCommand extends ViewCommand {
    // Selects both the target view type and the method applied to it
    public final int commandType;
    public final PickupPointMarker marker;

    /**
     * type is not range-checked, and the tag comes from the static getTag because instance state
     * cannot be used until super returns.
     */
    public PickupPointMarkerCommand(PickupPointMarker marker, int type) {
        super(getTag(type), SkipStrategy.class);
        commandType = type;
        this.marker = marker;
    }

    @Override
    public final void apply(MvpView view) {
        // Example: type 17 gives 17 / 5 = 3, the OrderProcessingView block, and 17 % 5 = 2, so
        // removePickupPointMarker runs. Type 29 and every value outside 0 to 28, negative
        // included, reach the default and move smoothly to the point on MapImplementationView. A
        // view that is not the type named for commandType throws ClassCastException at the cast.
        switch (commandType) {
            case 0:
                ((SearchOnMapView) view).addPickupPointMarker(marker);
                break;
            case 1:
                ((SearchOnMapView) view).hidePickupPointMarker(marker);
                break;
            case 2:
                ((SearchOnMapView) view).removePickupPointMarker(marker);
                break;
            case 3:
                ((SearchOnMapView) view).showPickupPointMarker(marker);
                break;
            case 4:
                ((SearchOnMapView) view).smoothMoveToPickupPoint(marker);
                break;
            case 5:
                ((OneScreenOrderCreationView) view).addPickupPointMarker(marker);
                break;
            case 6:
                ((OneScreenOrderCreationView) view).hidePickupPointMarker(marker);
                break;
            case 7:
                ((OneScreenOrderCreationView) view).removePickupPointMarker(marker);
                break;
            case 8:
                ((OneScreenOrderCreationView) view).showPickupPointMarker(marker);
                break;
            case 9:
                ((OneScreenOrderCreationView) view).smoothMoveToPickupPoint(marker);
                break;
            case 10:
                ((OrderCreationMapView) view).addPickupPointMarker(marker);
                break;
            case 11:
                ((OrderCreationMapView) view).hidePickupPointMarker(marker);
                break;
            case 12:
                ((OrderCreationMapView) view).removePickupPointMarker(marker);
                break;
            case 13:
                ((OrderCreationMapView) view).showPickupPointMarker(marker);
                break;
            case 14:
                ((OrderCreationMapView) view).smoothMoveToPickupPoint(marker);
                break;
            case 15:
                ((OrderProcessingView) view).addPickupPointMarker(marker);
                break;
            case 16:
                ((OrderProcessingView) view).hidePickupPointMarker(marker);
                break;
            case 17:
                ((OrderProcessingView) view).removePickupPointMarker(marker);
                break;
            case 18:
                ((OrderProcessingView) view).showPickupPointMarker(marker);
                break;
            case 19:
                ((OrderProcessingView) view).smoothMoveToPickupPoint(marker);
                break;
            case 20:
                ((DepartureMapView) view).addPickupPointMarker(marker);
                break;
            case 21:
                ((DepartureMapView) view).hidePickupPointMarker(marker);
                break;
            case 22:
                ((DepartureMapView) view).removePickupPointMarker(marker);
                break;
            case 23:
                ((DepartureMapView) view).showPickupPointMarker(marker);
                break;
            case 24:
                ((DepartureMapView) view).smoothMoveToPickupPoint(marker);
                break;
            case 25:
                ((MapImplementationView) view).addPickupPointMarker(marker);
                break;
            case 26:
                ((MapImplementationView) view).hidePickupPointMarker(marker);
                break;
            case 27:
                ((MapImplementationView) view).removePickupPointMarker(marker);
                break;
            case 28:
                ((MapImplementationView) view).showPickupPointMarker(marker);
                break;
            default:
                ((MapImplementationView) view).smoothMoveToPickupPoint(marker);
                break;
        }
    }

    /**
     * Each group of cases is one column of the five-wide layout, so types 0 to 29 get the name of
     * the action they trigger in apply, e.g. 24 % 5 = 4 gives "smoothMoveToPickupPoint". Values
     * outside 0 to 29 get "addPickupPointMarker".
     */
    private static String getTag(int type) {
        switch (type) {
            case 0:
            case 5:
            case 10:
            case 15:
            case 20:
            case 25:
                return "addPickupPointMarker";
            case 1:
            case 6:
            case 11:
            case 16:
            case 21:
            case 26:
                return "hidePickupPointMarker";
            case 2:
            case 7:
            case 12:
            case 17:
            case 22:
            case 27:
                return "removePickupPointMarker";
            case 3:
            case 8:
            case 13:
            case 18:
            case 23:
            case 28:
                return "showPickupPointMarker";
            case 4:
            case 9:
            case 14:
            case 19:
            case 24:
            case 29:
                return "smoothMoveToPickupPoint";
            default:
                return "addPickupPointMarker";
        }
    }
}
