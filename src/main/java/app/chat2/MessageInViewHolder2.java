package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gartebex.client.by7204.R;

import org.osmdroid.util.d;

/**
 * Checks that both text views exist, but the binding keeps only the main text view.
 */
public final class MessageInViewHolder2 extends RecyclerView.ViewHolder {
    public final d binding;

    public MessageInViewHolder2(View itemView) {
        super(itemView);
        int id = R.id.message_in_add_text;
        // The add-text view is only checked for presence; it is not stored.
        if (((TextView) ViewBindings.findChildViewById(itemView, R.id.message_in_add_text)) != null) {
            int textId = R.id.message_in_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_in_text);
            if (textView != null) {
                this.binding = new d((ConstraintLayout) itemView, textView, 7, false);
                return;
            }
            // Switches the reported ID to the main text view, which is the one missing.
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
