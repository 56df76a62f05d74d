package com.gartebex.client.by7204.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_my_address: the saved addresses list.
 */
public final class FragmentMyAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView myAddressRecyclerView;

  public FragmentMyAddressBinding(LinearLayout rootView, RecyclerView myAddressRecyclerView) {
    this.rootView = rootView;
    this.myAddressRecyclerView = myAddressRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentMyAddressBinding bind(View rootView) {
    // bind is the only factory, so the caller inflates the layout and passes its root. After a
    // break, id is the id not found.
    int id;
    missingId: {
      id = R.id.myAddressRecyclerView;
      RecyclerView myAddressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new FragmentMyAddressBinding((LinearLayout) rootView, myAddressRecyclerView);
    }
    // Reached only through the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
