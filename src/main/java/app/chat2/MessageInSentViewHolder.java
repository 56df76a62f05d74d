/*
 * Holds one message row. The constructor looks up the row's two required text views and wraps the
 * root layout and both views in a MessageItemBinding, or throws an exception that names whichever
 * view is missing.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.MessageItemBinding;

import com.gartebex.client.by7204.R;

public final class MessageInSentViewHolder extends RecyclerView.ViewHolder {
    public final MessageItemBinding binding;

    public MessageInSentViewHolder(View itemView) {
        super(itemView);
        int id = R.id.message_in_sent_add_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_in_sent_add_text);
        if (textView != null) {
            int textId = R.id.message_in_sent_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_in_sent_text);
            if (textView2 != null) {
                // The cast assumes the row's root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                this.binding = new MessageItemBinding((ConstraintLayout) itemView, textView, textView2, 2);
                return;
            }
            // This is reached only when the first view exists but the second does not, so the
            // message names the second id.
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
