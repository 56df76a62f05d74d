package com.gartebex.client.by7204.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding of fragment_bonuses_info: the bonus info pages and their indicator.
 */
public final class FragmentBonusesInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView bonusInfoRecycler;

  public final ScrollingPagerIndicator bonusInfoIndicator;

  public FragmentBonusesInfoBinding(LinearLayout rootView, RecyclerView bonusInfoRecycler, ScrollingPagerIndicator bonusInfoIndicator) {
    this.rootView = rootView;
    this.bonusInfoRecycler = bonusInfoRecycler;
    this.bonusInfoIndicator = bonusInfoIndicator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, because attaching through the
   * inflater would return parent and bind needs the layout's root. Parent must be non-null when
   * attachToParent is true.
   */
  public static FragmentBonusesInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonuses_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentBonusesInfoBinding bind(View rootView) {
    // After a break this is the id that was not found, so the recycler is reported ahead of the
    // indicator.
    int id;
    missingId: {
      id = R.id.bonusInfoRecycler;
      RecyclerView bonusInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoRecycler == null) {
        break missingId;
      }

      id = R.id.bonusInfoIndicator;
      ScrollingPagerIndicator bonusInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentBonusesInfoBinding((LinearLayout) rootView, bonusInfoRecycler, bonusInfoIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
