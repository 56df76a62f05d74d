/*
 * Looks up a message row's two text views and keeps them, with the root layout, in a
 * MessageItemBinding. It throws instead if either view is absent.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.MessageItemBinding;

import com.gartebex.client.by7204.R;

public final class MessageOutViewHolder extends RecyclerView.ViewHolder {
    public final MessageItemBinding binding;

    public MessageOutViewHolder(View itemView) {
        super(itemView);
        int id = R.id.message_out_add_text;
        // Both lookups search the item view's descendants by id, so the views must already be
        // inside itemView when the holder is created.
        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_out_add_text);
        if (textView != null) {
            int textId = R.id.message_out_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_out_text);
            if (textView2 != null) {
                this.binding = new MessageItemBinding((ConstraintLayout) itemView, textView, textView2, 3);
                return;
            }
            // The second view is missing, so the error reports its id.
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
