/*
 * Wraps one addDriverMarker call as a Moxy command, with action choosing which of six map views
 * receives the driver and the animate flag. Codes 0 to 4 are SearchOnMapView,
 * OneScreenOrderCreationView, OrderCreationMapView, OrderProcessingView and DepartureMapView, in
 * that order; 5 and any other value go to MapImplementationView.
 */
package app.map.commands;

import com.gartebex.models.ui.Driver;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class DriverMarkerCommand extends ViewCommand {
	public final int action;
	public final boolean animate;
	public final Driver driver;

	public DriverMarkerCommand(Driver driver, boolean animate, int action) {
		// The tag is addDriverMarker whatever the action, and SkipStrategy keeps the command out
		// of the state replayed to views that attach later.
		super("addDriverMarker", SkipStrategy.class);
		this.action = action;
		this.driver = driver;
		this.animate = animate;
	}

	public final void apply(MvpView mvpView) {
		switch (action) {
			case 0:
				((SearchOnMapView) mvpView).addDriverMarker(driver, animate);
				break;
			case 1:
				((OneScreenOrderCreationView) mvpView).addDriverMarker(driver, animate);
				break;
			case 2:
				((OrderCreationMapView) mvpView).addDriverMarker(driver, animate);
				break;
			case 3:
				((OrderProcessingView) mvpView).addDriverMarker(driver, animate);
				break;
			case 4:
				((DepartureMapView) mvpView).addDriverMarker(driver, animate);
				break;
			default:
				((MapImplementationView) mvpView).addDriverMarker(driver, animate);
		}
	}
}
