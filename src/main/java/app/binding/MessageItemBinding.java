/*
 * Holds a ConstraintLayout root with a title and a subtitle TextView, and returns the root as the
 * binding's view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageItemBinding implements ViewBinding {

    /**
     * Stored as given but not read by getRoot.
     */
    public final int id;
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;

    public MessageItemBinding(ConstraintLayout rootView,
                              TextView titleTextView,
                              TextView subtitleTextView,
                              int id) {
        this.id = id;
        this.root = rootView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
