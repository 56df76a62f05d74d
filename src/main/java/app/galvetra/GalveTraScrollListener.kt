/*
 * Loads the next page of transaction history when the list is scrolled to its end, using a
 * two-step check on a class-level flag of GalveTraFragment.
 */
package app.galvetra

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment

class GalveTraScrollListener(
    private val fragment: GalveTraFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val pos = layoutManager.findLastVisibleItemPosition()
        val numItems = layoutManager.itemCount
        // Seeing the second-to-last item arms the flag, and reaching the last item while armed
        // disarms it and fires one request from lastUpdateTime. With 20 items, position 18 arms
        // and position 19 loads once; staying at 19 loads nothing more.
        if (pos == numItems - 2) {
            GalveTraFragment.isDataLoaded = true
        }
        if (GalveTraFragment.isDataLoaded && pos == numItems - 1) {
            GalveTraFragment.isDataLoaded = false
            with(fragment.presenter) {
                subscribeSingle(
                    bonusInteractor.getLoyaltyProgramTransactions(lastUpdateTime),
                    GalveTraResultHandler(
                        this,
                        GalveTraResultHandler.HANDLE_SUCCESS
                    ),
                    GalveTraResultHandler(
                        this,
                        GalveTraResultHandler.HANDLE_FAIL
                    )
                )
            }
        }
    }
}
