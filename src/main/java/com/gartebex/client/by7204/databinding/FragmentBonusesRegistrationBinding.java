package com.gartebex.client.by7204.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_bonuses_registration: referral code entry and QR code.
 */
public final class FragmentBonusesRegistrationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText bonusesRegistrationReferralCodeEditText;

  public final ImageView bonusesRegistrationQrCodeImageView;

  public final TextView bonusesRegistrationButtonTextView;

  public FragmentBonusesRegistrationBinding(LinearLayout rootView, EditText bonusesRegistrationReferralCodeEditText, ImageView bonusesRegistrationQrCodeImageView, TextView bonusesRegistrationButtonTextView) {
    this.rootView = rootView;
    this.bonusesRegistrationReferralCodeEditText = bonusesRegistrationReferralCodeEditText;
    this.bonusesRegistrationQrCodeImageView = bonusesRegistrationQrCodeImageView;
    this.bonusesRegistrationButtonTextView = bonusesRegistrationButtonTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the root itself, because the inflater returns parent
   * when attaching and bind must receive the layout's root. Parent is still passed for layout
   * params. When attachToParent is true, parent must not be null.
   */
  public static FragmentBonusesRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonuses_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentBonusesRegistrationBinding bind(View rootView) {
    // Holds the id last tried, so after a break it names the missing view. Lookups run in field
    // order and stop at the first null.
    int id;
    missingId: {
      id = R.id.bonusesRegistrationReferralCodeEditText;
      EditText bonusesRegistrationReferralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRegistrationReferralCodeEditText == null) {
        break missingId;
      }

      id = R.id.bonusesRegistrationQrCodeImageView;
      ImageView bonusesRegistrationQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRegistrationQrCodeImageView == null) {
        break missingId;
      }

      id = R.id.bonusesRegistrationButtonTextView;
      TextView bonusesRegistrationButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRegistrationButtonTextView == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout.
      return new FragmentBonusesRegistrationBinding((LinearLayout) rootView, bonusesRegistrationReferralCodeEditText, bonusesRegistrationQrCodeImageView, bonusesRegistrationButtonTextView);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
