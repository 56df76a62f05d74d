/*
 * Runnable that clears a TariffRecycler's estimates and then smoothly scrolls it to the index its
 * TariffSelectionAdapter marks as selected; both kind branches do the same steps.
 */
package app.orderCreation.listeners;

import app.tariffs.TariffSelectionAdapter;
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler;

public final class TariffRecyclerScrollRunnable implements Runnable {

    public final TariffRecycler recycler;
    public final int kind;



    public TariffRecyclerScrollRunnable(TariffRecycler recycler, int kind){
        this.kind = kind;
        this.recycler = recycler;
    }

    @Override
    public void run(){
        switch (this.kind) {
            default: {
                final TariffRecycler recycler = this.recycler;

                // Estimates are cleared before the selected index is read and the scroll starts.
                recycler.clearEstimates();

                // The adapter cast sits outside the try, so a null adapter or one of another type
                // throws from run. Only failures of the scroll call itself are swallowed.
                final int position = ((TariffSelectionAdapter) recycler.getAdapter()).getSelectedIndex();
                try {
                    recycler.smoothScrollToPosition(position);
                }
                catch (final Exception ignored) {}
                break;
            }
            case 0: {
                final TariffRecycler recycler2 = this.recycler;

                recycler2.clearEstimates();
                final int position2 = ((TariffSelectionAdapter) recycler2.getAdapter()).getSelectedIndex();
                try {
                    recycler2.smoothScrollToPosition(position2);
                }
                catch (final Exception ignored2) {}
                break;
            }
        }
    }
}
