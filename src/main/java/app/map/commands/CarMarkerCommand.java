/*
 * Wraps one car-marker call as a Moxy command for one of six map views, with a single action code
 * choosing both view and operation. Codes run in blocks of four per view: 0 to 3 SearchOnMapView,
 * 4 to 7 OneScreenOrderCreationView, 8 to 11 OrderCreationMapView, 12 to 15 OrderProcessingView,
 * 16 to 19 DepartureMapView and 20 to 23 MapImplementationView. The constructor derives the tag
 * from the code's place in its block under OneExecutionStateStrategy, and apply makes the matching
 * call with the stored marker.
 */
package app.map.commands;

import com.gartebex.models.ui.Marker;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class CarMarkerCommand extends ViewCommand {
	public final int action;
	public final Marker marker;

	/**
	 * The tag comes from explicit lists, not arithmetic: codes 1, 5, 9, 13, 17 and 21 give
	 * hideCarMarker, 2 to 22 removeCarMarker, 3 to 23 showCarMarker, and all others, including 24
	 * and above or negatives, addCarMarker. For 14 the first test passes and the second fails,
	 * giving removeCarMarker.
	 */
	public CarMarkerCommand(Marker marker, int action) {
		// Each view uses four consecutive actions: add, hide, remove, show
		super(
				action != 1 && action != 5 && action != 9 && action != 13 && action != 17 && action != 21 ?
						action != 2 && action != 6 && action != 10 && action != 14 && action != 18 && action != 22 ? action != 3 && action != 7 && action != 11 && action != 15 && action != 19 && action != 23 ? "addCarMarker" : "showCarMarker" : "removeCarMarker" : "hideCarMarker",
				OneExecutionStateStrategy.class
		);
		this.action = action;
		this.marker = marker;
	}

	public final void apply(MvpView mvpView) {
		// Code 23, and every value outside 0 to 22 including negatives, falls to the default and
		// calls showCarMarker on a MapImplementationView.
		switch (action) {
			case 0:
				((SearchOnMapView) mvpView).addCarMarker(marker);
				break;
			case 1:
				((SearchOnMapView) mvpView).hideCarMarker(marker);
				break;
			case 2:
				((SearchOnMapView) mvpView).removeCarMarker(marker);
				break;
			case 3:
				((SearchOnMapView) mvpView).showCarMarker(marker);
				break;
			case 4:
				((OneScreenOrderCreationView) mvpView).addCarMarker(marker);
				break;
			case 5:
				((OneScreenOrderCreationView) mvpView).hideCarMarker(marker);
				break;
			case 6:
				((OneScreenOrderCreationView) mvpView).removeCarMarker(marker);
				break;
			case 7:
				((OneScreenOrderCreationView) mvpView).showCarMarker(marker);
				break;
			case 8:
				((OrderCreationMapView) mvpView).addCarMarker(marker);
				break;
			case 9:
				((OrderCreationMapView) mvpView).hideCarMarker(marker);
				break;
			case 10:
				((OrderCreationMapView) mvpView).removeCarMarker(marker);
				break;
			case 11:
				((OrderCreationMapView) mvpView).showCarMarker(marker);
				break;
			case 12:
				((OrderProcessingView) mvpView).addCarMarker(marker);
				break;
			case 13:
				((OrderProcessingView) mvpView).hideCarMarker(marker);
				break;
			case 14:
				((OrderProcessingView) mvpView).removeCarMarker(marker);
				break;
			case 15:
				((OrderProcessingView) mvpView).showCarMarker(marker);
				break;
			case 16:
				((DepartureMapView) mvpView).addCarMarker(marker);
				break;
			case 17:
				((DepartureMapView) mvpView).hideCarMarker(marker);
				break;
			case 18:
				((DepartureMapView) mvpView).removeCarMarker(marker);
				break;
			case 19:
				((DepartureMapView) mvpView).showCarMarker(marker);
				break;
			case 20:
				((MapImplementationView) mvpView).addCarMarker(marker);
				break;
			case 21:
				((MapImplementationView) mvpView).hideCarMarker(marker);
				break;
			case 22:
				((MapImplementationView) mvpView).removeCarMarker(marker);
				break;
			default:
				((MapImplementationView) mvpView).showCarMarker(marker);
		}
	}
}
