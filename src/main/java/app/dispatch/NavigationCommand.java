/*
 * Wraps one no-argument view call as a Moxy command, with the target chosen by the integer action
 * at apply time. The caller supplies the tag and strategy class, so the code only decides which
 * cast and method apply performs; MyOrdersViewState, for one, builds action 0 tagged
 * setPagingListener with SkipStrategy. Codes group by view: 0 is MyOrdersView, 1 to 21
 * SearchOnMapView, 22 and 23 LoginView, 24 MyAddressView, and 25 to 28 SlidingMenuView.
 */
package app.dispatch;

import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView;
import com.gartebex.ui.main.login.LoginView;
import com.gartebex.ui.main.myAddresses.MyAddressView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class NavigationCommand extends ViewCommand {
	// Selects which view and which no-argument view method is invoked
	public final int action;

	/**
	 * tag and clazz go to ViewCommand as given, and nothing here checks them against action.
	 */
	public NavigationCommand(String tag, int action, Class clazz) {
		super(tag, clazz);
		this.action = action;
	}

	/**
	 * Each case casts mvpView to the view type its code belongs to, so applying a command to a
	 * view of another type throws ClassCastException. For example, action 12 needs a
	 * SearchOnMapView and calls showSearchPanel, while action 29 needs a SlidingMenuView.
	 */
	public final void apply(MvpView mvpView) {
		// Codes 0 to 28 are explicit; any other value, negatives included, falls to the default
		// and calls setFullNavigationInterface on a SlidingMenuView.
		switch (action) {
			case 0:
				((MyOrdersView) mvpView).setupPagination();
				break;
			case 1:
				((SearchOnMapView) mvpView).hideSearchPanel();
				break;
			case 2:
				((SearchOnMapView) mvpView).hideBottomPanel();
				break;
			case 3:
				((SearchOnMapView) mvpView).hideDestinationField();
				break;
			case 4:
				((SearchOnMapView) mvpView).hideDepartureField();
				break;
			case 5:
				((SearchOnMapView) mvpView).setDestinationDoneVisible();
				break;
			case 6:
				((SearchOnMapView) mvpView).hideAddressText();
				break;
			case 7:
				((SearchOnMapView) mvpView).hideLocateMeButton();
				break;
			case 8:
				((SearchOnMapView) mvpView).showDepartureMessage();
				break;
			case 9:
				((SearchOnMapView) mvpView).hideCenterPin();
				break;
			case 10:
				((SearchOnMapView) mvpView).hideToolbar();
				break;
			case 11:
				((SearchOnMapView) mvpView).resetSearchState();
				break;
			case 12:
				((SearchOnMapView) mvpView).showSearchPanel();
				break;
			case 13:
				((SearchOnMapView) mvpView).showBottomPanel();
				break;
			case 14:
				((SearchOnMapView) mvpView).showDestinationField();
				break;
			case 15:
				((SearchOnMapView) mvpView).showDepartureField();
				break;
			case 16:
				((SearchOnMapView) mvpView).showDestinationDoneText();
				break;
			case 17:
				((SearchOnMapView) mvpView).showAddressText();
				break;
			case 18:
				((SearchOnMapView) mvpView).showLocateMeButton();
				break;
			case 19:
				((SearchOnMapView) mvpView).showDepartureHint();
				break;
			case 20:
				((SearchOnMapView) mvpView).showCenterPin();
				break;
			case 21:
				((SearchOnMapView) mvpView).showToolbar();
				break;
			case 22:
				((LoginView) mvpView).hideKeyboard();
				break;
			case 23:
				((LoginView) mvpView).showInvalidNumberMessage();
				break;
			case 24:
				((MyAddressView) mvpView).dismissDialog();
				break;
			case 25:
				((SlidingMenuView) mvpView).hideDispatcherCallButton();
				break;
			case 26:
				((SlidingMenuView) mvpView).hideHitchhiker();
				break;
			case 27:
				((SlidingMenuView) mvpView).hidePromo();
				break;
			case 28:
				((SlidingMenuView) mvpView).hideSupportChat();
				break;
			default:
				((SlidingMenuView) mvpView).setFullNavigationInterface();
		}
	}
}
