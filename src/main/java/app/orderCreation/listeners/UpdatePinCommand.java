/*
 * Moxy view command that delivers an Address2 pin under the updatePin tag with SkipStrategy to one
 * of two views chosen by kind. It is applied only to views attached when it is issued.
 */
package app.orderCreation.listeners;

import app.ui.callbacks.Address2;

import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class UpdatePinCommand extends ViewCommand {
    public final Address2 pin;

    public final int kind;



    public UpdatePinCommand(Address2 pin,int kind){
        super("updatePin", (Class)SkipStrategy.class);
        this.pin = pin;

        this.kind = kind;
    }


    @Override
    public void apply(MvpView mvpView){
        // Kind 0 calls OneScreenOrderCreationView.showAddress and every other value calls
        // DepartureMapView.updatePin, each with the same pin.
        switch(this.kind) {
            default: {
                final DepartureMapView departureMapView = (DepartureMapView)mvpView;
                departureMapView.updatePin(this.pin);
                break;
            }
            case 0: {
                final OneScreenOrderCreationView screenMapView = (OneScreenOrderCreationView)mvpView;
                screenMapView.showAddress(this.pin);
                break;
            }
        }
    }
}
