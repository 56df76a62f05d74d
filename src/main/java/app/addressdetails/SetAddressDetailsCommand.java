/*
 * Moxy command that stores address details and, when applied, passes them to an
 * AddressDetailsEditView through showDetails.
 */
package app.addressdetails;

import com.gartebex.models.ui.ClientAddress;
import com.gartebex.ui.main.addressDetails.AddressDetailsEditView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class SetAddressDetailsCommand extends ViewCommand {
    public final ClientAddress.Details details;

    public SetAddressDetailsCommand(ClientAddress.Details details) {
        // AddToEndSingleStrategy drops any earlier stored command of this type before adding this
        // one, so only the latest details are replayed.
        super("setAddressDetails", AddToEndSingleStrategy.class);
        this.details = details;
    }

    @Override
    public final void apply(MvpView view) {
        ((AddressDetailsEditView) view).showDetails(this.details);
    }
}
