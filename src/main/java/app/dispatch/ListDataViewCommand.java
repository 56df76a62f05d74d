/*
 * Moxy view command carrying a list, where kind chooses the tag, the state strategy and the view
 * method that apply hands the list to. Kinds 5 to 8 use AddToEndSingleTagStrategy and are replayed
 * to views that attach later; all other kinds use SkipStrategy and reach only views attached when
 * the command runs. For example, kind 7 gets tag "initView", is kept, and calls
 * OrderProlongationView.showRoute(items).
 */
package app.dispatch;

import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraView;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView;
import com.gartebex.ui.main.login.LoginView;
import com.gartebex.ui.main.orderProlongation.OrderProlongationView;
import com.gartebex.ui.main.settings.SettingsView;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;

import java.util.ArrayList;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class ListDataViewCommand extends ViewCommand {
    public final int kind;
    public final ArrayList items;

    public ListDataViewCommand(ArrayList items, int kind) {
        super(tagFor(kind), strategyFor(kind));
        this.kind = kind;
        // The list reference itself is stored, not a copy, so later changes the caller makes to it
        // show up when a kept command is replayed.
        this.items = items;
    }

    private static String tagFor(int kind) {
        // Kind 0 and every kind above 8 fall to the default tag.
        switch (kind) {
            case 1: return "onTicketsLoaded";
            case 2: return "showCountryPicker";
            case 3: return "showLanguageSelectionDialog";
            case 4: return "setMenuItems";
            case 5: return "showHistoryChart";
            case 6: return "showHistoryTransactions";
            case 7: return "initView";
            case 8: return "showAddresses";
            default: return "onActiveTicketsLoaded";
        }
    }

    private static Class<? extends StateStrategy> strategyFor(int kind) {
        switch (kind) {
            case 5:
            case 6:
            case 7:
            case 8: return AddToEndSingleTagStrategy.class;
            default: return SkipStrategy.class;
        }
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        // The cast in each branch requires mvpView to implement that kind's view interface;
        // otherwise it throws ClassCastException.
        switch (kind) {
            case 0: ((MyOrdersView) mvpView).setTickets(items); break;
            case 1: ((MyOrdersView) mvpView).appendTickets(items); break;
            case 2: ((LoginView) mvpView).showCountryPicker(items); break;
            case 3: ((SettingsView) mvpView).showLanguageSelectionDialog(items); break;
            case 4: ((SlidingMenuView) mvpView).setMenuItems(items); break;
            case 5: ((GalveTraView) mvpView).showDayStats(items); break;
            case 6: ((GalveTraView) mvpView).showLoyaltyDays(items); break;
            case 7: ((OrderProlongationView) mvpView).showRoute(items); break;
            default: ((HistoryDetailsView) mvpView).showRoute(items);
        }
    }
}
