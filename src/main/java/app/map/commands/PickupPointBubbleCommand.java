/*
 * Routes one pickup-point bubble to one of six map screens and one of four marker actions, both
 * encoded in a single type number. Types 0 to 23 run in blocks of four per view, in the order
 * SearchOnMapView, OneScreenOrderCreationView, OrderCreationMapView, OrderProcessingView,
 * DepartureMapView, MapImplementationView. For those types, type / 4 picks the view and type % 4
 * picks add, hide with animation, remove or show. getTag follows the same % 4 pattern to name each
 * command after its action, and SkipStrategy keeps every command out of the stored view state.
 */
package app.map.commands;

import com.gartebex.models.ui.PickupPointBubble;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class PickupPointBubbleCommand extends ViewCommand {
    // Selects both the target view type and the method applied to it
    public final int commandType;
    public final PickupPointBubble bubble;

    /**
     * The tag comes from the static getTag because no instance member can be used before super
     * returns; type itself is not range-checked.
     */
    public PickupPointBubbleCommand(PickupPointBubble bubble, int type) {
        super(getTag(type), SkipStrategy.class);
        commandType = type;
        this.bubble = bubble;
    }

    @Override
    public final void apply(MvpView view) {
        // Example: type 13 gives 13 / 4 = 3, the OrderProcessingView block, and 13 % 4 = 1, so
        // hidePickupPointBubbleMarkerWithAnim runs. Type 23 and any value outside 0 to 22,
        // negative included, reach the default and show the bubble on MapImplementationView. A
        // view of the wrong type throws ClassCastException at the cast.
        switch (commandType) {
            case 0:
                ((SearchOnMapView) view).addPickupPointBubbleMarker(bubble);
                break;
            case 1:
                ((SearchOnMapView) view).hidePickupPointBubbleMarkerWithAnim(bubble);
                break;
            case 2:
                ((SearchOnMapView) view).removePickupPointBubbleMarker(bubble);
                break;
            case 3:
                ((SearchOnMapView) view).showPickupPointBubbleMarker(bubble);
                break;
            case 4:
                ((OneScreenOrderCreationView) view).addPickupPointBubbleMarker(bubble);
                break;
            case 5:
                ((OneScreenOrderCreationView) view).hidePickupPointBubbleMarkerWithAnim(bubble);
                break;
            case 6:
                ((OneScreenOrderCreationView) view).removePickupPointBubbleMarker(bubble);
                break;
            case 7:
                ((OneScreenOrderCreationView) view).showPickupPointBubbleMarker(bubble);
                break;
            case 8:
                ((OrderCreationMapView) view).addPickupPointBubbleMarker(bubble);
                break;
            case 9:
                ((OrderCreationMapView) view).hidePickupPointBubbleMarkerWithAnim(bubble);
                break;
            case 10:
                ((OrderCreationMapView) view).removePickupPointBubbleMarker(bubble);
                break;
            case 11:
                ((OrderCreationMapView) view).showPickupPointBubbleMarker(bubble);
                break;
            case 12:
                ((OrderProcessingView) view).addPickupPointBubbleMarker(bubble);
                break;
            case 13:
                ((OrderProcessingView) view).hidePickupPointBubbleMarkerWithAnim(bubble);
                break;
            case 14:
                ((OrderProcessingView) view).removePickupPointBubbleMarker(bubble);
                break;
            case 15:
                ((OrderProcessingView) view).showPickupPointBubbleMarker(bubble);
                break;
            case 16:
                ((DepartureMapView) view).addPickupPointBubbleMarker(bubble);
                break;
            case 17:
                ((DepartureMapView) view).hidePickupPointBubbleMarkerWithAnim(bubble);
                break;
            case 18:
                ((DepartureMapView) view).removePickupPointBubbleMarker(bubble);
                break;
            case 19:
                ((DepartureMapView) view).showPickupPointBubbleMarker(bubble);
                break;
            case 20:
                ((MapImplementationView) view).addPickupPointBubbleMarker(bubble);
                break;
            case 21:
                ((MapImplementationView) view).hidePickupPointBubbleMarkerWithAnim(bubble);
                break;
            case 22:
                ((MapImplementationView) view).removePickupPointBubbleMarker(bubble);
                break;
            default:
                ((MapImplementationView) view).showPickupPointBubbleMarker(bubble);
                break;
        }
    }

    /**
     * Types 0 to 23 get the name of the action at their position in the block of four, e.g. 18 % 4
     * = 2 gives "removePickupPointBubbleMarker". Any other value, negative or above 23, gets
     * "addPickupPointBubbleMarker".
     */
    private static String getTag(int type) {
        switch (type) {
            case 0:
            case 4:
            case 8:
            case 12:
            case 16:
            case 20:
                return "addPickupPointBubbleMarker";
            case 1:
            case 5:
            case 9:
            case 13:
            case 17:
            case 21:
                return "hidePickupPointBubbleMarkerWithAnim";
            case 2:
            case 6:
            case 10:
            case 14:
            case 18:
            case 22:
                return "removePickupPointBubbleMarker";
            case 3:
            case 7:
            case 11:
            case 15:
            case 19:
            case 23:
                return "showPickupPointBubbleMarker";
            default:
                return "addPickupPointBubbleMarker";
        }
    }
}
