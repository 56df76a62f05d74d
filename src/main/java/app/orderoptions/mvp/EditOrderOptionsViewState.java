/*
 * View-state proxy that records each showOptions call as a command before forwarding it to every
 * attached view. When no view is attached, the command is still handed to viewCommands but is not
 * delivered, and afterApply is skipped.
 */
package app.orderoptions.mvp;

import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsView;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class EditOrderOptionsViewState extends MvpViewState<EditOrderOptionsView> implements EditOrderOptionsView {
    @Override // com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsView
    public void showOptions(String str, List list) {
        // The list is cast to ArrayList, so passing any other List type throws ClassCastException
        // before the command is recorded.
        OrderOptionsViewCommand orderOptionsViewCommand = new OrderOptionsViewCommand((ArrayList) list, str);
        this.viewCommands.beforeApply(orderOptionsViewCommand);
        if (hasNotView()) {
            return;
        }
        for (EditOrderOptionsView editOrderOptionsView : this.views) {
            editOrderOptionsView.showOptions(str, list);
        }
        this.viewCommands.afterApply(orderOptionsViewCommand);
    }
}
