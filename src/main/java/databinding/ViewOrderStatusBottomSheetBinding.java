package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of the order status bottom sheet (viewOrderStatusBottomSheet of fragment_order_status_processing): cost, payment, comment, options, addresses and the driver actions.
 */
public final class ViewOrderStatusBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View orderStatusHeaderView;

  public final TextView orderStatusCostPrefixTextView;

  public final TextView orderStatusCostValueTextView;

  public final TextView orderStatusCostValueKopTextView;

  public final TextView orderStatusCostCurrencyShortTextView;

  public final TextView orderStatusCostByBonusesTextView;

  public final ImageView orderStatusIconPayImageView;

  public final TextView orderStatusNamePayTextView;

  public final TextView orderStatusCommentRouteContTextView;

  public final LinearLayout orderStatusOptionsContLinearLayout;

  public final LinearLayout orderStatusAddressContLinearLayout;

  public final ViewSeparationLineBinding orderStatusSeparationLineView;

  public final TextView orderStatusButtonChangeOrderTextView;

  public final ImageView orderStatusCallImageView;

  public final ImageView orderStatusChatImageView;

  public final ImageView orderStatusChatBadgeImageView;

  public ViewOrderStatusBottomSheetBinding(LinearLayout rootView, View orderStatusHeaderView, TextView orderStatusCostPrefixTextView, TextView orderStatusCostValueTextView, TextView orderStatusCostValueKopTextView, TextView orderStatusCostCurrencyShortTextView, TextView orderStatusCostByBonusesTextView, ImageView orderStatusIconPayImageView, TextView orderStatusNamePayTextView, TextView orderStatusCommentRouteContTextView, LinearLayout orderStatusOptionsContLinearLayout, LinearLayout orderStatusAddressContLinearLayout, ViewSeparationLineBinding orderStatusSeparationLineView, TextView orderStatusButtonChangeOrderTextView, ImageView orderStatusCallImageView, ImageView orderStatusChatImageView, ImageView orderStatusChatBadgeImageView) {
    this.rootView = rootView;
    this.orderStatusHeaderView = orderStatusHeaderView;
    this.orderStatusCostPrefixTextView = orderStatusCostPrefixTextView;
    this.orderStatusCostValueTextView = orderStatusCostValueTextView;
    this.orderStatusCostValueKopTextView = orderStatusCostValueKopTextView;
    this.orderStatusCostCurrencyShortTextView = orderStatusCostCurrencyShortTextView;
    this.orderStatusCostByBonusesTextView = orderStatusCostByBonusesTextView;
    this.orderStatusIconPayImageView = orderStatusIconPayImageView;
    this.orderStatusNamePayTextView = orderStatusNamePayTextView;
    this.orderStatusCommentRouteContTextView = orderStatusCommentRouteContTextView;
    this.orderStatusOptionsContLinearLayout = orderStatusOptionsContLinearLayout;
    this.orderStatusAddressContLinearLayout = orderStatusAddressContLinearLayout;
    this.orderStatusSeparationLineView = orderStatusSeparationLineView;
    this.orderStatusButtonChangeOrderTextView = orderStatusButtonChangeOrderTextView;
    this.orderStatusCallImageView = orderStatusCallImageView;
    this.orderStatusChatImageView = orderStatusChatImageView;
    this.orderStatusChatBadgeImageView = orderStatusChatBadgeImageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static ViewOrderStatusBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.orderStatusHeaderView;
      View orderStatusHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusHeaderView == null) {
        break missingId;
      }

      id = R.id.orderStatusCostPrefixTextView;
      TextView orderStatusCostPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCostPrefixTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusCostValueTextView;
      TextView orderStatusCostValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCostValueTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusCostValueKopTextView;
      TextView orderStatusCostValueKopTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCostValueKopTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusCostCurrencyShortTextView;
      TextView orderStatusCostCurrencyShortTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCostCurrencyShortTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusCostByBonusesTextView;
      TextView orderStatusCostByBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCostByBonusesTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusIconPayImageView;
      ImageView orderStatusIconPayImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIconPayImageView == null) {
        break missingId;
      }

      id = R.id.orderStatusNamePayTextView;
      TextView orderStatusNamePayTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusNamePayTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusCommentRouteContTextView;
      TextView orderStatusCommentRouteContTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCommentRouteContTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusOptionsContLinearLayout;
      LinearLayout orderStatusOptionsContLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusOptionsContLinearLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusAddressContLinearLayout;
      LinearLayout orderStatusAddressContLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusAddressContLinearLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusSeparationLineView;
      View orderStatusSeparationLineViewView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSeparationLineViewView == null) {
        break missingId;
      }
      ViewSeparationLineBinding orderStatusSeparationLineView = ViewSeparationLineBinding.bind(orderStatusSeparationLineViewView);

      id = R.id.orderStatusButtonChangeOrderTextView;
      TextView orderStatusButtonChangeOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusButtonChangeOrderTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusCallImageView;
      ImageView orderStatusCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCallImageView == null) {
        break missingId;
      }

      id = R.id.orderStatusChatImageView;
      ImageView orderStatusChatImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusChatImageView == null) {
        break missingId;
      }

      id = R.id.orderStatusChatBadgeImageView;
      ImageView orderStatusChatBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusChatBadgeImageView == null) {
        break missingId;
      }

      return new ViewOrderStatusBottomSheetBinding((LinearLayout) rootView, orderStatusHeaderView, orderStatusCostPrefixTextView, orderStatusCostValueTextView, orderStatusCostValueKopTextView, orderStatusCostCurrencyShortTextView, orderStatusCostByBonusesTextView, orderStatusIconPayImageView, orderStatusNamePayTextView, orderStatusCommentRouteContTextView, orderStatusOptionsContLinearLayout, orderStatusAddressContLinearLayout, orderStatusSeparationLineView, orderStatusButtonChangeOrderTextView, orderStatusCallImageView, orderStatusChatImageView, orderStatusChatBadgeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
