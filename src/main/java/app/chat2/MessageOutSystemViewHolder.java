/*
 * Holds one message row. Both text views must be present under the item view; they are wrapped
 * with the root layout in a MessageItemBinding, and otherwise construction stops with a
 * NullPointerException.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.MessageItemBinding;

import com.gartebex.client.by7204.R;

public final class MessageOutSystemViewHolder extends RecyclerView.ViewHolder {
    public final MessageItemBinding binding;

    public MessageOutSystemViewHolder(View itemView) {
        super(itemView);
        int id = R.id.message_out_system_add_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_out_system_add_text);
        if (textView != null) {
            int textId = R.id.message_out_system_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_out_system_text);
            if (textView2 != null) {
                this.binding = new MessageItemBinding((ConstraintLayout) itemView, textView, textView2, 4);
                return;
            }
            id = textId;
        }
        // For example, a row that lacks message_out_system_text passes the first check and has id
        // switched to the second view's id. The message then ends with that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
