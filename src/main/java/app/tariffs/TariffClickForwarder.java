/*
 * Relays onSameTariffClicked calls, with the clicked position, to the listener currently stored on
 * the TariffRecycler, and does nothing when none is set.
 */
package app.tariffs;

import com.gartebex.ui.customView.tariffsRecycler.SameTariffClickedListener;
import com.gartebex.ui.customView.tariffsRecycler.TariffClickListener;
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler;

public final class TariffClickForwarder implements TariffClickListener, SameTariffClickedListener {
    public final TariffRecycler recycler;

    public TariffClickForwarder(TariffRecycler tariffRecycler) {
        this.recycler = tariffRecycler;
    }

    @Override
    public void onSameTariffClicked(int position) {
        // The listener is read on each call, so a listener set on the recycler later is still
        // reached.
        SameTariffClickedListener listener = recycler.sameTariffListener;
        if (listener != null) {
            listener.onSameTariffClicked(position);
        }
    }
}
