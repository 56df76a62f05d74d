/*
 * Wraps one addMarkersCircleAddress call as a Moxy command, storing a GPS position and an integer
 * radius and sending them to the map view that action selects. The tag is always
 * addMarkersCircleAddress under SkipStrategy.
 */
package app.map.commands;

import com.gartebex.models.ui.GpsPosition;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class MarkersCircleAddressCommand extends ViewCommand {
	public final int action;
	public final GpsPosition position;
	public final int radius;

	/**
	 * Arguments arrive as radius, position, action, but the view methods take position then
	 * radius; apply reorders them from the fields.
	 */
	public MarkersCircleAddressCommand(int radius, GpsPosition gpsPosition, int action) {
		super("addMarkersCircleAddress", SkipStrategy.class);
		this.action = action;
		this.radius = radius;
		this.position = gpsPosition;
	}

	public final void apply(MvpView mvpView) {
		// Codes 0 to 4 map to SearchOnMapView, OneScreenOrderCreationView, OrderCreationMapView,
		// OrderProcessingView and DepartureMapView; any other value reaches MapImplementationView.
		switch (action) {
			case 0:
				((SearchOnMapView) mvpView).addMarkersCircleAddress(this.position, this.radius);
				break;
			case 1:
				((OneScreenOrderCreationView) mvpView).addMarkersCircleAddress(this.position, this.radius);
				break;
			case 2:
				((OrderCreationMapView) mvpView).addMarkersCircleAddress(this.position, this.radius);
				break;
			case 3:
				((OrderProcessingView) mvpView).addMarkersCircleAddress(this.position, this.radius);
				break;
			case 4:
				((DepartureMapView) mvpView).addMarkersCircleAddress(this.position, this.radius);
				break;
			default:
				((MapImplementationView) mvpView).addMarkersCircleAddress(this.position, this.radius);
		}
	}
}
