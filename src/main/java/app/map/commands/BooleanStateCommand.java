/*
 * Sends one boolean flag to one of many screen views through Moxy, where a single integer type
 * fixes three things at once: the view interface the target is cast to, the method that receives
 * the flag, and the tag and state strategy handed to ViewCommand. apply maps the type to a view
 * and method, while getTag and getStrategyClass map the same type to queue behaviour through their
 * own switches. The caller must pick a type that matches the view the presenter actually owns.
 */
package app.map.commands;

import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.MainView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.geocodingScreen.GeocodingView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;
import com.gartebex.ui.main.settings.SettingsView;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class BooleanStateCommand extends ViewCommand {
    public final boolean enabled;
    // Selects the target view type, the method applied to it and its strategy
    public final int commandType;

    /**
     * Both helpers run inside the super call, before any field is assigned, so they can use only
     * the argument and not commandType; that is why they are static.
     */
    public BooleanStateCommand(boolean enabled, int type) {
        super(getTag(type), getStrategyClass(type));
        commandType = type;
        this.enabled = enabled;
    }

    @Override
    public final void apply(MvpView view) {
        // Each cast throws ClassCastException when the attached view is not the type named for
        // commandType. Types outside 0 to 23, including 24, land in the default and call
        // setOrderDelayMenuStatus on MapImplementationView.
        switch (commandType) {
            case 0:
                ((SearchOnMapView) view).isEnabledClickable(enabled);
                break;
            case 1:
                ((SearchOnMapView) view).setOrderDelayMenuStatus(enabled);
                break;
            case 2:
                ((SettingsView) view).setActivateMyLocationChecked(enabled);
                break;
            case 3:
                ((SettingsView) view).setDisableVoiceChecked(enabled);
                break;
            case 4:
                ((SettingsView) view).setDisableSmsChecked(enabled);
                break;
            case 5:
                ((SlidingMenuView) view).showShareAndEarn(enabled);
                break;
            case 6:
                ((MainView) view).setDrawerLockEnabled(enabled);
                break;
            case 7:
                ((OneScreenOrderCreationView) view).setVisible(enabled);
                break;
            case 8:
                ((OneScreenOrderCreationView) view).isEnabledClickable(enabled);
                break;
            case 9:
                ((OneScreenOrderCreationView) view).setOrderDelayMenuStatus(enabled);
                break;
            case 10:
                ((OneScreenOrderCreationView) view).setLoading(enabled);
                break;
            case 11:
                ((OneScreenOrderCreationView) view).setEnabled(enabled);
                break;
            case 12:
                ((OrderCreationMapView) view).isEnabledClickable(enabled);
                break;
            case 13:
                ((OrderCreationMapView) view).setOrderDelayMenuStatus(enabled);
                break;
            case 14:
                ((OrderCreationMapView) view).setNextEnabled(enabled);
                break;
            case 15:
                ((OrderProcessingView) view).isEnabledClickable(enabled);
                break;
            case 16:
                ((OrderProcessingView) view).setOrderDelayMenuStatus(enabled);
                break;
            case 17:
                ((OrderProcessingView) view).setButtonEnabled(enabled);
                break;
            case 18:
                ((DepartureMapView) view).initToolbar(enabled);
                break;
            case 19:
                ((DepartureMapView) view).isEnabledClickable(enabled);
                break;
            case 20:
                ((DepartureMapView) view).setOrderDelayMenuStatus(enabled);
                break;
            case 21:
                ((DepartureMapView) view).toggleToolbar(enabled);
                break;
            case 22:
                ((GeocodingView) view).setSearchClearable(enabled);
                break;
            case 23:
                ((MapImplementationView) view).isEnabledClickable(enabled);
                break;
            default:
                ((MapImplementationView) view).setOrderDelayMenuStatus(enabled);
                break;
        }
    }

    /**
     * Commands with the same tag count as one entry for AddToEndSingleTagStrategy, which drops the
     * earlier command with that tag before appending the new one. Several types share a tag, e.g.
     * 8, 12, 15, 19 and 23 all use "isEnabledClickable". Any type not listed, negative or above
     * 24, also gets "isEnabledClickable", so type 25 is tagged that way.
     */
    private static String getTag(int type) {
        switch (type) {
            case 1:
            case 9:
            case 13:
            case 16:
            case 20:
            case 24:
                return "setOrderDelayMenuStatus";
            case 2:
                return "setActivateMyLocationChecked";
            case 3:
                return "setDisableVoiceChecked";
            case 4:
                return "setDisableSmsChecked";
            case 5:
                return "showShareAndEarn";
            case 6:
                return "setDrawerLockEnabled";
            case 7:
            case 18:
                return "initToolbar";
            case 8:
            case 12:
            case 15:
            case 19:
            case 23:
                return "isEnabledClickable";
            case 10:
            case 14:
                return "showOrHideCommentCheckMark";
            case 11:
            case 21:
                return "toggleToolbar";
            case 17:
                return "showOrderStateItemCarCont";
            case 22:
                return "setSearchClearable";
            default:
                return "isEnabledClickable";
        }
    }

    /**
     * Types 5 and 6 are kept out of the stored state, so only a view attached at send time sees
     * them. The order-delay-menu types (1, 9, 13, 16, 20, 24) run once: they are delivered to an
     * attached view or held until the next attach, then dropped. Every other type, unknown values
     * included, uses AddToEndSingleTagStrategy and is replayed to views that attach later, with
     * only the newest command per tag kept.
     */
    private static Class<? extends StateStrategy> getStrategyClass(int type) {
        switch (type) {
            case 5:
            case 6:
                return SkipStrategy.class;
            case 1:
            case 9:
            case 13:
            case 16:
            case 20:
            case 24:
                return OneExecutionStateStrategy.class;
            default:
                return AddToEndSingleTagStrategy.class;
        }
    }
}
