/*
 * Moxy view command that delivers an address string and a position to one of two views selected by
 * kind, under the tag showDestinationAddresses with SkipStrategy, so it reaches only views
 * attached at the time it is issued.
 */
package app.orderCreation.listeners;

import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class DestinationAddressesCommand extends ViewCommand {
    public final String address;
    public final int position;
    public final int kind;



    public DestinationAddressesCommand(String address,int position,int kind){
        super("showDestinationAddresses", (Class)SkipStrategy.class);
        this.address = address;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void apply(MvpView mvpView){
        // Kind 0 calls OneScreenOrderCreationView.showStatus and any other kind calls
        // OrderCreationMapView.setAddressCountLabel; both take the position first and then the
        // address, the reverse of the constructor order.
        switch (this.kind) {
            case 0:{
                final OneScreenOrderCreationView mapView = (OneScreenOrderCreationView)mvpView;
                final String address = this.address;
                final int position = this.position;
                mapView.showStatus(position, address);
                break;
            }
            default:{
                final OrderCreationMapView mapView2 = (OrderCreationMapView)mvpView;
                final String address2 = this.address;
                final int position2 = this.position;
                mapView2.setAddressCountLabel(position2, address2);
                break;
            }
        }
    }


}
