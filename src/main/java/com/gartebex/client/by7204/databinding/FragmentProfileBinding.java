package com.gartebex.client.by7204.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_profile: photo, name and phone of the profile screen.
 */
public final class FragmentProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView profilePhotoCircleImageView;

  public final LinearLayout profileAddPhotoLinearLayout;

  public final View profileAddPhotoView;

  public final TextView profileNameTextView;

  public final TextView profilePhoneTextView;

  public final TextView profileExitTextView;

  public final TextView profileDeleteTextView;

  public FragmentProfileBinding(LinearLayout rootView, ImageView profilePhotoCircleImageView, LinearLayout profileAddPhotoLinearLayout, View profileAddPhotoView, TextView profileNameTextView, TextView profilePhoneTextView, TextView profileExitTextView, TextView profileDeleteTextView) {
    this.rootView = rootView;
    this.profilePhotoCircleImageView = profilePhotoCircleImageView;
    this.profileAddPhotoLinearLayout = profileAddPhotoLinearLayout;
    this.profileAddPhotoView = profileAddPhotoView;
    this.profileNameTextView = profileNameTextView;
    this.profilePhoneTextView = profilePhoneTextView;
    this.profileExitTextView = profileExitTextView;
    this.profileDeleteTextView = profileDeleteTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentProfileBinding bind(View rootView) {
    // Holds the id last tried, so after a break it names the missing view. Lookups follow field
    // order and stop at the first null, so the earliest missing view wins.
    int id;
    missingId: {
      // Typed as ImageView, so any ImageView subclass with this id is accepted as is.
      id = R.id.profilePhotoCircleImageView;
      ImageView profilePhotoCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoCircleImageView == null) {
        break missingId;
      }

      id = R.id.profileAddPhotoLinearLayout;
      LinearLayout profileAddPhotoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAddPhotoLinearLayout == null) {
        break missingId;
      }

      // Typed as plain View, so any view with this id passes.
      id = R.id.profileAddPhotoView;
      View profileAddPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profileAddPhotoView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profilePhoneTextView;
      TextView profilePhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneTextView == null) {
        break missingId;
      }

      id = R.id.profileExitTextView;
      TextView profileExitTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileExitTextView == null) {
        break missingId;
      }

      id = R.id.profileDeleteTextView;
      TextView profileDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteTextView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout. bind is the only factory,
      // so the caller inflates the layout and passes its root.
      return new FragmentProfileBinding((LinearLayout) rootView, profilePhotoCircleImageView, profileAddPhotoLinearLayout, profileAddPhotoView, profileNameTextView, profilePhoneTextView, profileExitTextView, profileDeleteTextView);
    }
    // getResourceName gives the package:type/name form. Every id above must be present in each
    // variant of the layout, or binding fails here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
