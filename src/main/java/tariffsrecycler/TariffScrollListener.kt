package tariffsrecycler

import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

/**
 * When the tariff list comes to rest, the estimates of the cards now in sight are requested.
 */
class TariffScrollListener(private val recycler: TariffRecycler) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only on coming to rest, not when a drag or fling starts.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) recycler.requestEstimates()
    }
}
