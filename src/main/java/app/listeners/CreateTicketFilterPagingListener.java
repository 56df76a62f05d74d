/*
 * Turns a page request from a paging list into a LoadPrinonoUiModel holding the page number, the
 * presenter's lastQuery and a CreateTicketResultCallback with selector 4. It then emits that model
 * on the presenter's addressQuerySubject for its subscribers to handle.
 */
package app.listeners;

import com.gartebex.models.ui.LoadPrinonoUiModel;
import com.gartebex.ui.customView.PagingRecyclerView;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketPresenter;

public final class CreateTicketFilterPagingListener implements PagingRecyclerView.PagingListener {
    public final HitchhikingCreateTicketFragment fragment;

    public CreateTicketFilterPagingListener(HitchhikingCreateTicketFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageRequested(int page) {
        // The presenter is fetched on every request, so the one current at that moment is used.
        HitchhikingCreateTicketPresenter presenter = fragment.getPresenter();
        LoadPrinonoUiModel uiModel = new LoadPrinonoUiModel(page, presenter.lastQuery, new CreateTicketResultCallback(presenter, 4));
        presenter.addressQuerySubject.onNext(uiModel);
    }
}
