/*
 * Holds a ConstraintLayout root, a title TextView and a nested HitchhikingTicketBinding, and
 * returns the root as the binding's view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHitchhikingTicketBinding implements ViewBinding {

    public final int variantId;
    public final ConstraintLayout root;

    public final TextView titleText;
    public final HitchhikingTicketBinding ticket;

    public FragmentHitchhikingTicketBinding(ConstraintLayout rootView,
                                            TextView titleTextView,
                                            HitchhikingTicketBinding ticketBinding,
                                            int variantId) {
        this.variantId = variantId;
        this.root = rootView;
        this.titleText = titleTextView;
        this.ticket = ticketBinding;
    }

    /**
     * Both branches return root, so variantId never changes the result.
     */
    @Override
    public final View getRoot() {
        switch (this.variantId) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
