package app.orderprocessing.state;

import com.gartebex.models.ui.OrderInfo;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The order screen's showOrderInfo call; kind is the command's number, kept as passed. */
public final class OrderInfoCommand extends ViewCommand {
    public final OrderInfo orderInfo;
    public final int kind;

    public OrderInfoCommand(OrderInfo orderInfo, int kind) {
        // Only the latest order info is kept, and a view that attaches again is shown it.
        super("showOrderInfo", AddToEndSingleStrategy.class);
        this.orderInfo = orderInfo;
        this.kind = kind;
    }

    /**
     * kind is not passed on to the view.
     */
    @Override
    public final void apply(MvpView mvpView) {
        ((OrderProcessingView) mvpView).showOrderInfo(orderInfo);
    }
}
