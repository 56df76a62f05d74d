/*
 * Lets one ViewCommand class stand in for many no-argument view calls across several Moxy views:
 * the caller supplies the tag and strategy class, and the stored index decides which method apply
 * invokes. apply casts the given view to the interface that index belongs to, so each index must
 * only be paired with a view of that type. Pairing index 4 with a SlidingMenuView, for example,
 * makes apply throw ClassCastException. The sliding menu's view state builds this command with
 * indexes 0 to 3 and SkipStrategy.
 */
package app.slidingmenu;

import com.gartebex.ui.main.MainView;
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;
import com.gartebex.ui.main.splash.SplashView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class SlidingMenuViewCommand extends ViewCommand {
    // Selects which view method this command calls.
    public final int index;
    /**
     * The tag and strategy class go straight to ViewCommand; the index is stored unchecked, so any
     * int is accepted here and is only resolved in apply.
     */
    public SlidingMenuViewCommand(String str, int i2, Class cls) {
        super(str, cls);
        this.index = i2;
    }
    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // Each case makes exactly one call with no argument and returns, so the command carries no
        // payload beyond its index.
        switch (this.index) {
            // Indexes 0 to 3 are the sliding menu's own calls, and SlidingMenuViewState passes
            // these same numbers when it builds the commands.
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
            // upward OneScreenOrderCreationView. Within each view the methods run in alphabetical
            // order, as the sliding menu's 0 to 3 and OneScreenOrderCreationViewState's tags for 12
            // to 29 do.
            case 4:
                ((MainView) mvpView).moveChatMessageUp();
                return;
            case 5:
                ((MainView) mvpView).resetChatMessagePosition();
                return;
            case 6:
                ((MainView) mvpView).showCallDispatcherDialog();
                return;
            case 7:
                ((MainView) mvpView).showCallDispatcherError();
                return;
            case 8:
                ((MainView) mvpView).showCallDispatcherSuccess();
                return;
            case 9:
                ((MyAddressDetailsView) mvpView).hideKeyboard();
                return;
            // Both 10 and 11 cast to SplashView, so lockDrawer and showSlidingMenu run only for a
            // view that implements it.
            case 10:
                ((SplashView) mvpView).lockDrawer();
                return;
            case 11:
                ((SplashView) mvpView).showSlidingMenu();
                return;
            // If a SlidingMenuView is passed with an index of 12 or more, the cast here or in the
            // default branch fails, since no case above 3 targets that view.
            case 12:
                ((OneScreenOrderCreationView) mvpView).activateButtons();
                return;
            case 13:
                ((OneScreenOrderCreationView) mvpView).cameraZoomMinus();
                return;
            case 14:
                ((OneScreenOrderCreationView) mvpView).cameraZoomPlus();
                return;
            case 15:
                ((OneScreenOrderCreationView) mvpView).clearMap();
                return;
            case 16:
                ((OneScreenOrderCreationView) mvpView).disableButtons();
                return;
            case 17:
                ((OneScreenOrderCreationView) mvpView).disableMyLocationButton();
                return;
            case 18:
                ((OneScreenOrderCreationView) mvpView).enableMyLocationButton();
                return;
            case 19:
                ((OneScreenOrderCreationView) mvpView).hideAddAddressIcon();
                return;
            case 20:
                ((OneScreenOrderCreationView) mvpView).hideCityAddress();
                return;
            case 21:
                ((OneScreenOrderCreationView) mvpView).hideCityDestinationAddress();
                return;
            case 22:
                ((OneScreenOrderCreationView) mvpView).hideCurrentLocationMarker();
                return;
            case 23:
                ((OneScreenOrderCreationView) mvpView).hideDistance();
                return;
            case 24:
                ((OneScreenOrderCreationView) mvpView).hideMessage();
                return;
            case 25:
                ((OneScreenOrderCreationView) mvpView).hideOrderTimeDelay();
                return;
            case 26:
                ((OneScreenOrderCreationView) mvpView).hidePin();
                return;
            case 27:
                ((OneScreenOrderCreationView) mvpView).openDrawer();
                return;
            case 28:
                ((OneScreenOrderCreationView) mvpView).removeRoute();
                return;
            // Every index above 28 reaches requestGeocodingPermission on
            // OneScreenOrderCreationView, and so does any negative index.
            default:
                ((OneScreenOrderCreationView) mvpView).requestGeocodingPermission();
                return;
        }
    }
}
