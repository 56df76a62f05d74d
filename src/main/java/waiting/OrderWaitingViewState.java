package waiting;

import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingView;
import com.gartebex.models.ui.WaitingCarInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the commands sent to OrderWaitingView and replays them to a view that attaches later, by the
 * view's strategies.
 */
public class OrderWaitingViewState extends MvpViewState<OrderWaitingView> implements OrderWaitingView {

    @Override
    public void showCarInfo(WaitingCarInfo carInfo) {
        ShowCarInfoCommand command = new ShowCarInfoCommand(carInfo);
        viewCommands.beforeApply(command);
        // Queued before this check, so a view attaching later still receives the latest car info;
        // AddToEndSingleStrategy keeps only that one.
        if (hasNotView()) {
            return;
        }
        for (OrderWaitingView view : views) {
            view.showCarInfo(carInfo);
        }
        viewCommands.afterApply(command);
    }

    /**
     * An inner class, so each command also holds a reference to this view state.
     */
    public class ShowCarInfoCommand extends ViewCommand<OrderWaitingView> {
        public final WaitingCarInfo carInfo;

        ShowCarInfoCommand(WaitingCarInfo carInfo) {
            super("showCarInfo", AddToEndSingleStrategy.class);
            this.carInfo = carInfo;
        }

        @Override
        public void apply(OrderWaitingView mvpView) {
            mvpView.showCarInfo(carInfo);
        }
    }
}
