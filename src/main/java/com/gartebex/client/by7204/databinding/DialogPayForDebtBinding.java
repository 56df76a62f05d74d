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
 * Binding of dialog_pay_for_debt: the sheet of a payment method in debt.
 */
public final class DialogPayForDebtBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView payForDebtDismissImageView;

  public final ImageView payForDebtIconImageView;

  public final TextView payForDebtTitleTextView;

  public final TextView payForDebtAdditionalTitleTextView;

  public final View payForDebtTopUpPersonalAccountView;

  public final View payForDebtDeletePaymentMethodView;

  public DialogPayForDebtBinding(ConstraintLayout rootView, ImageView payForDebtDismissImageView, ImageView payForDebtIconImageView, TextView payForDebtTitleTextView, TextView payForDebtAdditionalTitleTextView, View payForDebtTopUpPersonalAccountView, View payForDebtDeletePaymentMethodView) {
    this.rootView = rootView;
    this.payForDebtDismissImageView = payForDebtDismissImageView;
    this.payForDebtIconImageView = payForDebtIconImageView;
    this.payForDebtTitleTextView = payForDebtTitleTextView;
    this.payForDebtAdditionalTitleTextView = payForDebtAdditionalTitleTextView;
    this.payForDebtTopUpPersonalAccountView = payForDebtTopUpPersonalAccountView;
    this.payForDebtDeletePaymentMethodView = payForDebtDeletePaymentMethodView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
   * parent when it attaches, and bind needs the layout's own root. Parent is still passed so the
   * root gets layout params from it. Parent must not be null when attachToParent is true.
   */
  public static DialogPayForDebtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_for_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static DialogPayForDebtBinding bind(View rootView) {
    // Holds the id last tried. After a break it is the id of the missing view, so the order of the
    // lookups decides which missing view is reported.
    int id;
    missingId: {
      id = R.id.payForDebtDismissImageView;
      ImageView payForDebtDismissImageView = ViewBindings.findChildViewById(rootView, id);
      if (payForDebtDismissImageView == null) {
        break missingId;
      }

      id = R.id.payForDebtIconImageView;
      ImageView payForDebtIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (payForDebtIconImageView == null) {
        break missingId;
      }

      id = R.id.payForDebtTitleTextView;
      TextView payForDebtTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payForDebtTitleTextView == null) {
        break missingId;
      }

      id = R.id.payForDebtAdditionalTitleTextView;
      TextView payForDebtAdditionalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payForDebtAdditionalTitleTextView == null) {
        break missingId;
      }

      id = R.id.payForDebtTopUpPersonalAccountView;
      View payForDebtTopUpPersonalAccountView = ViewBindings.findChildViewById(rootView, id);
      if (payForDebtTopUpPersonalAccountView == null) {
        break missingId;
      }

      id = R.id.payForDebtDeletePaymentMethodView;
      View payForDebtDeletePaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (payForDebtDeletePaymentMethodView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this fails with ClassCastException rather than the
      // missing-view error.
      return new DialogPayForDebtBinding((ConstraintLayout) rootView, payForDebtDismissImageView, payForDebtIconImageView, payForDebtTitleTextView, payForDebtAdditionalTitleTextView, payForDebtTopUpPersonalAccountView, payForDebtDeletePaymentMethodView);
    }
    // Reached only through a break; the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
