/*
 * Binds one message row's root layout and its two text views into a MessageItemBinding.
 * Construction fails with the resource name of the first view it cannot find.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gartebex.client.by7204.R;

import app.binding.MessageItemBinding;

public final class MessageInViewHolder2 extends RecyclerView.ViewHolder {
    public final MessageItemBinding binding;

    public MessageInViewHolder2(View itemView) {
        super(itemView);
        // id starts at the first view's id, so if that lookup fails the exception names
        // message_in_add_text and the second view is never checked.
        int id = R.id.message_in_add_text;
        TextView addText = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_in_add_text);
        if (addText != null) {
            int textId = R.id.message_in_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.message_in_text);
            if (textView != null) {
                this.binding = new MessageItemBinding((ConstraintLayout) itemView, addText, textView, 7);
                return;
            }
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
