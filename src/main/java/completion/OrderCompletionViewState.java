package completion;

import com.gartebex.ui.main.orderCompletion.OrderCompletionView;
import com.gartebex.models.ui.OrderInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the commands sent to OrderCompletionView and replays them to a view that attaches later, by the
 * view's strategies.
 */
public class OrderCompletionViewState extends MvpViewState<OrderCompletionView> implements OrderCompletionView {

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        ShowOrderInfoCommand command = new ShowOrderInfoCommand(orderInfo);
        // beforeApply runs before the view check, so the command is kept for replay even with no
        // view attached.
        viewCommands.beforeApply(command);
        // With no view nothing is drawn now; the kept command reaches the next view that attaches.
        if (hasNotView()) {
            return;
        }
        for (OrderCompletionView view : views) {
            view.showOrderInfo(orderInfo);
        }
        // Runs only once the command has reached every attached view.
        viewCommands.afterApply(command);
    }

    /**
     * A non-static inner class, so each command holds its view state.
     */
    public class ShowOrderInfoCommand extends ViewCommand<OrderCompletionView> {
        public final OrderInfo orderInfo;

        ShowOrderInfoCommand(OrderInfo orderInfo) {
            // AddToEndSingle by tag: a new showOrderInfo replaces the queued one, and a later view
            // gets only the newest.
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.orderInfo = orderInfo;
        }

        @Override
        public void apply(OrderCompletionView mvpView) {
            mvpView.showOrderInfo(orderInfo);
        }
    }

    @Override
    public void setIntPartOfPrice(String intPartOfPrice) {
        // The whole and fractional parts have separate tags, so each replays its own last value.
        // After "12" and "50", a new view gets both.
        SetIntPartOfPriceCommand command = new SetIntPartOfPriceCommand(intPartOfPrice);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderCompletionView view : views) {
            view.setIntPartOfPrice(intPartOfPrice);
        }
        viewCommands.afterApply(command);
    }

    public class SetIntPartOfPriceCommand extends ViewCommand<OrderCompletionView> {
        public final String intPartOfPrice;

        SetIntPartOfPriceCommand(String intPartOfPrice) {
            super("setIntPartOfPrice", AddToEndSingleStrategy.class);
            this.intPartOfPrice = intPartOfPrice;
        }

        @Override
        public void apply(OrderCompletionView mvpView) {
            mvpView.setIntPartOfPrice(intPartOfPrice);
        }
    }

    @Override
    public void setFractionalPartOfPrice(String fractionalPartOfPrice) {
        SetFractionalPartOfPriceCommand command = new SetFractionalPartOfPriceCommand(fractionalPartOfPrice);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderCompletionView view : views) {
            view.setFractionalPartOfPrice(fractionalPartOfPrice);
        }
        viewCommands.afterApply(command);
    }

    public class SetFractionalPartOfPriceCommand extends ViewCommand<OrderCompletionView> {
        public final String fractionalPartOfPrice;

        SetFractionalPartOfPriceCommand(String fractionalPartOfPrice) {
            super("setFractionalPartOfPrice", AddToEndSingleStrategy.class);
            this.fractionalPartOfPrice = fractionalPartOfPrice;
        }

        @Override
        public void apply(OrderCompletionView mvpView) {
            mvpView.setFractionalPartOfPrice(fractionalPartOfPrice);
        }
    }

    @Override
    public void setRating2(int rating) {
        // Only the last rating is replayed, under the "setRating2" tag.
        SetRating2Command command = new SetRating2Command(rating);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderCompletionView view : views) {
            view.setRating2(rating);
        }
        viewCommands.afterApply(command);
    }

    public class SetRating2Command extends ViewCommand<OrderCompletionView> {
        public final int rating;

        SetRating2Command(int rating) {
            super("setRating2", AddToEndSingleStrategy.class);
            this.rating = rating;
        }

        @Override
        public void apply(OrderCompletionView mvpView) {
            mvpView.setRating2(rating);
        }
    }

    @Override
    public void setCurrencySign(String currencySign) {
        // Kept apart from the price parts, so the sign replays even if only the price changed.
        SetCurrencySignCommand command = new SetCurrencySignCommand(currencySign);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderCompletionView view : views) {
            view.setCurrencySign(currencySign);
        }
        viewCommands.afterApply(command);
    }

    public class SetCurrencySignCommand extends ViewCommand<OrderCompletionView> {
        public final String currencySign;

        SetCurrencySignCommand(String currencySign) {
            super("setCurrencySign", AddToEndSingleStrategy.class);
            this.currencySign = currencySign;
        }

        @Override
        public void apply(OrderCompletionView mvpView) {
            mvpView.setCurrencySign(currencySign);
        }
    }

    @Override
    public void setReceiptUrl(String url) {
        // The url is passed on as given; it is neither checked nor copied here.
        SetReceiptUrlCommand command = new SetReceiptUrlCommand(url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderCompletionView view : views) {
            view.setReceiptUrl(url);
        }
        viewCommands.afterApply(command);
    }

    public class SetReceiptUrlCommand extends ViewCommand<OrderCompletionView> {
        public final String url;

        SetReceiptUrlCommand(String url) {
            super("setReceiptUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(OrderCompletionView mvpView) {
            mvpView.setReceiptUrl(url);
        }
    }
}
