package app.ui.rating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header row with no bound data; holds only the view.
 */
public final class FeedbackHeaderViewHolder extends RecyclerView.ViewHolder {

    public FeedbackHeaderViewHolder(View view) {
        super(view);
    }
}
