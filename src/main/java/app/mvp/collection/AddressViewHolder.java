/*
 * Wraps an address row view for a RecyclerView, adding no state.
 */
package app.mvp.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public AddressViewHolder(View view) {
        super(view);
    }
}
