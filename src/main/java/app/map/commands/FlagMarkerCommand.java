/*
 * Wraps one addFlagMarker call as a Moxy command under the fixed tag addFlagMarker and
 * SkipStrategy, passing the stored CustomMarkerModel to the view that action selects.
 */
package app.map.commands;

import com.gartebex.models.ui.CustomMarkerModel;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class FlagMarkerCommand extends ViewCommand {
	public final int action;
	public final CustomMarkerModel flag;

	public FlagMarkerCommand(CustomMarkerModel flag, int action) {
		super("addFlagMarker", SkipStrategy.class);
		this.action = action;
		this.flag = flag;
	}

	public final void apply(MvpView mvpView) {
		// Actions 0 to 4 select SearchOnMapView, OneScreenOrderCreationView, OrderCreationMapView,
		// OrderProcessingView and DepartureMapView. 5 and every other value, negatives included,
		// cast to MapImplementationView, so a view of another type throws ClassCastException.
		switch (action) {
			case 0:
				((SearchOnMapView) mvpView).addFlagMarker(flag);
				break;
			case 1:
				((OneScreenOrderCreationView) mvpView).addFlagMarker(flag);
				break;
			case 2:
				((OrderCreationMapView) mvpView).addFlagMarker(flag);
				break;
			case 3:
				((OrderProcessingView) mvpView).addFlagMarker(flag);
				break;
			case 4:
				((DepartureMapView) mvpView).addFlagMarker(flag);
				break;
			default:
				((MapImplementationView) mvpView).addFlagMarker(flag);
		}
	}
}
