/*
 * Turns a page request into a search request keyed on the presenter's origin. Each requested page
 * is paired with that origin and a callback of kind 4, then emitted on the presenter's search
 * subject.
 */
package app.filter;

import com.gartebex.models.ui.LoadPrinonoUiModel;
import com.gartebex.ui.customView.PagingRecyclerView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterPresenter;

public final class FilterTimePagingListener implements PagingRecyclerView.PagingListener {

    public final HitchhikingFilterFragment fragment;

    public FilterTimePagingListener(HitchhikingFilterFragment hitchhikingFilterFragment) {
        this.fragment = hitchhikingFilterFragment;
    }

    @Override
    public final void onPageRequested(int page) {
        HitchhikingFilterPresenter presenter = this.fragment.getPresenter();
        LoadPrinonoUiModel model = new LoadPrinonoUiModel(
                page,
                presenter.origin,
                new FilterPresenterCallback(presenter, 4)
        );
        // The page number, origin and callback travel together in one model, so a subscriber to
        // searchSubject gets everything it needs from a single emission.
        presenter.searchSubject.onNext(model);
    }

}
