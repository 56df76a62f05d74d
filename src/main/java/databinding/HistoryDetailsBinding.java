package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_history_detalies: the history order details screen.
 */
public final class HistoryDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException rather than with the missing-ID error.
   */
  private final LinearLayout rootView;

  public final FrameLayout historyDetailsMapsFrameLayout;

  public final TextView historyDetailsTimeAndDateTextView;

  public final FrameLayout historyDetailsContainerListAddressFrameLayout;

  public final View historyDetailsSeparatorCheckTop;

  public final FrameLayout historyDetailsContainerShowCheckFrameLayout;

  public final View historyDetailsSeparatorCheckBottom;

  public final ConstraintLayout historyDetailsToPayConstraintLayout;

  public final TextView historyDetailsUsedToPayTextView;

  public final View historyDetailsSeparatorPaymentMethod;

  public final ConstraintLayout historyDetailsPaymentTypeConstraintLayout;

  public final ImageView historyDetailsPaymentTypeInfo;

  public final TextView historyDetailsTitlePaymentTypeTextView;

  public final TextView historyDetailsTitlePaymentTypeCardNameTextView;

  public final View historyDetailsBottomSeparatorPaymentMethod;

  public final View historyDetailsSeparatorOrderComment;

  public final TextView historyDetailsOrderComment;

  public final TextView tvButtonHistoryReceipt;

  public final TextView historyDetailsRepeatRouteTextView;

  public final TextView historyDetailsReversRouteTextView;

  public final TextView historyDetailsDeleteOrderTextView;

  /**
   * This constructor only assigns the views and checks none of them for null. bind is the path
   * that guarantees each one was found.
   */
  public HistoryDetailsBinding(LinearLayout rootView, FrameLayout historyDetailsMapsFrameLayout, TextView historyDetailsTimeAndDateTextView, FrameLayout historyDetailsContainerListAddressFrameLayout, View historyDetailsSeparatorCheckTop, FrameLayout historyDetailsContainerShowCheckFrameLayout, View historyDetailsSeparatorCheckBottom, ConstraintLayout historyDetailsToPayConstraintLayout, TextView historyDetailsUsedToPayTextView, View historyDetailsSeparatorPaymentMethod, ConstraintLayout historyDetailsPaymentTypeConstraintLayout, ImageView historyDetailsPaymentTypeInfo, TextView historyDetailsTitlePaymentTypeTextView, TextView historyDetailsTitlePaymentTypeCardNameTextView, View historyDetailsBottomSeparatorPaymentMethod, View historyDetailsSeparatorOrderComment, TextView historyDetailsOrderComment, TextView tvButtonHistoryReceipt, TextView historyDetailsRepeatRouteTextView, TextView historyDetailsReversRouteTextView, TextView historyDetailsDeleteOrderTextView) {
    this.rootView = rootView;
    this.historyDetailsMapsFrameLayout = historyDetailsMapsFrameLayout;
    this.historyDetailsTimeAndDateTextView = historyDetailsTimeAndDateTextView;
    this.historyDetailsContainerListAddressFrameLayout = historyDetailsContainerListAddressFrameLayout;
    this.historyDetailsSeparatorCheckTop = historyDetailsSeparatorCheckTop;
    this.historyDetailsContainerShowCheckFrameLayout = historyDetailsContainerShowCheckFrameLayout;
    this.historyDetailsSeparatorCheckBottom = historyDetailsSeparatorCheckBottom;
    this.historyDetailsToPayConstraintLayout = historyDetailsToPayConstraintLayout;
    this.historyDetailsUsedToPayTextView = historyDetailsUsedToPayTextView;
    this.historyDetailsSeparatorPaymentMethod = historyDetailsSeparatorPaymentMethod;
    this.historyDetailsPaymentTypeConstraintLayout = historyDetailsPaymentTypeConstraintLayout;
    this.historyDetailsPaymentTypeInfo = historyDetailsPaymentTypeInfo;
    this.historyDetailsTitlePaymentTypeTextView = historyDetailsTitlePaymentTypeTextView;
    this.historyDetailsTitlePaymentTypeCardNameTextView = historyDetailsTitlePaymentTypeCardNameTextView;
    this.historyDetailsBottomSeparatorPaymentMethod = historyDetailsBottomSeparatorPaymentMethod;
    this.historyDetailsSeparatorOrderComment = historyDetailsSeparatorOrderComment;
    this.historyDetailsOrderComment = historyDetailsOrderComment;
    this.tvButtonHistoryReceipt = tvButtonHistoryReceipt;
    this.historyDetailsRepeatRouteTextView = historyDetailsRepeatRouteTextView;
    this.historyDetailsReversRouteTextView = historyDetailsReversRouteTextView;
    this.historyDetailsDeleteOrderTextView = historyDetailsDeleteOrderTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HistoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_history_detalies, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws while the root is already attached
    // to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static HistoryDetailsBinding bind(View rootView) {
    // id always holds the last ID looked up, so after a break it names the child that was missing.
    int id;
    // Every null check breaks out of this labeled block to the throw below. Only the return at its
    // end leaves with a binding. Lookups run in this fixed order, and only the first missing child
    // is reported.
    missingId: {
      id = R.id.historyDetailsMapsFrameLayout;
      // findChildViewById looks below the root for the first view with this ID. If a nested layout
      // reuses the ID, whichever view is found first is bound.
      FrameLayout historyDetailsMapsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsMapsFrameLayout == null) {
        break missingId;
      }

      id = R.id.historyDetailsTimeAndDateTextView;
      TextView historyDetailsTimeAndDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsTimeAndDateTextView == null) {
        break missingId;
      }

      id = R.id.historyDetailsContainerListAddressFrameLayout;
      FrameLayout historyDetailsContainerListAddressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsContainerListAddressFrameLayout == null) {
        break missingId;
      }

      id = R.id.historyDetailsSeparatorCheckTop;
      View historyDetailsSeparatorCheckTop = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsSeparatorCheckTop == null) {
        break missingId;
      }

      id = R.id.historyDetailsContainerShowCheckFrameLayout;
      FrameLayout historyDetailsContainerShowCheckFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsContainerShowCheckFrameLayout == null) {
        break missingId;
      }

      id = R.id.historyDetailsSeparatorCheckBottom;
      View historyDetailsSeparatorCheckBottom = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsSeparatorCheckBottom == null) {
        break missingId;
      }

      id = R.id.historyDetailsToPayConstraintLayout;
      ConstraintLayout historyDetailsToPayConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsToPayConstraintLayout == null) {
        break missingId;
      }

      id = R.id.historyDetailsUsedToPayTextView;
      TextView historyDetailsUsedToPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsUsedToPayTextView == null) {
        break missingId;
      }

      id = R.id.historyDetailsSeparatorPaymentMethod;
      View historyDetailsSeparatorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsSeparatorPaymentMethod == null) {
        break missingId;
      }

      id = R.id.historyDetailsPaymentTypeConstraintLayout;
      ConstraintLayout historyDetailsPaymentTypeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsPaymentTypeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.historyDetailsPaymentTypeInfo;
      ImageView historyDetailsPaymentTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsPaymentTypeInfo == null) {
        break missingId;
      }

      id = R.id.historyDetailsTitlePaymentTypeTextView;
      TextView historyDetailsTitlePaymentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsTitlePaymentTypeTextView == null) {
        break missingId;
      }

      id = R.id.historyDetailsTitlePaymentTypeCardNameTextView;
      TextView historyDetailsTitlePaymentTypeCardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsTitlePaymentTypeCardNameTextView == null) {
        break missingId;
      }

      id = R.id.historyDetailsBottomSeparatorPaymentMethod;
      View historyDetailsBottomSeparatorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsBottomSeparatorPaymentMethod == null) {
        break missingId;
      }

      id = R.id.historyDetailsSeparatorOrderComment;
      View historyDetailsSeparatorOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsSeparatorOrderComment == null) {
        break missingId;
      }

      id = R.id.historyDetailsOrderComment;
      TextView historyDetailsOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsOrderComment == null) {
        break missingId;
      }

      id = R.id.tvButtonHistoryReceipt;
      TextView tvButtonHistoryReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonHistoryReceipt == null) {
        break missingId;
      }

      id = R.id.historyDetailsRepeatRouteTextView;
      TextView historyDetailsRepeatRouteTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsRepeatRouteTextView == null) {
        break missingId;
      }

      id = R.id.historyDetailsReversRouteTextView;
      TextView historyDetailsReversRouteTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsReversRouteTextView == null) {
        break missingId;
      }

      id = R.id.historyDetailsDeleteOrderTextView;
      TextView historyDetailsDeleteOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsDeleteOrderTextView == null) {
        break missingId;
      }

      // Every field passed here is non-null, because each lookup above was checked.
      return new HistoryDetailsBinding((LinearLayout) rootView, historyDetailsMapsFrameLayout, historyDetailsTimeAndDateTextView, historyDetailsContainerListAddressFrameLayout, historyDetailsSeparatorCheckTop, historyDetailsContainerShowCheckFrameLayout, historyDetailsSeparatorCheckBottom, historyDetailsToPayConstraintLayout, historyDetailsUsedToPayTextView, historyDetailsSeparatorPaymentMethod, historyDetailsPaymentTypeConstraintLayout, historyDetailsPaymentTypeInfo, historyDetailsTitlePaymentTypeTextView, historyDetailsTitlePaymentTypeCardNameTextView, historyDetailsBottomSeparatorPaymentMethod, historyDetailsSeparatorOrderComment, historyDetailsOrderComment, tvButtonHistoryReceipt, historyDetailsRepeatRouteTextView, historyDetailsReversRouteTextView, historyDetailsDeleteOrderTextView);
    }
    // The message carries the full resource name (package:id/entry), which names the child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as an unchecked exception, not later when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
