/*
 * Holds direct references to the views of one screen layout so callers reach them without lookups:
 * a CoordinatorLayout root, text, image and frame views, a LottieAnimationView, and three nested
 * bindings for included sub-layouts. The constructor stores each argument in a final field, and
 * getRoot hands back the root. No method here finds or inflates views, so whoever creates an
 * instance must already hold every view and pass it in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import appset.FragmentMyOrdersBinding;
import common.IncludedBinding;

public final class AnimatedOverlayBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The container field has the same CoordinatorLayout type but is a
   * separate constructor argument, so the two need not be the same object.
   */
  public final CoordinatorLayout rootView;

  public final ConstraintLayout appCompatButton9;

  public final LinearLayout baseLayout;

  public final TextView buttonFragmentAnimation;

  public final CoordinatorLayout container;

  public final FrameLayout frameFragmentAnimationAccentColorContainer;

  public final TextView headerTextView;

  public final LottieAnimationView imageFragmentAnimation;

  /**
   * This field and the two below hold binding objects for included layouts, not views, and are the
   * last three constructor arguments.
   */
  public final IncludedBinding includedAnimation;

  public final StatusBarBinding includedLayoutStatusBar;

  public final FragmentMyOrdersBinding includedLoad;

  public final TextView messageTextView;

  public final TextView orderTitleInit;

  public final TextView orderTitleInit3;

  public final TextView orderTitleInit6;

  public final TextView orderTitleInit7;

  public final TextView supportText;

  public final ImageView textViewFragmentAnimationUr;

  public final FrameLayout toCenter;

  public final ImageView viewFragmentAnimationHeader;

  public final ImageView viewFragmentAnimationHeader3;

  /**
   * Parameter order differs from field declaration order, so callers must follow this signature
   * rather than the field list. For example, baseLayout comes before appCompatButton9, and
   * messageTextView comes before imageFragmentAnimation. Arguments are stored without any check.
   */
  public AnimatedOverlayBinding(CoordinatorLayout rootView, LinearLayout baseLayout,
      TextView buttonFragmentAnimation, ConstraintLayout appCompatButton9, CoordinatorLayout container,
      FrameLayout frameFragmentAnimationAccentColorContainer, TextView headerTextView,
      TextView messageTextView, LottieAnimationView imageFragmentAnimation, TextView orderTitleInit,
      TextView orderTitleInit3, TextView orderTitleInit6, TextView orderTitleInit7,
      TextView supportText, ImageView textViewFragmentAnimationUr, FrameLayout toCenter,
      ImageView viewFragmentAnimationHeader, ImageView viewFragmentAnimationHeader3,
      IncludedBinding includedAnimation, StatusBarBinding includedLayoutStatusBar,
      FragmentMyOrdersBinding includedLoad) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.buttonFragmentAnimation = buttonFragmentAnimation;
    this.appCompatButton9 = appCompatButton9;
    this.container = container;
    this.frameFragmentAnimationAccentColorContainer = frameFragmentAnimationAccentColorContainer;
    this.headerTextView = headerTextView;
    this.messageTextView = messageTextView;
    this.imageFragmentAnimation = imageFragmentAnimation;
    this.orderTitleInit = orderTitleInit;
    this.orderTitleInit3 = orderTitleInit3;
    this.orderTitleInit6 = orderTitleInit6;
    this.orderTitleInit7 = orderTitleInit7;
    this.supportText = supportText;
    this.textViewFragmentAnimationUr = textViewFragmentAnimationUr;
    this.toCenter = toCenter;
    this.viewFragmentAnimationHeader = viewFragmentAnimationHeader;
    this.viewFragmentAnimationHeader3 = viewFragmentAnimationHeader3;
    this.includedAnimation = includedAnimation;
    this.includedLayoutStatusBar = includedLayoutStatusBar;
    this.includedLoad = includedLoad;
  }

  /**
   * Returns exactly the rootView passed in, never container or a nested binding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
