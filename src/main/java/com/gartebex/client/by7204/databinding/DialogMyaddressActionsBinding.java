package com.gartebex.client.by7204.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of dialog_myaddress_actions: the saved address actions sheet.
 */
public final class DialogMyaddressActionsBinding implements ViewBinding {
  /**
   * A LinearLayout because bind casts the layout's root to this type.
   */
  private final LinearLayout rootView;

  public final ImageView dialogMyAddressCloseImageView;

  public final TextView dialogMyAddressTitleTextView;

  public final TextView dialogMyAddressSubtitleTextView;

  public final TextView dialogMyAddressActionDepartureTextView;

  public final TextView dialogMyAddressActionDestinationTextView;

  public final TextView dialogMyAddressActionEditTextView;

  public final TextView dialogMyAddressActionDeleteTextView;

  /**
   * Views are stored as given. Only bind checks that each one is present.
   */
  public DialogMyaddressActionsBinding(LinearLayout rootView, ImageView dialogMyAddressCloseImageView, TextView dialogMyAddressTitleTextView, TextView dialogMyAddressSubtitleTextView, TextView dialogMyAddressActionDepartureTextView, TextView dialogMyAddressActionDestinationTextView, TextView dialogMyAddressActionEditTextView, TextView dialogMyAddressActionDeleteTextView) {
    this.rootView = rootView;
    this.dialogMyAddressCloseImageView = dialogMyAddressCloseImageView;
    this.dialogMyAddressTitleTextView = dialogMyAddressTitleTextView;
    this.dialogMyAddressSubtitleTextView = dialogMyAddressSubtitleTextView;
    this.dialogMyAddressActionDepartureTextView = dialogMyAddressActionDepartureTextView;
    this.dialogMyAddressActionDestinationTextView = dialogMyAddressActionDestinationTextView;
    this.dialogMyAddressActionEditTextView = dialogMyAddressActionEditTextView;
    this.dialogMyAddressActionDeleteTextView = dialogMyAddressActionDeleteTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static DialogMyaddressActionsBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves this block on null, and the return inside it is reached only when all
    // seven views were found.
    missingId: {
      id = R.id.dialogMyAddressCloseImageView;
      ImageView dialogMyAddressCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMyAddressCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogMyAddressTitleTextView;
      TextView dialogMyAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMyAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogMyAddressSubtitleTextView;
      TextView dialogMyAddressSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMyAddressSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogMyAddressActionDepartureTextView;
      TextView dialogMyAddressActionDepartureTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMyAddressActionDepartureTextView == null) {
        break missingId;
      }

      id = R.id.dialogMyAddressActionDestinationTextView;
      TextView dialogMyAddressActionDestinationTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMyAddressActionDestinationTextView == null) {
        break missingId;
      }

      id = R.id.dialogMyAddressActionEditTextView;
      TextView dialogMyAddressActionEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMyAddressActionEditTextView == null) {
        break missingId;
      }

      id = R.id.dialogMyAddressActionDeleteTextView;
      TextView dialogMyAddressActionDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMyAddressActionDeleteTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if dialog_myaddress_actions has a root other than
      // a LinearLayout.
      return new DialogMyaddressActionsBinding((LinearLayout) rootView, dialogMyAddressCloseImageView, dialogMyAddressTitleTextView, dialogMyAddressSubtitleTextView, dialogMyAddressActionDepartureTextView, dialogMyAddressActionDestinationTextView, dialogMyAddressActionEditTextView, dialogMyAddressActionDeleteTextView);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
