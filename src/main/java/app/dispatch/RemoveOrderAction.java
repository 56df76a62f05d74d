/*
 * Removes one ticket by index from the presenter's list, mirrors the removal in the view state,
 * and leaves the screen once no tickets remain.
 */
package app.dispatch;

import kotlin.Unit;

import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RemoveOrderAction implements Function0 {
    public final MyOrdersPresenter presenter;
    public final int position;

    public RemoveOrderAction(MyOrdersPresenter myOrdersPresenter, int i) {
        this.presenter = myOrdersPresenter;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MyOrdersPresenter presenter = this.presenter;
        ArrayList arrayList = presenter.tickets;
        int i = this.position;
        // An int argument selects ArrayList.remove(int index). position must be in range, or
        // IndexOutOfBoundsException is thrown before the view is touched.
        arrayList.remove(i);
        presenter.getViewState().removeTicketAt(i);
        if (arrayList.isEmpty()) {
            presenter.router.exit();
        }
        return Unit.INSTANCE;
    }
}
