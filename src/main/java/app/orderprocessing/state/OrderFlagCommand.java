package app.orderprocessing.state;

import com.gartebex.ui.common.widgetListAddress.WidgetListAddressView;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * A view command that carries a value and a flag together. (List, boolean) replays
 * WidgetListAddressView.showAddresses; OrderProcessingViewState also builds it from its order
 * state and edit flag.
 */
public final class OrderFlagCommand extends ViewCommand {
    public final List addresses;
    public final boolean flag;

    public OrderFlagCommand(List list, boolean z) {
        // SkipStrategy, as WidgetListAddressView declares: only attached views get the addresses.
        super("showAddresses", SkipStrategy.class);
        this.addresses = list;
        this.flag = z;
    }

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((WidgetListAddressView) mvpView).showAddresses(this.addresses, this.flag);
    }
}
