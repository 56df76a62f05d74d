package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of tariff_description: the tariff description sheet of PeldaZoView, its list and the overlay behind it.
 */
public final class TariffDescriptionBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final View overlay;

  public final LinearLayout sheet;

  public final RecyclerView recycler;

  public TariffDescriptionBinding(CoordinatorLayout rootView, View overlay, LinearLayout sheet, RecyclerView recycler) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.sheet = sheet;
    this.recycler = recycler;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static TariffDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent still sets the root's layout params. The root
    // is then added by hand only when asked, and parent is read only in that case.
    View root = inflater.inflate(R.layout.tariff_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static TariffDescriptionBinding bind(View rootView) {
    int id;
    // The block is left at the first missing view, with id still set to that view's id for the
    // message. The return inside it is reached only when all three views were found.
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new TariffDescriptionBinding((CoordinatorLayout) rootView, overlay, sheet, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
