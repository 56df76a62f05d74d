/*
 * Turns the paging list's page requests into presenter loads, asking for more tickets only after
 * at least one ticket is held.
 */
package app.dispatch;

import com.gartebex.models.ui.PrinonoAdapterClientTicketModel;
import com.gartebex.ui.customView.PagingRecyclerView;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter;

import java.util.ArrayList;

public final class OrdersPagingListener implements PagingRecyclerView.PagingListener {
    public final MyOrdersFragment fragment;

    public OrdersPagingListener(MyOrdersFragment myOrdersFragment) {
        this.fragment = myOrdersFragment;
    }

    @Override // com.gartebex.ui.customView.PagingRecyclerView.PagingListener
    public final void onPageRequested(int i) {
        // The requested page number i is not used; the next page is keyed only by the last ticket
        // already in the presenter's list.
        MyOrdersPresenter it = this.fragment.getPresenter();
        ArrayList arrayList = it.tickets;
        // An empty list sends no request at all.
        if (!arrayList.isEmpty()) {
            // request the page that follows the id of the ticket picked from the loaded list
            Long id = ((PrinonoAdapterClientTicketModel) kotlin.collections.CollectionsKt.last(arrayList)).getId();
            // Two MyOrdersResultHandler instances, of kinds 2 and 3, receive the outcome of the
            // load.
            it.subscribeSingle(it.hitchhikingUseCase.getPrinonoTicket(id), new MyOrdersResultHandler(it, 2), new MyOrdersResultHandler(it, 3));
        }
    }
}
