package peldazo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ui.customView.peldaZo.PeldaZoView

/**
 * When the description cards come to rest, the card in the centre becomes the sheet's selected
 * index.
 */
class PagerScrollListener(private val view: PeldaZoView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Acts only at rest, so the selection does not step through every card passed during a
        // fling.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = manager.findFirstCompletelyVisibleItemPosition()
        // When no card is fully visible, the previous selection stays.
        if (position != RecyclerView.NO_POSITION) view.selectedIndex = position
    }
}
