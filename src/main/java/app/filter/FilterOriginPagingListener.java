/*
 * Turns a page request from the paging list into a search request. Each requested page is wrapped
 * with the presenter's destination and a callback of kind 0. The result is pushed onto the
 * presenter's search subject, where subscribers pick it up.
 */
package app.filter;

import com.gartebex.models.ui.LoadPrinonoUiModel;
import com.gartebex.ui.customView.PagingRecyclerView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterPresenter;

public final class FilterOriginPagingListener implements PagingRecyclerView.PagingListener {
    public final HitchhikingFilterFragment fragment;

    public FilterOriginPagingListener(HitchhikingFilterFragment hitchhikingFilterFragment) {
        this.fragment = hitchhikingFilterFragment;
    }

    @Override
    public final void onPageRequested(int page) {
        // The presenter is fetched on every request rather than cached, so the listener always
        // uses whichever presenter the fragment holds at that moment.
        HitchhikingFilterPresenter presenter = this.fragment.getPresenter();
        LoadPrinonoUiModel model = new LoadPrinonoUiModel(
                page,
                presenter.destination,
                new FilterPresenterCallback(presenter, 0)
        );
        presenter.searchSubject.onNext(model);
    }

}
