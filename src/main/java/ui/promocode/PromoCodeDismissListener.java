package ui.promocode;

import android.content.DialogInterface;

import com.gartebex.ui.main.promoCode.PromoCodeFragment;

/**
 * Reacts to a dialog being dismissed by reaching the promo code fragment's presenter; the int
 * given to the constructor picks the branch in onDismiss, with 0 handled apart from every other
 * value.
 */
public final class PromoCodeDismissListener implements DialogInterface.OnDismissListener {
   public final int type;

   public final PromoCodeFragment fragment;

   public PromoCodeDismissListener(PromoCodeFragment fragment, int specifyType) {
      this.type = specifyType;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialog)
   {
      // Every dismiss kind only fetches the fragment's presenter.
      switch (this.type) {
         case 0:
            fragment.getPresenter();
            return;
         default:
            fragment.getPresenter();
            return;
      }

   }
}
