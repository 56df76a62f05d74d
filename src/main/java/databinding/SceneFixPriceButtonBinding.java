package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of the included scene_fix_price_button: its fixed price image.
 */
public final class SceneFixPriceButtonBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, since bind casts to it.
   */
  private final FrameLayout rootView;

  public final ImageView orderStatusFixedPriceImageView;

  /**
   * There is no inflate here, so this binding is only built by bind over a view that already
   * exists.
   */
  public SceneFixPriceButtonBinding(FrameLayout rootView, ImageView orderStatusFixedPriceImageView) {
    this.rootView = rootView;
    this.orderStatusFixedPriceImageView = orderStatusFixedPriceImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static SceneFixPriceButtonBinding bind(View rootView) {
    int id;
    // The single lookup breaks to the throw with id set when the image is absent.
    missingId: {
      id = R.id.orderStatusFixedPriceImageView;
      ImageView orderStatusFixedPriceImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusFixedPriceImageView == null) {
        break missingId;
      }

      return new SceneFixPriceButtonBinding((FrameLayout) rootView, orderStatusFixedPriceImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
