package com.gartebex.client.by7204.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of dialog_options_payment: the payment method options sheet.
 */
public final class DialogOptionsPaymentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView paymentOptionTypeDismissImageView;

  public final ImageView paymentOptionTypeIconImageView;

  public final TextView paymentOptionTypeTitleTextView;

  public final TextView paymentOptionTypeAdditionalTitleTextView;

  /**
   * Typed as plain View, so bind asks nothing of these two rows beyond being views.
   */
  public final View paymentOptionTypeUseForPayView;

  public final View paymentOptionDeletePaymentMethodView;

  public DialogOptionsPaymentBinding(ConstraintLayout rootView, ImageView paymentOptionTypeDismissImageView, ImageView paymentOptionTypeIconImageView, TextView paymentOptionTypeTitleTextView, TextView paymentOptionTypeAdditionalTitleTextView, View paymentOptionTypeUseForPayView, View paymentOptionDeletePaymentMethodView) {
    this.rootView = rootView;
    this.paymentOptionTypeDismissImageView = paymentOptionTypeDismissImageView;
    this.paymentOptionTypeIconImageView = paymentOptionTypeIconImageView;
    this.paymentOptionTypeTitleTextView = paymentOptionTypeTitleTextView;
    this.paymentOptionTypeAdditionalTitleTextView = paymentOptionTypeAdditionalTitleTextView;
    this.paymentOptionTypeUseForPayView = paymentOptionTypeUseForPayView;
    this.paymentOptionDeletePaymentMethodView = paymentOptionDeletePaymentMethodView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogOptionsPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent sets the root's layout params, then added only when
    // attachToParent is true. parent is read only in that case.
    View root = inflater.inflate(R.layout.dialog_options_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static DialogOptionsPaymentBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves this block on null, and the return inside it is reached only when all six
    // views were found.
    missingId: {
      id = R.id.paymentOptionTypeDismissImageView;
      ImageView paymentOptionTypeDismissImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTypeDismissImageView == null) {
        break missingId;
      }

      id = R.id.paymentOptionTypeIconImageView;
      ImageView paymentOptionTypeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTypeIconImageView == null) {
        break missingId;
      }

      id = R.id.paymentOptionTypeTitleTextView;
      TextView paymentOptionTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentOptionTypeAdditionalTitleTextView;
      TextView paymentOptionTypeAdditionalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTypeAdditionalTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentOptionTypeUseForPayView;
      View paymentOptionTypeUseForPayView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTypeUseForPayView == null) {
        break missingId;
      }

      id = R.id.paymentOptionDeletePaymentMethodView;
      View paymentOptionDeletePaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionDeletePaymentMethodView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if dialog_options_payment has a root other than a
      // ConstraintLayout.
      return new DialogOptionsPaymentBinding((ConstraintLayout) rootView, paymentOptionTypeDismissImageView, paymentOptionTypeIconImageView, paymentOptionTypeTitleTextView, paymentOptionTypeAdditionalTitleTextView, paymentOptionTypeUseForPayView, paymentOptionDeletePaymentMethodView);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
