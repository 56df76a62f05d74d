/*
 * Binds a ConstraintLayout-rooted ticket layout built from seven rows: comment, day, destination,
 * origin, price, tags and time. Each row has an image, a text and a plain View, and the comment
 * row also has an interaction image. bind is the entry point: it looks up each required child by
 * resource ID and stops at the first absent one. Otherwise it passes the found views to the
 * constructor, which keeps them in final fields, and getRoot later returns the root given to bind.
 * A layout missing any checked ID yields no binding; bind throws instead.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartebex.client.by7204.R;

public final class HitchhikingTicketBinding implements ViewBinding {
  /**
   * Set from bind's rootView argument after a cast, so it is the same object whose children were
   * searched.
   */
  public final ConstraintLayout rootView;

  public final ImageView commentImage;

  /**
   * The comment row is the only row with a second image; every other row has exactly one
   * ImageView, one TextView and one View.
   */
  public final ImageView commentInteractionImage;

  public final TextView commentText;

  public final View commentView;

  public final ImageView dayImage;

  public final TextView dayText;

  public final View dayView;

  public final ImageView destinationImage;

  public final TextView destinationText;

  public final View destinationView;

  public final ImageView originImage;

  public final TextView originText;

  public final View originView;

  public final ImageView priceImage;

  public final TextView priceText;

  public final View priceView;

  public final ImageView tagsImage;

  public final TextView tagsText;

  public final View tagsView;

  public final ImageView timeImage;

  public final TextView timeText;

  public final View timeView;

  /**
   * Takes the root and then the 22 row views in field order. It does no lookups or checks, so a
   * caller using it directly must supply views it has already found.
   */
  public HitchhikingTicketBinding(ConstraintLayout rootView, ImageView commentImage,
      ImageView commentInteractionImage, TextView commentText, View commentView, ImageView dayImage,
      TextView dayText, View dayView, ImageView destinationImage, TextView destinationText,
      View destinationView, ImageView originImage, TextView originText, View originView,
      ImageView priceImage, TextView priceText, View priceView, ImageView tagsImage,
      TextView tagsText, View tagsView, ImageView timeImage, TextView timeText, View timeView) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.commentInteractionImage = commentInteractionImage;
    this.commentText = commentText;
    this.commentView = commentView;
    this.dayImage = dayImage;
    this.dayText = dayText;
    this.dayView = dayView;
    this.destinationImage = destinationImage;
    this.destinationText = destinationText;
    this.destinationView = destinationView;
    this.originImage = originImage;
    this.originText = originText;
    this.originView = originView;
    this.priceImage = priceImage;
    this.priceText = priceText;
    this.priceView = priceView;
    this.tagsImage = tagsImage;
    this.tagsText = tagsText;
    this.tagsView = tagsView;
    this.timeImage = timeImage;
    this.timeText = timeText;
    this.timeView = timeView;
  }

  /**
   * Throws NullPointerException naming the first missing view's resource. Throws
   * ClassCastException if rootView is not a ConstraintLayout, but that cast runs only after all
   * lookups succeed, so a missing ID is always reported first.
   */
  public static HitchhikingTicketBinding bind(View rootView) {
    // Reassigned before every lookup, so that after a break out of the block it still holds the ID
    // that failed.
    int id;
    // Each break missingId skips the return and lands on the error path after the block. Leaving
    // the block any other way is impossible because the block ends in a return.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the earliest in this sequence is named. For example, with both the comment image and
      // the time view missing, the message names the comment image ID.
      id = R.id.fragmentHitchhikingTicketCommentImageView;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketCommentInteractionImageView;
      ImageView commentInteractionImage = ViewBindings.findChildViewById(rootView, id);
      if (commentInteractionImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketCommentTextView;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketCommentView;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketDayImageView;
      ImageView dayImage = ViewBindings.findChildViewById(rootView, id);
      if (dayImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketDayTextView;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketDayView;
      View dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketDestinationImageView;
      ImageView destinationImage = ViewBindings.findChildViewById(rootView, id);
      if (destinationImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketDestinationTextView;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketDestinationView;
      View destinationView = ViewBindings.findChildViewById(rootView, id);
      if (destinationView == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketOriginImageView;
      ImageView originImage = ViewBindings.findChildViewById(rootView, id);
      if (originImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketOriginTextView;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketOriginView;
      View originView = ViewBindings.findChildViewById(rootView, id);
      if (originView == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketPriceImageView;
      ImageView priceImage = ViewBindings.findChildViewById(rootView, id);
      if (priceImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketPriceTextView;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketPriceView;
      View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketTagsImageView;
      ImageView tagsImage = ViewBindings.findChildViewById(rootView, id);
      if (tagsImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketTagsTextView;
      TextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketTagsView;
      View tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketTimeImageView;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketTimeTextView;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.fragmentHitchhikingTicketTimeView;
      View timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // These six IDs are required in the same way as the rows above: if any one is absent, bind
      // throws.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is why the root is cast here
      // and not at the start.
      return new HitchhikingTicketBinding((ConstraintLayout) rootView, commentImage,
          commentInteractionImage, commentText, commentView, dayImage, dayText, dayView,
          destinationImage, destinationText, destinationView, originImage, originText, originView,
          priceImage, priceText, priceView, tagsImage, tagsText, tagsView, timeImage, timeText,
          timeView);
    }
    // Converts the failing numeric ID back to its resource name for the message. For example, a
    // missing time text view gives a message ending in id/fragmentHitchhikingTicketTimeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException even though nothing was dereferenced, so code
    // handling a layout without these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the ConstraintLayout stored by the constructor; for an instance made by bind, that is
   * the view that was searched.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
