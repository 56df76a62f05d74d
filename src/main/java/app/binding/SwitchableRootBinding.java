/*
 * Wraps a ConstraintLayout root and an int variant fixed at construction; variant is stored
 * without any range check and does not change what getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  public SwitchableRootBinding(ConstraintLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    // Every variant shares the same root view.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
