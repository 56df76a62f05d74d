package orders;

import com.gartebex.ui.main.ordersList.OrdersListView;
import com.gartebex.models.ui.ShortOrderInfo;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the commands sent to OrdersListView and replays them to a view that attaches later, by the
 * view's strategies.
 */
public class OrdersListViewState extends MvpViewState<OrdersListView> implements OrdersListView {

    @Override
    public void showOrders(List<ShortOrderInfo> shortOrderInfoList, OrderSummary parameterizedAction) {
        // The command is stored before the view check, so a view that attaches later still has it
        // replayed.
        ShowOrdersCommand command = new ShowOrdersCommand(shortOrderInfoList, parameterizedAction);
        viewCommands.beforeApply(command);
        // With no view attached, the command stays stored and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (OrdersListView view : views) {
            view.showOrders(shortOrderInfoList, parameterizedAction);
        }
        viewCommands.afterApply(command);
    }

    public class ShowOrdersCommand extends ViewCommand<OrdersListView> {
        public final List<ShortOrderInfo> shortOrderInfoList;
        public final OrderSummary parameterizedAction;

        ShowOrdersCommand(List<ShortOrderInfo> shortOrderInfoList, OrderSummary parameterizedAction) {
            // AddToEndSingleStrategy keeps only the latest showOrders, so a reattached view gets
            // only the current list, once.
            super("showOrders", AddToEndSingleStrategy.class);
            this.shortOrderInfoList = shortOrderInfoList;
            this.parameterizedAction = parameterizedAction;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.showOrders(shortOrderInfoList, parameterizedAction);
        }
    }

    @Override
    public void hideRefreshing() {
        // Stored in the same way, so a view attached later also stops refreshing.
        HideRefreshingCommand command = new HideRefreshingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrdersListView view : views) {
            view.hideRefreshing();
        }
        viewCommands.afterApply(command);
    }

    public class HideRefreshingCommand extends ViewCommand<OrdersListView> {

        HideRefreshingCommand() {
            super("hideRefreshing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.hideRefreshing();
        }
    }
}
