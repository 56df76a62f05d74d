package app.orderprocessing.state;

import app.constants2.OrderState;
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * A view command that carries a value and a flag together. (List, boolean) replays
 * WidgetListAddressView.showAddresses; OrderProcessingViewState also builds it from its order
 * state and edit flag.
 */
public final class OrderFlagCommand extends ViewCommand {
    public final List addresses;
    public final boolean flag;
    public final OrderState orderState;

    public OrderFlagCommand(List list, boolean z) {
        // AddToEndSingleTagStrategy, as WidgetListAddressView declares: a re-created view gets the
        // latest addresses again.
        super("showAddresses", AddToEndSingleTagStrategy.class);
        this.addresses = list;
        this.flag = z;
        this.orderState = null;
    }

    /** The order screen's change-order dialog for this state; the flag hides the payment change. */
    public OrderFlagCommand(OrderState orderState, boolean flag) {
        super("updateOrderState", SkipStrategy.class);
        this.addresses = null;
        this.flag = flag;
        this.orderState = orderState;
    }

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        if (this.orderState != null) {
            ((OrderProcessingView) mvpView).updateOrderState(this.orderState, this.flag);
            return;
        }
        ((WidgetListAddressView) mvpView).showAddresses(this.addresses, this.flag);
    }
}
