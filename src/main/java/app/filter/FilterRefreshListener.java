/*
 * Answers every page request by asking the fragment's presenter to reload tickets. The page number
 * is ignored, so each request makes the same loadTickets call whatever the page.
 */
package app.filter;

import com.gartebex.ui.customView.PagingRecyclerView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment;

public final class FilterRefreshListener implements  PagingRecyclerView.PagingListener {

    public final HitchhikingFilterFragment fragment;

    public FilterRefreshListener(HitchhikingFilterFragment hitchhikingFilterFragment) {
        this.fragment = hitchhikingFilterFragment;
    }

    @Override
    public final void onPageRequested(int page) {
        this.fragment.getPresenter().loadTickets();
    }

}
