package com.gartebex.client.by7204.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_payment_selection: the payment methods list under a pull-to-refresh root.
 */
public final class FragmentPaymentSelectionBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ViewToolbarBinding viewToolbar;

  public final RecyclerView paymentSelectionRecyclerView;

  public final View paymentSelectionDivideAddView;

  public final ImageView paymentSelectionAddImageView;

  public final TextView paymentSelectionAddTextView;

  public FragmentPaymentSelectionBinding(SwipeRefreshLayout rootView, ViewToolbarBinding viewToolbar, RecyclerView paymentSelectionRecyclerView, View paymentSelectionDivideAddView, ImageView paymentSelectionAddImageView, TextView paymentSelectionAddTextView) {
    this.rootView = rootView;
    this.viewToolbar = viewToolbar;
    this.paymentSelectionRecyclerView = paymentSelectionRecyclerView;
    this.paymentSelectionDivideAddView = paymentSelectionDivideAddView;
    this.paymentSelectionAddImageView = paymentSelectionAddImageView;
    this.paymentSelectionAddTextView = paymentSelectionAddTextView;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, since attaching through the
   * inflater would return parent and bind needs the layout's root. Parent must be non-null when
   * attachToParent is true.
   */
  public static FragmentPaymentSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentPaymentSelectionBinding bind(View rootView) {
    // After a break, id is the id not found, so the toolbar is reported before the views below it.
    int id;
    missingId: {
      // view_toolbar names the root of the included toolbar. It is found here and then bound with
      // itself as the root.
      id = R.id.view_toolbar;
      View viewToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarView == null) {
        break missingId;
      }
      // This binding runs before the later lookups, so a failure raised by ViewToolbarBinding.bind
      // comes ahead of any missing view checked below.
      ViewToolbarBinding viewToolbar = ViewToolbarBinding.bind(viewToolbarView);

      id = R.id.paymentSelectionRecyclerView;
      RecyclerView paymentSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentSelectionDivideAddView;
      View paymentSelectionDivideAddView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionDivideAddView == null) {
        break missingId;
      }

      id = R.id.paymentSelectionAddImageView;
      ImageView paymentSelectionAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionAddImageView == null) {
        break missingId;
      }

      id = R.id.paymentSelectionAddTextView;
      TextView paymentSelectionAddTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionAddTextView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a SwipeRefreshLayout.
      return new FragmentPaymentSelectionBinding((SwipeRefreshLayout) rootView, viewToolbar, paymentSelectionRecyclerView, paymentSelectionDivideAddView, paymentSelectionAddImageView, paymentSelectionAddTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
