package app.slidingmenu;

import com.gartebex.ui.main.MainView;
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;
import com.gartebex.ui.main.splash.SplashView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

/**
 * One command type stands for many argument-free view calls across several view interfaces, chosen
 * by index when applied.
 */
public final class SlidingMenuViewCommand extends ViewCommand {
    // Selects which view method this command calls.
    public final int index;
    public SlidingMenuViewCommand(String str, int i2, Class cls) {
        super(str, cls);
        this.index = i2;
    }
    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // The cast in each case must match the view this command is applied to; a wrong index for
        // a given view fails with ClassCastException.
        switch (this.index) {
            // Indexes 0 to 3 target SlidingMenuView; SlidingMenuViewState creates this command
            // with exactly these indexes.
            case 0:
                ((SlidingMenuView) mvpView).setShortNavigationInterface();
                return;
            case 1:
                ((SlidingMenuView) mvpView).showDispatcherCallButton();
                return;
            case 2:
                ((SlidingMenuView) mvpView).showHitchhiker();
                return;
            case 3:
                ((SlidingMenuView) mvpView).showPromo();
                return;
            // Indexes 4 to 8 target MainView, 9 MyAddressDetailsView, 10 and 11 SplashView, and 12
            // upward OneScreenOrderCreationView.
            case 4:
                ((MainView) mvpView).openDrawer();
                return;
            case 5:
                ((MainView) mvpView).closeDrawer();
                return;
            case 6:
                ((MainView) mvpView).unlockDrawer();
                return;
            case 7:
                ((MainView) mvpView).hideSplash();
                return;
            case 8:
                ((MainView) mvpView).showSplash();
                return;
            case 9:
                ((MyAddressDetailsView) mvpView).hideKeyboard();
                return;
            case 10:
                ((SplashView) mvpView).showSlidingMenu();
                return;
            case 11:
                ((SplashView) mvpView).lockDrawer();
                return;
            case 12:
                ((OneScreenOrderCreationView) mvpView).showProgress();
                return;
            case 13:
                ((OneScreenOrderCreationView) mvpView).hideProgress();
                return;
            case 14:
                ((OneScreenOrderCreationView) mvpView).showTariffsLoading();
                return;
            case 15:
                ((OneScreenOrderCreationView) mvpView).hideTariffsLoading();
                return;
            case 16:
                ((OneScreenOrderCreationView) mvpView).showOrderButton();
                return;
            case 17:
                ((OneScreenOrderCreationView) mvpView).hideOrderButton();
                return;
            case 18:
                ((OneScreenOrderCreationView) mvpView).showPaymentMethod();
                return;
            case 19:
                ((OneScreenOrderCreationView) mvpView).hidePaymentMethod();
                return;
            case 20:
                ((OneScreenOrderCreationView) mvpView).showComment();
                return;
            case 21:
                ((OneScreenOrderCreationView) mvpView).hideComment();
                return;
            case 22:
                ((OneScreenOrderCreationView) mvpView).showOptions();
                return;
            case 23:
                ((OneScreenOrderCreationView) mvpView).hideOptions();
                return;
            case 24:
                ((OneScreenOrderCreationView) mvpView).showPromoCode();
                return;
            case 25:
                ((OneScreenOrderCreationView) mvpView).hidePromoCode();
                return;
            case 26:
                ((OneScreenOrderCreationView) mvpView).clearRoute();
                return;
            case 27:
                ((OneScreenOrderCreationView) mvpView).showRoute();
                return;
            case 28:
                ((OneScreenOrderCreationView) mvpView).focusDestination();
                return;
            // Every index above 28 reaches closeScreen on OneScreenOrderCreationView, and so does
            // any negative index.
            default:
                ((OneScreenOrderCreationView) mvpView).closeScreen();
                return;
        }
    }
}
