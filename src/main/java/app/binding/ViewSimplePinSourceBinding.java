package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of view_simple_pin_source: the large and small pin images of the simple map pin.
 */
public final class ViewSimplePinSourceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView largePinImageView;

  public final ImageView smallPinImageView;

  /**
   * Only holds the views it is given; finding them in the layout is left to whoever constructs it.
   */
  public ViewSimplePinSourceBinding(FrameLayout rootView, ImageView largePinImageView, ImageView smallPinImageView) {
    this.rootView = rootView;
    this.largePinImageView = largePinImageView;
    this.smallPinImageView = smallPinImageView;
  }

  /**
   * Returns the FrameLayout itself, narrowing ViewBinding's View type, so callers need no cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
