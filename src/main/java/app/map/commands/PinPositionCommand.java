/*
 * Sends a pair of integers to one of several map or ticket views through the Moxy view state, with
 * the index choosing the view type, the method, and the tag and strategy. Indexes 0..2 reach map
 * views' pin or camera-padding methods, while 3..6 and the default branch reach hitchhiking ticket
 * and filter views' date or time methods. apply passes positionX and positionY unchanged and in
 * that order, and casts the view to the type the index names.
 */
package app.map.commands;

import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketView;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class PinPositionCommand extends ViewCommand {
    public final int index;
    /**
     * First of the two values handed to the selected method; the date and time dialogs receive the
     * same pair of ints under these names.
     */
    public final int positionX;
    public final int positionY;

    // The index selects both the target view method and the command's tag and strategy.
    public PinPositionCommand(final int positionX, final int positionY, final int index) {
        // Tags and strategies do not follow one rule. Index 3 is setDayForTicket with
        // OneExecutionStateStrategy. Index 5 is setDayForTicket with SkipStrategy, because the
        // 4..7 test decides its strategy. Indexes 4, 6 and 7 are showTimePicker with SkipStrategy.
        // Indexes 0..2 and all others are updatePinPosition with AddToEndSingleTagStrategy.
        super(index == 3 || index == 5 ? "setDayForTicket" :
                        index >= 4 && index <= 7 ? "showTimePicker" :
                                "updatePinPosition", index == 3 ? OneExecutionStateStrategy.class :
                        index >= 4 && index <= 7 ? SkipStrategy.class : AddToEndSingleTagStrategy.class);
        this.index = index;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public final void apply(MvpView view) {
        // Indexes 0, 1 and 2 share the tag updatePinPosition with AddToEndSingleTagStrategy, so a
        // newer command for any of them displaces an older one with that tag in the same view
        // state, even though each calls a different method.
        switch (index) {
            case 0: {
                SearchOnMapView searchOnMapView = (SearchOnMapView) view;
                searchOnMapView.moveCenterPin(positionX, positionY);
                break;
            }
            case 1: {
                OneScreenOrderCreationView oneScreenOrderCreationView = (OneScreenOrderCreationView) view;
                oneScreenOrderCreationView.setCameraPadding(positionX, positionY);
                break;
            }
            case 2: {
                DepartureMapView departureMapView = (DepartureMapView) view;
                departureMapView.updatePinPosition(positionX, positionY);
                break;
            }
            // Only index 3 uses OneExecutionStateStrategy; index 5 reaches showDate on the edit
            // view but, being inside 4..7, uses SkipStrategy.
            case 3: {
                HitchhikingCreateTicketView hitchhikingCreateTicketView = (HitchhikingCreateTicketView) view;
                hitchhikingCreateTicketView.showDate(positionX, positionY);
                break;
            }
            case 4: {
                HitchhikingCreateTicketView hitchhikingCreateTicketView = (HitchhikingCreateTicketView) view;
                hitchhikingCreateTicketView.showTimeDialog(positionX, positionY);
                break;
            }
            case 5: {
                HitchhikingEditTicketView hitchhikingEditTicketView = (HitchhikingEditTicketView) view;
                hitchhikingEditTicketView.showDate(positionX, positionY);
                break;
            }
            case 6: {
                HitchhikingEditTicketView hitchhikingEditTicketView = (HitchhikingEditTicketView) view;
                hitchhikingEditTicketView.showDesiredTime(positionX, positionY);
                break;
            }
            // Covers 7 and every index outside 0..6; the constructor tags these updatePinPosition
            // with AddToEndSingleTagStrategy, except 7, which gets showTimePicker with
            // SkipStrategy.
            default: {
                HitchhikingFilterView hitchhikingFilterView = (HitchhikingFilterView) view;
                hitchhikingFilterView.showTimeDialog(positionX, positionY);
                break;
            }
        }
    }
}
