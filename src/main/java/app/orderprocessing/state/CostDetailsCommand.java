package app.orderprocessing.state;

import com.gartebex.models.ui.Cost;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import java.math.BigDecimal;

import java.util.ArrayList;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * A view command that carries a cost breakdown. (items, additional items, currency sign) replays
 * WidgetOrderCheckView.showCheckItems; OrderProcessingViewState also builds it from its cost,
 * price and currency.
 */
public final class CostDetailsCommand extends ViewCommand {
    public final ArrayList items;
    public final ArrayList additionalItems;
    public final String sign;
    public final Cost cost;
    public final BigDecimal price;

    /**
     * Replays showCheckItems. cost and price stay null, which is how apply tells the two kinds
     * apart.
     */
    public CostDetailsCommand(ArrayList arrayList, ArrayList arrayList2, String str) {
        // SkipStrategy, as WidgetOrderCheckView declares: only attached views get the items.
        super("showCheckItems", SkipStrategy.class);
        this.items = arrayList;
        this.additionalItems = arrayList2;
        this.sign = str;
        this.cost = null;
        this.price = null;
    }

    /** The order screen's price dialog: the cost, the step of a price change and the currency. */
    public CostDetailsCommand(Cost cost, BigDecimal price, String currency) {
        // With SkipStrategy the command is not kept in the view state, so a view attached later
        // does not get the dialog again.
        super("showCost", SkipStrategy.class);
        this.items = null;
        this.additionalItems = null;
        this.sign = currency;
        this.cost = cost;
        this.price = price;
    }

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // Only the cost constructor sets cost, so a non-null cost means showCost. The cast needs
        // the view to be an OrderProcessingView.
        if (this.cost != null) {
            ((OrderProcessingView) mvpView).showCost(this.cost, this.price, this.sign);
            return;
        }
        ((WidgetOrderCheckView) mvpView).showCheckItems(this.items, this.additionalItems, this.sign);
    }
}
