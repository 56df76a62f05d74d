/*
 * Shows or hides the sliding menu's bonus, referral and support views as a Runnable bound to a
 * fragment and an index. Index 0 shows six views and then the promo, index 1 hides the same six
 * and then the promo, index 2 hides only the bonus icon and title, and any other index shows only
 * those two. Every step reads the fragment's binding field again and skips that view when the
 * binding is null. So once the binding is gone the task changes none of these views, while
 * showPromo and hidePromo are still called.
 */
package app.slidingmenu;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment;

import app.binding.SlidingMenuBinding;

import app.ui.animation.UiExtensionsKt;

public final class MenuVisibilityTask implements Runnable {
    // Selects which set of views this task shows or hides.
    public final int index;
    /**
     * The binding is read through this fragment when the task runs, not captured when the task is
     * built.
     */
    public final SlidingMenuFragment fragment;
    public MenuVisibilityTask(SlidingMenuFragment slidingMenuFragment, int i2) {
        this.index = i2;
        this.fragment = slidingMenuFragment;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                // A view is shown only when both the binding and that view are non-null; a null
                // view skips just that one step.
                SlidingMenuBinding slidingMenuBinding = this.fragment.binding;
                if (slidingMenuBinding != null) {
                    LinearLayout linearLayout = slidingMenuBinding.bonusPanel;
                    if (linearLayout != null) {
                        UiExtensionsKt.show(linearLayout);
                    }
                }
                // Reading the field again instead of reusing the first local means each view sees
                // the binding's value at that step.
                SlidingMenuBinding slidingMenuBinding2 = this.fragment.binding;
                if (slidingMenuBinding2 != null) {
                    LinearLayout linearLayout2 = slidingMenuBinding2.referralPanel;
                    if (linearLayout2 != null) {
                        UiExtensionsKt.show(linearLayout2);
                    }
                }
                SlidingMenuBinding slidingMenuBinding3 = this.fragment.binding;
                if (slidingMenuBinding3 != null) {
                    ImageView imageView = slidingMenuBinding3.bonusIcon;
                    if (imageView != null) {
                        UiExtensionsKt.show(imageView);
                    }
                }
                SlidingMenuBinding slidingMenuBinding4 = this.fragment.binding;
                if (slidingMenuBinding4 != null) {
                    TextView textView = slidingMenuBinding4.bonusTitle;
                    if (textView != null) {
                        UiExtensionsKt.show(textView);
                    }
                }
                SlidingMenuBinding slidingMenuBinding5 = this.fragment.binding;
                if (slidingMenuBinding5 != null) {
                    ImageView imageView2 = slidingMenuBinding5.referralIcon;
                    if (imageView2 != null) {
                        UiExtensionsKt.show(imageView2);
                    }
                }
                SlidingMenuBinding slidingMenuBinding6 = this.fragment.binding;
                if (slidingMenuBinding6 != null) {
                    ImageView imageView3 = slidingMenuBinding6.supportIcon;
                    if (imageView3 != null) {
                        UiExtensionsKt.show(imageView3);
                    }
                }
                // Runs after the six views whether or not any of them was found, since this call
                // sits outside the binding checks above.
                this.fragment.showPromo();
                return;
            case 1:
                SlidingMenuBinding slidingMenuBinding7 = this.fragment.binding;
                if (slidingMenuBinding7 != null) {
                    // Hiding passes each view to setInvisibleOrGone with the flag set to true, the
                    // same for all six views, in the order index 0 shows them.
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding7.bonusPanel, true);
                }
                SlidingMenuBinding slidingMenuBinding8 = this.fragment.binding;
                if (slidingMenuBinding8 != null) {
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding8.referralPanel, true);
                }
                SlidingMenuBinding slidingMenuBinding9 = this.fragment.binding;
                if (slidingMenuBinding9 != null) {
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding9.bonusIcon, true);
                }
                SlidingMenuBinding slidingMenuBinding10 = this.fragment.binding;
                if (slidingMenuBinding10 != null) {
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding10.bonusTitle, true);
                }
                SlidingMenuBinding slidingMenuBinding11 = this.fragment.binding;
                if (slidingMenuBinding11 != null) {
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding11.referralIcon, true);
                }
                SlidingMenuBinding slidingMenuBinding12 = this.fragment.binding;
                if (slidingMenuBinding12 != null) {
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding12.supportIcon, true);
                }
                // Mirrors index 0: the promo is hidden after the views, even when the binding was
                // null at every step.
                this.fragment.hidePromo();
                return;
            case 2:
                // Touches only the bonus icon and title, leaving the panels and the referral and
                // support icons as they are; the default branch does the reverse.
                SlidingMenuBinding slidingMenuBinding13 = this.fragment.binding;
                if (slidingMenuBinding13 != null) {
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding13.bonusIcon, true);
                }
                SlidingMenuBinding slidingMenuBinding14 = this.fragment.binding;
                if (slidingMenuBinding14 != null) {
                    UiExtensionsKt.setInvisibleOrGone(slidingMenuBinding14.bonusTitle, true);
                    return;
                }
                return;
            default:
                // Reached by index 3 and by any value outside 0 to 2, including negatives; unlike
                // indexes 0 and 1, no promo call follows.
                SlidingMenuBinding slidingMenuBinding15 = this.fragment.binding;
                if (slidingMenuBinding15 != null) {
                    ImageView imageView4 = slidingMenuBinding15.bonusIcon;
                    if (imageView4 != null) {
                        UiExtensionsKt.show(imageView4);
                    }
                }
                SlidingMenuBinding slidingMenuBinding16 = this.fragment.binding;
                if (slidingMenuBinding16 != null) {
                    TextView textView2 = slidingMenuBinding16.bonusTitle;
                    if (textView2 != null) {
                        UiExtensionsKt.show(textView2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
