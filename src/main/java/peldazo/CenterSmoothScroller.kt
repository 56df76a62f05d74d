package peldazo

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller of the tariff carousel (CenterItemZoomHorizontalLinearLayoutManager): it stops
 * with the target item's center on the list's center.
 */
class CenterSmoothScroller(context: Context?, layoutManager: LinearLayoutManager) : LinearSmoothScroller(context) {

    /**
     * The distance between the two centres. For example, a box of 0–1000 and a view of 100–300
     * give 500 − 200 = 300.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
