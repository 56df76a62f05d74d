/*
 * Moxy view command carrying one string, where kind fixes the tag and state strategy in the
 * constructor and picks the view method that apply passes the text to. Four strategies are used,
 * so the kind table decides whether a text is delivered once, kept as the latest for its tag,
 * clears the queue, or reaches only attached views. For example, new StringViewCommand("12", 22)
 * gets tag "setIntPartOfPrice" and AddToEndSingleTagStrategy, and apply calls
 * OrderCompletionView.setIntPartOfPrice("12").
 */
package app.dispatch;

import com.gartebex.ui.main.MainView;
import com.gartebex.ui.main.aboutApp.AboutAppView;
import com.gartebex.ui.main.addressDetails.AddressDetailsEditView;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView;
import com.gartebex.ui.main.login.LoginView;
import com.gartebex.ui.main.myAddresses.MyAddressView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCompletion.OrderCompletionView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;
import com.gartebex.ui.main.settings.SettingsView;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class StringViewCommand extends ViewCommand {
    public final int kind;
    public final String text;

    /**
     * The text comes first and kind second, the reverse of the field order.
     */
    public StringViewCommand(String text, int kind) {
        super(tagFor(kind), strategyFor(kind));
        this.kind = kind;
        this.text = text;
    }

    private static String tagFor(int kind) {
        // Kind 0 and every kind above 29 use the default tag, which kind 20 also uses.
        switch (kind) {
            // Kinds 1, 13 and 24 share the tag "replaceMap". Tags are matched as strings, so
            // commands of these kinds in one view state count as the same tag.
            case 1: return "replaceMap";
            case 2: return "setAddressName";
            case 3: return "showMessage";
            case 4: return "showRecaptcha";
            case 5: return "changeLanguage";
            case 6: return "showSelectedLanguage";
            case 7: return "showToastMessage";
            case 8: return "showAppInfo";
            case 9: return "showShareDialog";
            case 10: return "showCallDispatcherDialer";
            case 11: return "showVersion";
            case 12: return "loadMessage";
            case 13: return "replaceMap";
            case 14: return "setCityDestinationAddress";
            case 15: return "setCostAndShortDescription";
            case 16: return "showDistance";
            case 17: return "showOptionsCount";
            case 18: return "showOrderTimeDelay";
            case 19: return "showAddressName";
            case 20: return "setCurrencySign";
            case 21: return "setFractionalPartOfPrice";
            case 22: return "setIntPartOfPrice";
            case 23: return "showCheckUrl";
            case 24: return "replaceMap";
            case 25: return "setCityDestinationAddress";
            case 26: return "setCostAndShortDescription";
            case 27: return "showDistance";
            case 28: return "showOptionsCount";
            case 29: return "showOrderTimeDelay";
            default: return "setCurrencySign";
        }
    }

    private static Class<? extends StateStrategy> strategyFor(int kind) {
        switch (kind) {
            // OneExecutionStateStrategy queues the command and drops it after it has been applied
            // once. A text sent while no view is attached is therefore delivered on the next
            // attach and then not repeated.
            case 1:
            case 13:
            case 24: return OneExecutionStateStrategy.class;
            // AddToEndSingleTagStrategy removes an earlier queued command with the same tag before
            // adding this one, so only the latest text per tag is replayed.
            case 2:
            case 3:
            case 6:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
            case 26:
            case 27:
            case 28: return AddToEndSingleTagStrategy.class;
            // SingleStateStrategy empties the whole queue before adding the command, so after kind
            // 8 no earlier queued command of that view state is replayed.
            case 8: return SingleStateStrategy.class;
            // Kinds 0, 4, 5, 7, 9, 10, 18, 29 and anything above 29 are not queued and reach only
            // views attached at that moment.
            default: return SkipStrategy.class;
        }
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        // Each branch casts to one view interface; mvpView must implement it, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: ((MyOrdersView) mvpView).setCurrencySign(text); break;
            case 1: ((SearchOnMapView) mvpView).replaceMap(text); break;
            case 2: ((SearchOnMapView) mvpView).setAddressName(text); break;
            case 3: ((SearchOnMapView) mvpView).showMessage(text); break;
            case 4: ((LoginView) mvpView).verifyWithRecaptcha(text); break;
            case 5: ((SettingsView) mvpView).changeLanguage(text); break;
            case 6: ((SettingsView) mvpView).showSelectedLanguage(text); break;
            case 7: ((MyAddressView) mvpView).showMessage(text); break;
            case 8: ((SlidingMenuView) mvpView).showAppInfo(text); break;
            case 9: ((SlidingMenuView) mvpView).showShareDialog(text); break;
            case 10: ((MainView) mvpView).callPhone(text); break;
            case 11: ((AboutAppView) mvpView).showAppVersion(text); break;
            case 12: ((OneScreenOrderCreationView) mvpView).showNotice(text); break;
            case 13: ((OneScreenOrderCreationView) mvpView).showSnackbar(text); break;
            case 14: ((OneScreenOrderCreationView) mvpView).showError2(text); break;
            case 15: ((OneScreenOrderCreationView) mvpView).showMessage(text); break;
            case 16: ((OneScreenOrderCreationView) mvpView).showTitle(text); break;
            case 17: ((OneScreenOrderCreationView) mvpView).showMessage2(text); break;
            case 18: ((OneScreenOrderCreationView) mvpView).showError(text); break;
            case 19: ((AddressDetailsEditView) mvpView).showAddressName(text); break;
            case 20: ((OrderCompletionView) mvpView).setCurrencySign(text); break;
            case 21: ((OrderCompletionView) mvpView).setFractionalPartOfPrice(text); break;
            case 22: ((OrderCompletionView) mvpView).setIntPartOfPrice(text); break;
            case 23: ((OrderCompletionView) mvpView).setReceiptUrl(text); break;
            case 24: ((OrderCreationMapView) mvpView).showRoute(text); break;
            case 25: ((OrderCreationMapView) mvpView).setCityName(text); break;
            case 26: ((OrderCreationMapView) mvpView).setDepartureLabel(text); break;
            case 27: ((OrderCreationMapView) mvpView).setSubtitle(text); break;
            case 28: ((OrderCreationMapView) mvpView).setAddressCount(text); break;
            // Kind 29 and any kind above it land here.
            default: ((OrderCreationMapView) mvpView).setOrderTime(text);
        }
    }
}
