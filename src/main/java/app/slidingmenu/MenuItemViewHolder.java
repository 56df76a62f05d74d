/*
 * Holds a menu row's view for a RecyclerView adapter, adding no fields or behaviour.
 */
package app.slidingmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public MenuItemViewHolder(View view) {
        super(view);
    }
}
