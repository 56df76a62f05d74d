/*
 * Asks the fragment's presenter for more history when scrolling stops near the end of the list.
 */
package app.history.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ui.main.history.HistoryFragment

class HistoryScrollListener(val fragment: HistoryFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The RecyclerView must use a LinearLayoutManager or this cast throws.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            // Fires when the last visible position is one of the final two items; e.g. with 20
            // items, positions 18 and 19 trigger a load.
            if (lastPosition > totalItemCount - 3) {
                fragment.presenter.loadHistory()
            }
        }
    }
}
