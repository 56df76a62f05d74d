/*
 * Carries a list for one of several list-display calls across the order, map, geocoding and
 * hitchhiking screens, selected by an int type. The constructor derives the Moxy tag and strategy
 * from the type through two static helpers. apply casts the view to the interface that matches the
 * same type and passes the list unchanged.
 */
package app.mvp.collection;

import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.geocodingScreen.GeocodingView;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketView;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView;
import com.gartebex.ui.main.myAddresses.MyAddressView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class UpdateAddressesCommand extends ViewCommand {
    public final int type;
    public final List items;

    public UpdateAddressesCommand(List items, int type) {
        // The helpers are static because the super call must come first, so the tag and strategy
        // cannot be computed from instance fields. For example, type 3 yields updateDriverPosition
        // with AddToEndSingleTagStrategy.
        super(getTagForType(type), getStrategyClassForType(type));
        this.type = type;
        this.items = items;
    }

    /**
     * Several types share a tag; for example, 5, 7 and 9 all use insertDestinationAddresses. Type
     * 0 and any unlisted value fall to showMyAddresses, the same tag as type 2.
     */
    private static String getTagForType(int i) {
        switch (i) {
            case 1:
            case 3:
                return "updateDriverPosition";
            case 2:
                return "showMyAddresses";
            case 4:
                return "showAddresses";
            case 5:
            case 7:
            case 9:
                return "insertDestinationAddresses";
            case 6:
            case 8:
            case 11:
                return "insertOriginAddresses";
            case 10:
                return "insertDriversTickets";
            default:
                return "showMyAddresses";
        }
    }

    /**
     * Types 1, 3, 4 and 11 keep only the latest command per tag for reattaching views. Type 10 is
     * delivered once and then dropped. All others, including 0, are skipped when no view is
     * attached.
     */
    private static Class<? extends StateStrategy> getStrategyClassForType(int i) {
        switch (i) {
            case 1:
            case 3:
            case 4:
            case 11:
                return AddToEndSingleTagStrategy.class;
            case 10:
                return OneExecutionStateStrategy.class;
            default:
                return SkipStrategy.class;
        }
    }

    @Override
    public final void apply(MvpView view) {
        // Any type outside 0 to 10, such as 11, goes to HitchhikingFilterView.showOriginAddresses.
        // The view must implement the interface for its type, or the cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((MyAddressView) view).showAddresses(this.items);
                break;
            case 1:
                ((OneScreenOrderCreationView) view).showItems(this.items);
                break;
            case 2:
                ((DepartureMapView) view).showMyAddresses(this.items);
                break;
            case 3:
                ((DepartureMapView) view).updateDriverPosition(this.items);
                break;
            case 4:
                ((GeocodingView) view).showAddresses(this.items);
                break;
            case 5:
                ((HitchhikingCreateTicketView) view).showDestinationAddresses(this.items);
                break;
            case 6:
                ((HitchhikingCreateTicketView) view).showOriginAddresses(this.items);
                break;
            case 7:
                ((HitchhikingEditTicketView) view).showDestinations(this.items);
                break;
            case 8:
                ((HitchhikingEditTicketView) view).showOrigins(this.items);
                break;
            case 9:
                ((HitchhikingFilterView) view).showDestinationAddresses(this.items);
                break;
            case 10:
                ((HitchhikingFilterView) view).appendTickets(this.items);
                break;
            default:
                ((HitchhikingFilterView) view).showOriginAddresses(this.items);
                break;
        }
    }
}
