/*
 * Forwards OrderProlongationView route updates to the attached views through Moxy's view state.
 */
package app.presenter;

import app.dispatch.ListDataViewCommand;

import com.gartebex.ui.main.orderProlongation.OrderProlongationView;

import java.util.ArrayList;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class OrderProlongationViewState extends MvpViewState<OrderProlongationView> implements OrderProlongationView {

    @Override
    public final void showRoute(ArrayList list) {
        // The list is stored in the command by reference, so a command replayed later carries the
        // list as it is at that time.
        ListDataViewCommand listDataViewCommand = new ListDataViewCommand(list, 7);

        this.viewCommands.beforeApply(listDataViewCommand);
        // When no view is attached the method returns early, and afterApply is not called.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            OrderProlongationView view = (OrderProlongationView) it.next();
            view.showRoute(list);
        }
        this.viewCommands.afterApply(listDataViewCommand);
    }
}
