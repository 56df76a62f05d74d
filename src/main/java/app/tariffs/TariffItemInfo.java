/*
 * Common base type for this package's RecyclerView item-animation holder info.
 */
package app.tariffs;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TariffItemInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
