/*
 * Moxy view command that delivers a tariff list and a position to route methods on two view types,
 * with kind choosing both the tag and the method. Kinds 0 and 1 target OneScreenOrderCreationView,
 * while kind 2 and any other value target OrderCreationMapView. Every kind uses SkipStrategy, so
 * nothing is queued for views that attach later.
 */
package app.orderCreation.listeners;

import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Kinds 1 and 3 get the showTariffs tag. All other kinds get showPeldaZoDialog. Kind 3
 * still falls to the default branch and calls showRouteStops, not showTariffs.
 */
public final class TariffsCommand extends ViewCommand {
    public final List tariffs;
    public final int position;

    public final int kind;



    public TariffsCommand(List tariffs,int position,int kind){
        // The tag is picked from the kind parameter because super must be the first statement,
        // before this.kind can be set. For example, kind 2 gets showPeldaZoDialog and in apply
        // reaches showRouteAddresses.
        super(((kind == 1||kind==3) ? "showTariffs" : "showPeldaZoDialog"), (Class)SkipStrategy.class);
        this.tariffs = tariffs;
        this.position = position;

        this.kind = kind;
    }

    @Override
    public void apply(MvpView mvpView){
        switch (kind) {
            default: {
                final OrderCreationMapView mapView2 = (OrderCreationMapView)mvpView;
                final List tariffs2 = this.tariffs;
                final int position2 = this.position;
                // Every view method here takes the position first and the list second.
                mapView2.showRouteStops(position2, tariffs2);
                break;
            }
            case 2: {
                final OrderCreationMapView mapView3 = (OrderCreationMapView)mvpView;
                final List tariffs3 = this.tariffs;
                final int position3 = this.position;
                mapView3.showRouteAddresses(position3, tariffs3);
                break;
            }
            case 1: {
                final OneScreenOrderCreationView mapView4 = (OneScreenOrderCreationView)mvpView;
                final List tariffs4 = this.tariffs;
                final int position4 = this.position;
                mapView4.updateRoutes(position4, tariffs4);
                break;
            }
            case 0: {
                final OneScreenOrderCreationView mapView5 = (OneScreenOrderCreationView)mvpView;
                final List tariffs5 = this.tariffs;
                final int position5 = this.position;
                mapView5.showRoutes(position5, tariffs5);
                break;
            }
        }
    }
}
