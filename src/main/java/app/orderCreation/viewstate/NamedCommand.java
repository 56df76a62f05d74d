/*
 * One Moxy view command class covers many argument-free view calls on several screens, and the
 * integer n picks which call runs. The caller supplies the tag and strategy class for each
 * instance, so two instances of this class can be queued differently. When the command is applied,
 * the view is cast to the interface that n requires and one method is called on it; a view of
 * another type makes the cast throw ClassCastException. For example, n = 23 on a RangeOptionsView
 * calls showClearIcon, while n = 29 has no case and reaches initMap on an OrderProcessingView.
 */
package app.ordercreation.viewstate;

import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderOptions.RangeOptionsView;
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class NamedCommand extends ViewCommand {

    /**
     * 0 to 18 need OrderCreationMapView, 19 BonusesRegistrationView, 20 to 23 RangeOptionsView, 24
     * to 27 RenriZoView, 30 to 32 OrderCreationMapView again, and 28, 29 and any other number
     * OrderProcessingView.
     */
    public final int n;

    /**
     * tag and strategyType go straight to ViewCommand, and n is kept in a final field that only
     * apply reads, so replaying one instance always repeats the same view call.
     */
    public NamedCommand(String tag, int n, Class strategyType) {
        super(tag, strategyType);
        this.n = n;
    }

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // Each case returns at once, so exactly one view method runs for each apply.
        switch (this.n) {
            case 0:
                ((OrderCreationMapView) mvpView).hideCurrentLocationMarker();
                return;
            case 1:
                ((OrderCreationMapView) mvpView).showNoAddressHint();
                return;
            case 2:
                ((OrderCreationMapView) mvpView).hideRouteButton();
                return;
            case 3:
                ((OrderCreationMapView) mvpView).removeRoute();
                return;
            case 4:
                ((OrderCreationMapView) mvpView).hidePriceHint();
                return;
            case 5:
                ((OrderCreationMapView) mvpView).hideProgress();
                return;
            case 6:
                ((OrderCreationMapView) mvpView).restoreCopyright();
                return;
            case 7:
                ((OrderCreationMapView) mvpView).setDefaultTileSource();
                return;
            case 8:
                ((OrderCreationMapView) mvpView).setYandexTileSource();
                return;
            case 9:
                ((OrderCreationMapView) mvpView).clearAddressCity();
                return;
            case 10:
                ((OrderCreationMapView) mvpView).showBonusBadge();
                return;
            case 11:
                ((OrderCreationMapView) mvpView).showBonusPrompt();
                return;
            case 12:
                ((OrderCreationMapView) mvpView).showContent();
                return;
            case 13:
                ((OrderCreationMapView) mvpView).hideAddressEditing();
                return;
            case 14:
                ((OrderCreationMapView) mvpView).showNoServiceZone();
                return;
            case 15:
                ((OrderCreationMapView) mvpView).hideMapLoading();
                return;
            case 16:
                ((OrderCreationMapView) mvpView).showOrderTime();
                return;
            case 17:
                ((OrderCreationMapView) mvpView).hideNoAddressHint();
                return;
            case 18:
                ((OrderCreationMapView) mvpView).hideBonusBadge();
                return;
            // This is the only number that targets BonusesRegistrationView.
            case 19:
                ((BonusesRegistrationView) mvpView).hideKeyboard();
                return;
            // Numbers 21 and 25 both call hideKeyboard, but on different interfaces, so the number
            // must match the type of view the command is sent to.
            case 20:
                ((RangeOptionsView) mvpView).clearComment();
                return;
            case 21:
                ((RangeOptionsView) mvpView).hideKeyboard();
                return;
            case 22:
                ((RangeOptionsView) mvpView).hideClearIcon();
                return;
            case 23:
                ((RangeOptionsView) mvpView).showClearIcon();
                return;
            case 24:
                ((RenriZoView) mvpView).clearText();
                return;
            case 25:
                ((RenriZoView) mvpView).hideKeyboard();
                return;
            case 26:
                ((RenriZoView) mvpView).showCloseIcon();
                return;
            case 27:
                ((RenriZoView) mvpView).hideCloseIcon();
                return;
            // 28 is the only explicit case for OrderProcessingView; that interface's other method
            // is reached only through the default branch.
            case 28:
                ((OrderProcessingView) mvpView).showOrderPanel();
                return;
            // Numbering resumes at 30 and targets OrderCreationMapView again, so a map command may
            // carry n from either 0 to 18 or 30 to 32.
            case 30:
                ((OrderCreationMapView) mvpView).hideRouteInfo();
                return;
            case 31:
                ((OrderCreationMapView) mvpView).showSendOrderText();
                return;
            case 32:
                ((OrderCreationMapView) mvpView).showPriceChangeDialog();
                return;
            // Catches every n outside 0 to 28 and 30 to 32, negatives included, so an unknown number calls
            // initMap.
            default:
                ((OrderProcessingView) mvpView).initMap();
                return;
        }
    }
}
