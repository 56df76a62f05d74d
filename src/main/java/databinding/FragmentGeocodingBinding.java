package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.gartebex.client.by7204.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_geocoding: the address search screen.
 */
public final class FragmentGeocodingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView fragmentGeocodingToolbarTitleTextView;

  public final EditText geocodingAddressEditText;

  public final ImageView geocodingEraseImageView;

  public final TextView fragmentGeocodingChooseTextView;

  public final TextView fragmentGeocodingDeleteTextView;

  public final TextView fragmentGeocodingSkipTextView;

  public final RecyclerView geocodingRecyclerView;

  public final TabLayout geocodingTabLayout;

  public final ConstraintLayout geocodingViewPagerStateConstraintLayout;

  public final ViewPager geocodingViewPager;

  public FragmentGeocodingBinding(LinearLayout rootView, TextView fragmentGeocodingToolbarTitleTextView, EditText geocodingAddressEditText, ImageView geocodingEraseImageView, TextView fragmentGeocodingChooseTextView, TextView fragmentGeocodingDeleteTextView, TextView fragmentGeocodingSkipTextView, RecyclerView geocodingRecyclerView, TabLayout geocodingTabLayout, ConstraintLayout geocodingViewPagerStateConstraintLayout, ViewPager geocodingViewPager) {
    this.rootView = rootView;
    this.fragmentGeocodingToolbarTitleTextView = fragmentGeocodingToolbarTitleTextView;
    this.geocodingAddressEditText = geocodingAddressEditText;
    this.geocodingEraseImageView = geocodingEraseImageView;
    this.fragmentGeocodingChooseTextView = fragmentGeocodingChooseTextView;
    this.fragmentGeocodingDeleteTextView = fragmentGeocodingDeleteTextView;
    this.fragmentGeocodingSkipTextView = fragmentGeocodingSkipTextView;
    this.geocodingRecyclerView = geocodingRecyclerView;
    this.geocodingTabLayout = geocodingTabLayout;
    this.geocodingViewPagerStateConstraintLayout = geocodingViewPagerStateConstraintLayout;
    this.geocodingViewPager = geocodingViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGeocodingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the inflated root. If it were
    // attached, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_geocoding, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentGeocodingBinding bind(View rootView) {
    // This holds the id of the latest lookup. After a break it names exactly the view that was not
    // found.
    int id;
    // Any break out of this block skips the constructor and falls through to the throw below. Only
    // a complete set of views is returned.
    missingId: {
      id = R.id.fragmentGeocodingToolbarTitleTextView;
      TextView fragmentGeocodingToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGeocodingToolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.geocodingAddressEditText;
      EditText geocodingAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (geocodingAddressEditText == null) {
        break missingId;
      }

      id = R.id.geocodingEraseImageView;
      ImageView geocodingEraseImageView = ViewBindings.findChildViewById(rootView, id);
      if (geocodingEraseImageView == null) {
        break missingId;
      }

      id = R.id.fragmentGeocodingChooseTextView;
      TextView fragmentGeocodingChooseTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGeocodingChooseTextView == null) {
        break missingId;
      }

      id = R.id.fragmentGeocodingDeleteTextView;
      TextView fragmentGeocodingDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGeocodingDeleteTextView == null) {
        break missingId;
      }

      id = R.id.fragmentGeocodingSkipTextView;
      TextView fragmentGeocodingSkipTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGeocodingSkipTextView == null) {
        break missingId;
      }

      id = R.id.geocodingRecyclerView;
      RecyclerView geocodingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (geocodingRecyclerView == null) {
        break missingId;
      }

      id = R.id.geocodingTabLayout;
      TabLayout geocodingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (geocodingTabLayout == null) {
        break missingId;
      }

      id = R.id.geocodingViewPagerStateConstraintLayout;
      ConstraintLayout geocodingViewPagerStateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (geocodingViewPagerStateConstraintLayout == null) {
        break missingId;
      }

      id = R.id.geocodingViewPager;
      ViewPager geocodingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (geocodingViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new FragmentGeocodingBinding((LinearLayout) rootView, fragmentGeocodingToolbarTitleTextView, geocodingAddressEditText, geocodingEraseImageView, fragmentGeocodingChooseTextView, fragmentGeocodingDeleteTextView, fragmentGeocodingSkipTextView, geocodingRecyclerView, geocodingTabLayout, geocodingViewPagerStateConstraintLayout, geocodingViewPager);
    }
    // The id is turned into its resource name only on failure, so the message shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
