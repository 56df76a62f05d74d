/*
 * Runs a deferred step for PeldaZoView, picked by the action number. 0 hides the view. 1 jumps the
 * list to the pending index and then posts the final step 200 ms later. That final step shows the
 * view, expands the bottom sheet, fades the overlay in and smooth-scrolls to the same index.
 */
package app.peldazo

import app.ui.animation.setInvisibleOrGone
import app.ui.animation.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartebex.ui.customView.peldaZo.PeldaZoView

class PeldaZoTask(private val view: PeldaZoView, private val action: Int):
    Runnable {

    override fun run() {
        when (action) {
            0 -> {
                view.setInvisibleOrGone(true)
            }
            1 -> {
                view.pendingIndex?.let {
                    view.binding.recycler.scrollToPosition(it.toInt())
                }
                // The delay lets the instant jump settle before the sheet opens and the smooth
                // scroll starts.
                view.postDelayed(PeldaZoTask(view, 2), 200)
            }
            else -> {
                view.show()
                view.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.animateOverlayAlpha(1.0f)

                view.pendingIndex?.let {
                    view.binding.recycler.smoothScrollToPosition(it.toInt())
                }
            }
        }
    }
}
