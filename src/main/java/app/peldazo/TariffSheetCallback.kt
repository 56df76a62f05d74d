/*
 * Keeps the PeldaZoView bottom sheet either fully expanded or hidden. Sliding is ignored. A
 * collapsed or half-expanded sheet is pushed straight to hidden. The overlay fades to transparent
 * in the collapsed, hidden and half-expanded states.
 */
package app.peldazo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartebex.ui.customView.peldaZo.PeldaZoView

class TariffSheetCallback(private val view: PeldaZoView)
    : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                view.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                view.animateOverlayAlpha(0.0f)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                view.animateOverlayAlpha(0.0f)
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                view.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                view.animateOverlayAlpha(0.0f)
            }
        }
    }
}
