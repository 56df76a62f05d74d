/*
 * Turns a menu tap into a presenter action as a Kotlin Function0 bound to one fragment and one
 * index. On each invoke it reads the fragment's presenter again, then either hands a new screen
 * object to the presenter's router or, for index 2, starts a ticket load instead of navigating.
 * Indexes 0 to 4 map to settings, address, tickets, payment selection and history, and any other
 * value opens the profile.
 */
package app.slidingmenu;

import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment;
import com.gartebex.ui.main.slidingMenu.SlidingMenuPresenter;
import com.gartebex.ui.navigation.HistoryScreen;
import com.gartebex.ui.navigation.MyAddressScreen;
import com.gartebex.ui.navigation.PaymentSelectionScreen;
import com.gartebex.ui.navigation.ProfileScreen;
import com.gartebex.ui.navigation.SettingsScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * One action type serves several menu entries, picking the target by index when invoked; each
 * branch returns Unit.INSTANCE.
 */
public final class MenuNavigationAction implements Function0 {
    // Selects which menu entry this action opens.
    public final int index;
    /**
     * The fragment is kept rather than its presenter, so invoke always uses whatever presenter the
     * fragment holds at tap time.
     */
    public final SlidingMenuFragment fragment;
    public MenuNavigationAction(SlidingMenuFragment slidingMenuFragment, int i2) {
        this.index = i2;
        this.fragment = slidingMenuFragment;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SlidingMenuPresenter presenter = this.fragment.getPresenter();
                SettingsScreen settingsScreen = new SettingsScreen();
                presenter.getRouter().navigateTo(settingsScreen);
                return Unit.INSTANCE;
            case 1:
                SlidingMenuPresenter presenter2 = this.fragment.getPresenter();
                MyAddressScreen myAddressScreen = new MyAddressScreen();
                presenter2.getRouter().navigateTo(myAddressScreen);
                return Unit.INSTANCE;
            case 2:
                SlidingMenuPresenter presenter3 = this.fragment.getPresenter();
                // Passes the use case's client tickets and two PresenterCallback objects on the
                // same presenter, with indexes 0 and 3 that pick their behaviour inside that
                // class; no router call happens in this branch.
                presenter3.loadTickets(presenter3.getHitchhikerUseCase().getClientTickets(), new PresenterCallback(presenter3, 0), new PresenterCallback(presenter3, 3));
                return Unit.INSTANCE;
            case 3:
                SlidingMenuPresenter presenter4 = this.fragment.getPresenter();
                // Index 3 builds the payment selection screen with a null order, for the client's
                // default payment method.
                PaymentSelectionScreen paymentSelectionScreen = new PaymentSelectionScreen(null);
                presenter4.getRouter().navigateTo(paymentSelectionScreen);
                return Unit.INSTANCE;
            case 4:
                SlidingMenuPresenter presenter5 = this.fragment.getPresenter();
                HistoryScreen historyScreen = new HistoryScreen();
                presenter5.getRouter().navigateTo(historyScreen);
                return Unit.INSTANCE;
            // Catches every index outside 0 to 4, negative ones included, so an index of 5 and an
            // index of -1 both open the profile screen.
            default:
                SlidingMenuPresenter presenter6 = this.fragment.getPresenter();
                ProfileScreen profileScreen = new ProfileScreen();
                presenter6.getRouter().navigateTo(profileScreen);
                return Unit.INSTANCE;
        }
    }
}
