package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included view_separation_line: just its root line.
 */
public final class ViewSeparationLineBinding implements ViewBinding {
  private final View rootView;

  /**
   * Any View is accepted, including null, since nothing is checked here or in bind.
   */
  public ViewSeparationLineBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The line has no children to look up; the view itself is the root.
   */
  public static ViewSeparationLineBinding bind(View rootView) {
    // This always succeeds, whatever view is passed.
    return new ViewSeparationLineBinding(rootView);
  }
}
