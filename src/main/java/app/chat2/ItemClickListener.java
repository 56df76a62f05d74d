/*
 * Click listener fixed to one list position. Each click fetches the target's current callback and
 * invokes it with that position, boxed as an Integer.
 */
package app.chat2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickHandler target;
    public final int position;

    public ItemClickListener(ItemClickHandler target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.target.getCallback().invoke(Integer.valueOf(this.position));
    }
}
