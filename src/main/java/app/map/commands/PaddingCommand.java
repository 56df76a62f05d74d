/*
 * Delivers a float to one of several views through the Moxy view state, with an integer index
 * choosing the view type and the method called, and in the constructor the command's tag and
 * strategy. Indexes 0..9 pair up per view type, even indexes calling
 * setCopyrightOverlayPaddingBottom and odd ones calling setYCentrePaddingByDp. Index 10 sends the
 * value to a replenishment view's showBalance, and 11 and the default branch go to
 * MapImplementationView. apply casts the view to the type the index names, so the caller must pair
 * the index with that view.
 */
package app.map.commands;

import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class PaddingCommand extends ViewCommand {
    public final int index;
    /**
     * Passed as is to every target method, including showBalance at index 10, where the same float
     * is the balance argument.
     */
    public final float padding;

    // The index selects both the target view method and the command's tag and strategy.
    public PaddingCommand(final float padding, final int index) {
        // For example, 10 gives showBalance with AddToEndSingleTagStrategy. Odd indexes 1..9 and
        // index 12 give setYCentrePaddingByDp with SkipStrategy. Everything else, including 0, 11,
        // even indexes below 10 and values above 12, gives setCopyrightOverlayPaddingBottom with
        // OneExecutionStateStrategy.
        super(index == 10 ? "showBalance" :
                        index >= 1 && index <= 9 && index % 2 == 1 ? "setYCentrePaddingByDp" :
                                index == 12 ? "setYCentrePaddingByDp" :
                                        "setCopyrightOverlayPaddingBottom", index == 10 ? AddToEndSingleTagStrategy.class :
                        index >= 1 && index <= 9 && index % 2 == 1 ? SkipStrategy.class :
                                index == 12 ? SkipStrategy.class : OneExecutionStateStrategy.class);
        this.index = index;
        this.padding = padding;
    }

    @Override
    public final void apply(MvpView view) {
        // Example: index 7 is odd and within 1..9, so the constructor chose tag
        // setYCentrePaddingByDp with SkipStrategy, and here the view is cast to
        // OrderProcessingView and setYCentrePaddingByDp(padding) is called. With SkipStrategy the
        // command is not kept in the view state, so a view attached later never receives it.
        switch (index) {
            case 0: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.setCopyrightOverlayPaddingBottom(padding);
                break;
            }
            case 1: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.setYCentrePaddingByDp(padding);
                break;
            }
            case 2: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.setCopyrightOverlayPaddingBottom(padding);
                break;
            }
            case 3: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.setYCentrePaddingByDp(padding);
                break;
            }
            case 4: {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.setCopyrightOverlayPaddingBottom(padding);
                break;
            }
            case 5: {
                OrderCreationMapView orderCreationMapView = (OrderCreationMapView) view;
                orderCreationMapView.setYCentrePaddingByDp(padding);
                break;
            }
            case 6: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.setCopyrightOverlayPaddingBottom(padding);
                break;
            }
            case 7: {
                OrderProcessingView orderProcessingView = (OrderProcessingView) view;
                orderProcessingView.setYCentrePaddingByDp(padding);
                break;
            }
            case 8: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.setCopyrightOverlayPaddingBottom(padding);
                break;
            }
            case 9: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.setYCentrePaddingByDp(padding);
                break;
            }
            // The only index built with AddToEndSingleTagStrategy, so the latest balance stays in
            // the view state and is replayed to a view that attaches later, replacing any earlier
            // showBalance command.
            case 10: {
                ReplenishmentSelectionView replenishmentSelectionView = (ReplenishmentSelectionView) view;
                replenishmentSelectionView.showBalance(padding);
                break;
            }
            // Index 11 is odd but past the 1..9 test, so its tag is
            // setCopyrightOverlayPaddingBottom with OneExecutionStateStrategy, matching the call
            // made here.
            case 11: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.setCopyrightOverlayPaddingBottom(padding);
                break;
            }
            // Handles 12 and every value outside 0..11 by calling setYCentrePaddingByDp on
            // MapImplementationView.
            default: {
                MapImplementationView mapImplementationView = (MapImplementationView) view;
                mapImplementationView.setYCentrePaddingByDp(padding);
                break;
            }
        }
    }
}
