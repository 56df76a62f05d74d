/*
 * Moxy view command that shows a client address, with or without animation, on one of two view
 * types chosen by kind. Kind 0 targets OneScreenOrderCreationView and every other value targets
 * OrderCreationMapView, and both receive the same showClientAddress call.
 */
package app.orderCreation.listeners;

import com.gartebex.models.ui.ClientAddress;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class DepartureAddressCommand extends ViewCommand {
    public final ClientAddress address;
    public final boolean animated;
    public final int kind;


    public DepartureAddressCommand(ClientAddress address,boolean animated,int kind){
        // SkipStrategy keeps the command out of the replay queue, so a view that attaches after it
        // was issued never sees this address.
        super("showDepartureAddress", (Class)SkipStrategy.class);
        this.address = address;
        this.animated = animated;
        this.kind = kind;
    }

    @Override
    public void apply(MvpView mvpView){
        switch (this.kind) {
            default: {
                final OrderCreationMapView mapView = (OrderCreationMapView)mvpView;
                mapView.showClientAddress(this.address, this.animated);
                break;
            }
            case 0:{
                final OneScreenOrderCreationView mapView = (OneScreenOrderCreationView)mvpView;
                mapView.showClientAddress(this.address, this.animated);
                break;
            }
        }
    }

}
