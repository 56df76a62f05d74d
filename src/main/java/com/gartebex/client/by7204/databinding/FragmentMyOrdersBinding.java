package com.gartebex.client.by7204.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.gartebex.ui.customView.PagingRecyclerView;

/**
 * Binding of fragment_my_orders: the paged ticket list and its pull-to-refresh layout.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PagingRecyclerView pagingRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMyOrdersBinding(ConstraintLayout rootView, PagingRecyclerView pagingRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.pagingRecyclerView = pagingRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Nothing here looks views up or checks them. The constructor keeps what it is passed, and
   * getRoot returns it as the ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
