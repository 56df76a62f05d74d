/*
 * Moxy view command carrying one int, where kind picks the command tag, the state strategy, and
 * the view interface and method that apply calls with that int. The tag and strategy are fixed in
 * the constructor from kind, so the view state can decide whether to queue, replace or skip the
 * command before apply runs. For example, new IntViewCommand(3, 15) gets tag "removeItem" and
 * SkipStrategy, and apply then calls HistoryView.removeItem(3).
 */
package app.dispatch;

import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipView;
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationView;
import com.gartebex.ui.main.failScreen.FailScreenView;
import com.gartebex.ui.main.history.HistoryView;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCompletion.OrderCompletionView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionView;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionView;
import com.gartebex.ui.main.rating.RatingView;
import com.gartebex.ui.main.splash.SplashView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class IntViewCommand extends ViewCommand {
    /**
     * apply has branches for 0 to 16 and sends every other kind to RatingView.showRating.
     */
    public final int kind;
    public final int value;

    /**
     * The arguments come value first and kind second, the reverse of the field order.
     */
    public IntViewCommand(int value, int kind) {
        super(tagFor(kind), strategyFor(kind));
        this.kind = kind;
        this.value = value;
    }

    private static String tagFor(int kind) {
        // Kind 0 has no case of its own and takes the default tag.
        switch (kind) {
            case 1: return "showFailMessage";
            case 2: return "setColorDestinationText";
            case 3: return "setDestinationAddress";
            case 4: return "showToastMessage";
            case 5: return "setRating";
            case 6: return "setColorDestinationText";
            case 7: return "setDestinationAddress";
            case 8: return "showFriends";
            case 9: return "setPaymentIconDrawable";
            case 10: return "setStateBottomPanel";
            case 11: return "showResultCancelOrder";
            case 12: return "refreshRequestTimeBlockingTimer";
            case 13: return "setFailMessage";
            case 14: return "showSelectedReplenishmentMethod";
            case 15: return "removeItem";
            case 16: return "showSelectedPaymentMethod";
            case 17: return "showRating";
            default: return "removeTicketFromList";
        }
    }

    /**
     * AddToEndSingleTagStrategy keeps only the newest queued command with a given tag, so a view
     * that attaches later is replayed the latest value. SkipStrategy queues nothing, so the
     * command reaches only views attached at that moment.
     */
    private static Class<? extends StateStrategy> strategyFor(int kind) {
        switch (kind) {
            // Kinds 2 and 6 share a tag string, as do kinds 3 and 7. Moxy matches tags as strings,
            // so within one view state such commands would replace each other.
            case 2:
            case 3:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16: return AddToEndSingleTagStrategy.class;
            default: return SkipStrategy.class;
        }
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        // Each branch casts mvpView to the view type for its kind, so a command must only be
        // applied to a view implementing that interface, or the cast throws ClassCastException.
        switch (kind) {
            case 0: ((MyOrdersView) mvpView).removeTicketAt(value); break;
            case 1: ((SplashView) mvpView).showMessage(value); break;
            case 2: ((OneScreenOrderCreationView) mvpView).setMapPaddingTop(value); break;
            case 3: ((OneScreenOrderCreationView) mvpView).setMapPadding(value); break;
            case 4: ((OneScreenOrderCreationView) mvpView).setMapPaddingBottom(value); break;
            case 5: ((OrderCompletionView) mvpView).setRating2(value); break;
            case 6: ((OrderCreationMapView) mvpView).setTextColor(value); break;
            case 7: ((OrderCreationMapView) mvpView).showHint(value); break;
            case 8: ((BonusesTypeVipView) mvpView).showFriendsCount(value); break;
            case 9: ((OrderProcessingView) mvpView).showEta(value); break;
            case 10: ((OrderProcessingView) mvpView).showWaitTime(value); break;
            case 11: ((OrderProcessingView) mvpView).showCarsCount(value); break;
            case 12: ((ConfirmRegistrationView) mvpView).updateWaitCount(value); break;
            case 13: ((FailScreenView) mvpView).showMessage(value); break;
            case 14: ((ReplenishmentSelectionView) mvpView).showSelectedReplenishmentMethod(value); break;
            case 15: ((HistoryView) mvpView).removeItem(value); break;
            case 16: ((PaymentSelectionView) mvpView).showSelectedPaymentMethod(value); break;
            default: ((RatingView) mvpView).showRating(value);
        }
    }
}
