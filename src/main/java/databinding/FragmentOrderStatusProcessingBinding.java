package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.gartebex.client.by7204.R;
import com.gartebex.client.by7204.databinding.ViewToolbarBinding;

/**
 * Binding of fragment_order_status_processing: the order status screen, its toolbar, map zoom, car info, fixed-price scene root and bottom sheet.
 */
public final class FragmentOrderStatusProcessingBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout orderStatusCoordinatorLayout;

  public final LinearLayout orderStatusConstraintLayout;

  public final ViewToolbarBinding viewToolbar;

  public final FrameLayout orderStatusContMapsFrameLayout;

  public final ImageView orderStatusStatusImageView;

  public final TextView orderStatusStateTextView;

  public final TextView orderStatusStateAdditionalTextView;

  public final TextView orderStatusPreOrderTimeTextView;

  public final LottieAnimationView orderStatusLottieAnimationView;

  public final TextView orderStatusSearchInfoText;

  public final LinearLayout itemCarContLinearLayout;

  public final TextView orderStatusItemBrandTextView;

  public final TextView orderStatusItemColorTextView;

  public final TextView orderStatusRegNumInfoTextView;

  public final TextView orderStatusButtonDeleteOrderTextView;

  public final FrameLayout orderStatusZoomFrameLayout;

  public final ImageView orderStatusZoomPlusImageView;

  public final ImageView orderStatusZoomMinusImageView;

  public final FrameLayout orderStatusFixPriceSceneRoot;

  /**
   * Included layouts are exposed as their own bindings, so their children are read through these
   * fields.
   */
  public final SceneFixPriceButtonBinding sceneFixPriceButton;

  public final ViewOrderStatusBottomSheetBinding viewOrderStatusBottomSheet;

  public FragmentOrderStatusProcessingBinding(CoordinatorLayout rootView, CoordinatorLayout orderStatusCoordinatorLayout, LinearLayout orderStatusConstraintLayout, ViewToolbarBinding viewToolbar, FrameLayout orderStatusContMapsFrameLayout, ImageView orderStatusStatusImageView, TextView orderStatusStateTextView, TextView orderStatusStateAdditionalTextView, TextView orderStatusPreOrderTimeTextView, LottieAnimationView orderStatusLottieAnimationView, TextView orderStatusSearchInfoText, LinearLayout itemCarContLinearLayout, TextView orderStatusItemBrandTextView, TextView orderStatusItemColorTextView, TextView orderStatusRegNumInfoTextView, TextView orderStatusButtonDeleteOrderTextView, FrameLayout orderStatusZoomFrameLayout, ImageView orderStatusZoomPlusImageView, ImageView orderStatusZoomMinusImageView, FrameLayout orderStatusFixPriceSceneRoot, SceneFixPriceButtonBinding sceneFixPriceButton, ViewOrderStatusBottomSheetBinding viewOrderStatusBottomSheet) {
    this.rootView = rootView;
    this.orderStatusCoordinatorLayout = orderStatusCoordinatorLayout;
    this.orderStatusConstraintLayout = orderStatusConstraintLayout;
    this.viewToolbar = viewToolbar;
    this.orderStatusContMapsFrameLayout = orderStatusContMapsFrameLayout;
    this.orderStatusStatusImageView = orderStatusStatusImageView;
    this.orderStatusStateTextView = orderStatusStateTextView;
    this.orderStatusStateAdditionalTextView = orderStatusStateAdditionalTextView;
    this.orderStatusPreOrderTimeTextView = orderStatusPreOrderTimeTextView;
    this.orderStatusLottieAnimationView = orderStatusLottieAnimationView;
    this.orderStatusSearchInfoText = orderStatusSearchInfoText;
    this.itemCarContLinearLayout = itemCarContLinearLayout;
    this.orderStatusItemBrandTextView = orderStatusItemBrandTextView;
    this.orderStatusItemColorTextView = orderStatusItemColorTextView;
    this.orderStatusRegNumInfoTextView = orderStatusRegNumInfoTextView;
    this.orderStatusButtonDeleteOrderTextView = orderStatusButtonDeleteOrderTextView;
    this.orderStatusZoomFrameLayout = orderStatusZoomFrameLayout;
    this.orderStatusZoomPlusImageView = orderStatusZoomPlusImageView;
    this.orderStatusZoomMinusImageView = orderStatusZoomMinusImageView;
    this.orderStatusFixPriceSceneRoot = orderStatusFixPriceSceneRoot;
    this.sceneFixPriceButton = sceneFixPriceButton;
    this.viewOrderStatusBottomSheet = viewOrderStatusBottomSheet;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static FragmentOrderStatusProcessingBinding bind(View rootView) {
    // This holds the id of the latest lookup, so the error below names the first view that was
    // missing.
    int id;
    missingId: {
      // The root itself serves as orderStatusCoordinatorLayout. It is cast rather than looked up,
      // so a root of another type throws ClassCastException before any lookup.
      CoordinatorLayout orderStatusCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.orderStatusConstraintLayout;
      LinearLayout orderStatusConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusConstraintLayout == null) {
        break missingId;
      }

      // For an included layout, the view is looked up first and only then bound. A missing include
      // is reported under this id, while its missing children fail inside ViewToolbarBinding.bind.
      id = R.id.view_toolbar;
      View viewToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding viewToolbar = ViewToolbarBinding.bind(viewToolbarView);

      id = R.id.orderStatusContMapsFrameLayout;
      FrameLayout orderStatusContMapsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusContMapsFrameLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusStatusImageView;
      ImageView orderStatusStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusStatusImageView == null) {
        break missingId;
      }

      id = R.id.orderStatusStateTextView;
      TextView orderStatusStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusStateTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusStateAdditionalTextView;
      TextView orderStatusStateAdditionalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusStateAdditionalTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusPreOrderTimeTextView;
      TextView orderStatusPreOrderTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusPreOrderTimeTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusLottieAnimationView;
      LottieAnimationView orderStatusLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.orderStatusSearchInfoText;
      TextView orderStatusSearchInfoText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSearchInfoText == null) {
        break missingId;
      }

      id = R.id.itemCarContLinearLayout;
      LinearLayout itemCarContLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCarContLinearLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusItemBrandTextView;
      TextView orderStatusItemBrandTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusItemBrandTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusItemColorTextView;
      TextView orderStatusItemColorTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusItemColorTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusRegNumInfoTextView;
      TextView orderStatusRegNumInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusRegNumInfoTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusButtonDeleteOrderTextView;
      TextView orderStatusButtonDeleteOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusButtonDeleteOrderTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusZoomFrameLayout;
      FrameLayout orderStatusZoomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusZoomFrameLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusZoomPlusImageView;
      ImageView orderStatusZoomPlusImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusZoomPlusImageView == null) {
        break missingId;
      }

      id = R.id.orderStatusZoomMinusImageView;
      ImageView orderStatusZoomMinusImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusZoomMinusImageView == null) {
        break missingId;
      }

      id = R.id.orderStatusFixPriceSceneRoot;
      FrameLayout orderStatusFixPriceSceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusFixPriceSceneRoot == null) {
        break missingId;
      }

      // The same pattern applies here: presence is checked under this id before the nested binding
      // is built.
      id = R.id.sceneFixPriceButton;
      View sceneFixPriceButtonView = ViewBindings.findChildViewById(rootView, id);
      if (sceneFixPriceButtonView == null) {
        break missingId;
      }
      SceneFixPriceButtonBinding sceneFixPriceButton = SceneFixPriceButtonBinding.bind(sceneFixPriceButtonView);

      // The bottom sheet's children are checked by its own binding, after every view above has
      // been found.
      id = R.id.viewOrderStatusBottomSheet;
      View viewOrderStatusBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderStatusBottomSheetView == null) {
        break missingId;
      }
      ViewOrderStatusBottomSheetBinding viewOrderStatusBottomSheet = ViewOrderStatusBottomSheetBinding.bind(viewOrderStatusBottomSheetView);

      // rootView and orderStatusCoordinatorLayout are one object, so either field reaches the same
      // view.
      return new FragmentOrderStatusProcessingBinding((CoordinatorLayout) rootView, orderStatusCoordinatorLayout, orderStatusConstraintLayout, viewToolbar, orderStatusContMapsFrameLayout, orderStatusStatusImageView, orderStatusStateTextView, orderStatusStateAdditionalTextView, orderStatusPreOrderTimeTextView, orderStatusLottieAnimationView, orderStatusSearchInfoText, itemCarContLinearLayout, orderStatusItemBrandTextView, orderStatusItemColorTextView, orderStatusRegNumInfoTextView, orderStatusButtonDeleteOrderTextView, orderStatusZoomFrameLayout, orderStatusZoomPlusImageView, orderStatusZoomMinusImageView, orderStatusFixPriceSceneRoot, sceneFixPriceButton, viewOrderStatusBottomSheet);
    }
    // The code reaches this point only through a break, with the id set to the lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
