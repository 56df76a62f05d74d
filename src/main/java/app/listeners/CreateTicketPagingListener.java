/*
 * Follows the same flow as the filter listener beside it, but builds the LoadPrinonoUiModel from
 * lastAddressQuery and gives the callback selector 5 before emitting on addressQuerySubject.
 */
package app.listeners;

import com.gartebex.models.ui.LoadPrinonoUiModel;
import com.gartebex.ui.customView.PagingRecyclerView;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketPresenter;

public final class CreateTicketPagingListener implements PagingRecyclerView.PagingListener {
    public final HitchhikingCreateTicketFragment fragment;

    public CreateTicketPagingListener(HitchhikingCreateTicketFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageRequested(int page) {
        HitchhikingCreateTicketPresenter presenter = fragment.getPresenter();
        // Both listeners feed the same subject; apart from the page number, only the query field
        // and the callback selector differ between their requests.
        LoadPrinonoUiModel uiModel = new LoadPrinonoUiModel(page, presenter.lastAddressQuery, new CreateTicketResultCallback(presenter, 5));
        presenter.addressQuerySubject.onNext(uiModel);
    }
}
