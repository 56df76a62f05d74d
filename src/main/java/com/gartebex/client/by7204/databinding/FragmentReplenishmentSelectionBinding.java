package com.gartebex.client.by7204.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_replenishment_selection: balance, top-up methods and the pay button.
 */
public final class FragmentReplenishmentSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewToolbarBinding viewToolbar;

  public final TextView replenishmentSelectionBalanceTextView;

  public final RecyclerView replenishmentSelectionRecyclerView;

  public final TextView replenishmentSelectionGoToPayTextView;

  public FragmentReplenishmentSelectionBinding(LinearLayout rootView, ViewToolbarBinding viewToolbar, TextView replenishmentSelectionBalanceTextView, RecyclerView replenishmentSelectionRecyclerView, TextView replenishmentSelectionGoToPayTextView) {
    this.rootView = rootView;
    this.viewToolbar = viewToolbar;
    this.replenishmentSelectionBalanceTextView = replenishmentSelectionBalanceTextView;
    this.replenishmentSelectionRecyclerView = replenishmentSelectionRecyclerView;
    this.replenishmentSelectionGoToPayTextView = replenishmentSelectionGoToPayTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReplenishmentSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater can still use parent's layout params. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_replenishment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentReplenishmentSelectionBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it missed, so the
    // message below names that view.
    missingId: {
      id = R.id.view_toolbar;
      View viewToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarView == null) {
        break missingId;
      }
      // The toolbar is bound before the other lookups, so a toolbar missing its own Toolbar child
      // fails here with the toolbar's id.
      ViewToolbarBinding viewToolbar = ViewToolbarBinding.bind(viewToolbarView);

      id = R.id.replenishmentSelectionBalanceTextView;
      TextView replenishmentSelectionBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (replenishmentSelectionBalanceTextView == null) {
        break missingId;
      }

      id = R.id.replenishmentSelectionRecyclerView;
      RecyclerView replenishmentSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replenishmentSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.replenishmentSelectionGoToPayTextView;
      TextView replenishmentSelectionGoToPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (replenishmentSelectionGoToPayTextView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentReplenishmentSelectionBinding((LinearLayout) rootView, viewToolbar, replenishmentSelectionBalanceTextView, replenishmentSelectionRecyclerView, replenishmentSelectionGoToPayTextView);
    }
    // Reached only through a break, so id is the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
