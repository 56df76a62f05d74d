/*
 * Carries one polyline point (index, accuracy, GPS position) to whichever map screen the presenter
 * drives, as a Moxy view command. The integer type chosen at construction picks which view
 * interface the target is cast to before the shared MapView method runs. Because the command uses
 * SkipStrategy, Moxy does not keep it in the view state, so a view that attaches later never
 * receives this point.
 */
package app.map.commands;

import com.gartebex.models.ui.GpsPosition;
import com.gartebex.ui.common.map.MapView;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationView;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class AddPolylinePositionCommand extends ViewCommand {
    public final int index;
    public final float accuracy;
    public final GpsPosition position;
    // Selects the view type the command is applied to
    public final int commandType;

    /**
     * type is stored without a range check; any value other than 0 to 4, negative values included,
     * falls to the MapImplementationView branch in apply.
     */
    public AddPolylinePositionCommand(int index, float accuracy, GpsPosition position, int type) {
        super("addPolylinePosition", SkipStrategy.class);
        commandType = type;
        this.index = index;
        this.accuracy = accuracy;
        this.position = position;
    }

    @Override
    public final void apply(MvpView view) {
        // Every branch calls the same MapView method, so only the cast differs; it throws
        // ClassCastException when the view is not the type that commandType names, e.g. type 3
        // applied to a DepartureMapView.
        switch (commandType) {
            case 0: {
                MapView mapView = (SearchOnMapView) view;
                mapView.addPolylinePosition(index, accuracy, position);
                break;
            }
            case 1: {
                MapView mapView = (OneScreenOrderCreationView) view;
                mapView.addPolylinePosition(index, accuracy, position);
                break;
            }
            case 2: {
                MapView mapView = (OrderCreationMapView) view;
                mapView.addPolylinePosition(index, accuracy, position);
                break;
            }
            case 3: {
                MapView mapView = (OrderProcessingView) view;
                mapView.addPolylinePosition(index, accuracy, position);
                break;
            }
            case 4: {
                MapView mapView = (DepartureMapView) view;
                mapView.addPolylinePosition(index, accuracy, position);
                break;
            }
            default: {
                MapView mapView = (MapImplementationView) view;
                mapView.addPolylinePosition(index, accuracy, position);
                break;
            }
        }
    }
}
