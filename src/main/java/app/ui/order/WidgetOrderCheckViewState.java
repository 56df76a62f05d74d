/*
 * Sits between a presenter and its order-check views as a Moxy view state for the single
 * showCheckItems call.
 */
package app.ui.order;

import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckView;

import java.util.ArrayList;
import java.util.Iterator;

import app.orderprocessing.state.CostDetailsCommand;

import moxy.viewstate.MvpViewState;

/**
 * Replays showCheckItems to all attached views and records it for views attached later.
 */
public final class WidgetOrderCheckViewState extends MvpViewState implements WidgetOrderCheckView {

    @Override
    public void showCheckItems(ArrayList widgetList, ArrayList costIncrements, String cost) {
        CostDetailsCommand command = new CostDetailsCommand(widgetList, costIncrements, cost);

        // The command is recorded before the view check, so it is kept even when no view is
        // attached and the method returns early.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Object obj;
        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            obj = iterator.next();
            ((WidgetOrderCheckView) obj).showCheckItems(widgetList, costIncrements, cost);
        }

        // afterApply runs only after every attached view has received the call. When there are no
        // views, the early return skips it.
        this.viewCommands.afterApply(command);
    }
}
