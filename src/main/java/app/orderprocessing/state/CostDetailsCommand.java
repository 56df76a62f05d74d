package app.orderprocessing.state;

import com.gartebex.models.ui.Cost;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import java.math.BigDecimal;
import java.util.ArrayList;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The cost command of two view states: the order's cost on the order processing screen, and the
 * check lines of the order check widget. The constructor used tells which one it replays.
 */
public final class CostDetailsCommand extends ViewCommand<MvpView> {
    public final Object first;
    public final Object second;
    public final String sign;

    public CostDetailsCommand(Cost cost, BigDecimal price, String currency) {
        super("showCost", AddToEndSingleStrategy.class);
        this.first = cost;
        this.second = price;
        this.sign = currency;
    }

    public CostDetailsCommand(ArrayList checkItems, ArrayList additionalCheckItems, String sign) {
        super("showCheckItems", SkipStrategy.class);
        this.first = checkItems;
        this.second = additionalCheckItems;
        this.sign = sign;
    }

    @Override
    public void apply(MvpView mvpView) {
        if (mvpView instanceof WidgetOrderCheckView) {
            ((WidgetOrderCheckView) mvpView).showCheckItems((ArrayList) first, (ArrayList) second, sign);
        } else {
            ((OrderProcessingView) mvpView).showCost((Cost) first, (BigDecimal) second, sign);
        }
    }
}
