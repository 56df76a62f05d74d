package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gartebex.client.by7204.R;

/**
 * Binding of fragment_order_prolongation: the route addresses, prolongation times list and the delete route button.
 */
public final class OrderProlongationBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's root must be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView firstAddressTextView;

  public final View secondAddressFrameView;

  public final TextView secondAddressNumberTextView;

  public final TextView secondAddressTextView;

  public final RecyclerView recyclerView;

  public final Button deleteRouteButton;

  public OrderProlongationBinding(FrameLayout rootView, TextView firstAddressTextView, View secondAddressFrameView, TextView secondAddressNumberTextView, TextView secondAddressTextView, RecyclerView recyclerView, Button deleteRouteButton) {
    this.rootView = rootView;
    this.firstAddressTextView = firstAddressTextView;
    this.secondAddressFrameView = secondAddressFrameView;
    this.secondAddressNumberTextView = secondAddressNumberTextView;
    this.secondAddressTextView = secondAddressTextView;
    this.recyclerView = recyclerView;
    this.deleteRouteButton = deleteRouteButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderProlongationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_prolongation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a failed bind can leave it in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and fails with the resource name of the
   * first one not found.
   */
  public static OrderProlongationBinding bind(View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id naming the first missing child. Later
    // ones are not checked.
    missingId: {
      id = R.id.firstAddressTextView;
      TextView firstAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAddressTextView == null) {
        break missingId;
      }

      id = R.id.secondAddressFrameView;
      View secondAddressFrameView = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressFrameView == null) {
        break missingId;
      }

      id = R.id.secondAddressNumberTextView;
      TextView secondAddressNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressNumberTextView == null) {
        break missingId;
      }

      id = R.id.secondAddressTextView;
      TextView secondAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This is the ID named recyclerView in R.id. Another child with the same ID deeper in the
      // tree could be found instead if it comes first.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.deleteRouteButton;
      Button deleteRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteRouteButton == null) {
        break missingId;
      }

      return new OrderProlongationBinding((FrameLayout) rootView, firstAddressTextView, secondAddressFrameView, secondAddressNumberTextView, secondAddressTextView, recyclerView, deleteRouteButton);
    }
    // The full resource name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
