package com.gartebex.client.by7204.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_my_address_details: the saved address edit screen.
 */
public final class FragmentMyAddressDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView myAddressDetailsAddressTitleTextView;

  public final TextView myAddressDetailsAddressSubtitleTextView;

  public final ImageView myAddressDetailsSearchImageView;

  public final EditText myAddressDetailsAddressNameEditText;

  public final EditText myAddressDetailsFrontDoorNumberEditText;

  public final EditText myAddressDetailsFlatNumberEditText;

  public final EditText myAddressDetailsCommentEditText;

  public final TextView myAddressDetailsDoneTextView;

  public FragmentMyAddressDetailsBinding(LinearLayout rootView, TextView myAddressDetailsAddressTitleTextView, TextView myAddressDetailsAddressSubtitleTextView, ImageView myAddressDetailsSearchImageView, EditText myAddressDetailsAddressNameEditText, EditText myAddressDetailsFrontDoorNumberEditText, EditText myAddressDetailsFlatNumberEditText, EditText myAddressDetailsCommentEditText, TextView myAddressDetailsDoneTextView) {
    this.rootView = rootView;
    this.myAddressDetailsAddressTitleTextView = myAddressDetailsAddressTitleTextView;
    this.myAddressDetailsAddressSubtitleTextView = myAddressDetailsAddressSubtitleTextView;
    this.myAddressDetailsSearchImageView = myAddressDetailsSearchImageView;
    this.myAddressDetailsAddressNameEditText = myAddressDetailsAddressNameEditText;
    this.myAddressDetailsFrontDoorNumberEditText = myAddressDetailsFrontDoorNumberEditText;
    this.myAddressDetailsFlatNumberEditText = myAddressDetailsFlatNumberEditText;
    this.myAddressDetailsCommentEditText = myAddressDetailsCommentEditText;
    this.myAddressDetailsDoneTextView = myAddressDetailsDoneTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentMyAddressDetailsBinding bind(View rootView) {
    // Holds the id last tried. After a break it is the id of the missing view, so the first of the
    // eight lookups to fail is the one reported.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null, so views after it are not
      // checked in that call.
      id = R.id.myAddressDetailsAddressTitleTextView;
      TextView myAddressDetailsAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.myAddressDetailsAddressSubtitleTextView;
      TextView myAddressDetailsAddressSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsAddressSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.myAddressDetailsSearchImageView;
      ImageView myAddressDetailsSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsSearchImageView == null) {
        break missingId;
      }

      id = R.id.myAddressDetailsAddressNameEditText;
      EditText myAddressDetailsAddressNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsAddressNameEditText == null) {
        break missingId;
      }

      id = R.id.myAddressDetailsFrontDoorNumberEditText;
      EditText myAddressDetailsFrontDoorNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsFrontDoorNumberEditText == null) {
        break missingId;
      }

      id = R.id.myAddressDetailsFlatNumberEditText;
      EditText myAddressDetailsFlatNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsFlatNumberEditText == null) {
        break missingId;
      }

      id = R.id.myAddressDetailsCommentEditText;
      EditText myAddressDetailsCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsCommentEditText == null) {
        break missingId;
      }

      id = R.id.myAddressDetailsDoneTextView;
      TextView myAddressDetailsDoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressDetailsDoneTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException instead of the
      // missing-view error. bind is the only factory, so the root comes from an inflation done by
      // the caller.
      return new FragmentMyAddressDetailsBinding((LinearLayout) rootView, myAddressDetailsAddressTitleTextView, myAddressDetailsAddressSubtitleTextView, myAddressDetailsSearchImageView, myAddressDetailsAddressNameEditText, myAddressDetailsFrontDoorNumberEditText, myAddressDetailsFlatNumberEditText, myAddressDetailsCommentEditText, myAddressDetailsDoneTextView);
    }
    // Reached only after a break. getResourceName gives the package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every listed id must exist under the root in each variant of this layout, or binding fails
    // here for that variant.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
