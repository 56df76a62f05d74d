/*
 * RecyclerView holder that only keeps the given item view, with no fields or binding of its own.
 */
package app.geocoding.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public PlaceViewHolder(View view) {
        super(view);
    }
}
