package app.orderprocessing.state;

import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckView;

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

    public CostDetailsCommand(ArrayList arrayList, ArrayList arrayList2, String str) {
        // SkipStrategy, as WidgetOrderCheckView declares: only attached views get the items.
        super("showCheckItems", SkipStrategy.class);
        this.items = arrayList;
        this.additionalItems = arrayList2;
        this.sign = str;
    }

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((WidgetOrderCheckView) mvpView).showCheckItems(this.items, this.additionalItems, this.sign);
    }
}
