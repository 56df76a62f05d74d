/*
 * Moxy view command that carries a PayInfo and, when applied, passes it to showPaymentMethod on an
 * OrderCreationMapView.
 */
package app.ordercreation.viewstate;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class PayInfoCommand extends ViewCommand {

    public final TypePaymentMethod.PayInfo payInfo;

    public PayInfoCommand(TypePaymentMethod.PayInfo payInfo) {
        // AddToEndSingleStrategy keeps only the newest command of this class in the view state, so
        // a later payment info replaces an earlier queued one.
        super("showPayPrefer", AddToEndSingleStrategy.class);
        this.payInfo = payInfo;
    }

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((OrderCreationMapView) mvpView).showPaymentMethod(this.payInfo);
    }
}
