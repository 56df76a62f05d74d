// Stand-in for the scrollingpagerindicator library's RecyclerViewAttacher (not served here): one
// dot an adapter item, the current dot the first item the layout manager shows fully (else the
// first one visible).
package ru.tinkoff.scrollingpagerindicator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAttacher implements ScrollingPagerIndicator.PagerAttacher<RecyclerView> {
  private ScrollingPagerIndicator indicator;
  private RecyclerView recyclerView;
  private RecyclerView.Adapter<?> adapter;

  /**
   * This stub sets only whole positions, while the library also passes the scroll offset so its
   * dots slide between items.
   */
  private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
      update();
    }
  };

  private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      update();
    }
  };

  @Override
  public void attachToPager(ScrollingPagerIndicator indicator, RecyclerView pager) {
    if (!(pager.getLayoutManager() instanceof LinearLayoutManager)) {
      throw new IllegalStateException("Only LinearLayoutManager is supported");
    }
    if (pager.getAdapter() == null) {
      throw new IllegalStateException("RecyclerView has no adapter attached");
    }
    this.indicator = indicator;
    this.recyclerView = pager;
    this.adapter = pager.getAdapter();
    adapter.registerAdapterDataObserver(dataObserver);
    pager.addOnScrollListener(scrollListener);
    update();
  }

  @Override
  public void detachFromPager() {
    if (recyclerView != null) {
      adapter.unregisterAdapterDataObserver(dataObserver);
      recyclerView.removeOnScrollListener(scrollListener);
      recyclerView = null;
      adapter = null;
      indicator = null;
    }
  }

  private void update() {
    if (recyclerView == null) {
      return;
    }
    indicator.setDotCount(adapter.getItemCount());
    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int position = manager.findFirstCompletelyVisibleItemPosition();
    if (position == RecyclerView.NO_POSITION) {
      position = manager.findFirstVisibleItemPosition();
    }
    if (position != RecyclerView.NO_POSITION) {
      indicator.setCurrentPosition(position);
    }
  }
}
