/*
 * Bare RecyclerView holder for a suggestion row. It keeps only the row view and holds no state of
 * its own.
 */
package app.ui.rating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

    public SuggestionViewHolder(View view) {
        super(view);
    }
}
