/*
 * Applies one visibility or animation step to the parts of a map pin view, chosen by action, so
 * each step can be posted as a Runnable. Steps 2, 6 and 7 touch several parts at once, while the
 * others show or hide a single view.
 */
package app.ui.callbacks

import com.gartebex.ui.customView.MapPinView
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.show

class MapPinAnimator(val pinView: MapPinView, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> pinView.smallPinView.setInvisibleOrGone((true))
            1 -> pinView.largePinView.setInvisibleOrGone((true))
            // Shows the animation view and restarts it from its first frame. It hides the pin
            // images, subtitle and caption, leaving only the status view and small pin image
            // shown.
            2 -> {
                pinView.animationView.cancelAnimation()
                pinView.animationView.show()
                pinView.animationView.frame = 0
                pinView.animationView.playAnimation()

                pinView.largePinImage.value.setInvisibleOrGone((true))
                pinView.smallPinView.setInvisibleOrGone((true))
                pinView.largePinView.setInvisibleOrGone((true))
                pinView.subtitleView.setInvisibleOrGone((true))
                pinView.captionView.setInvisibleOrGone((true))

                pinView.statusView.show()
                pinView.smallPinImage.value.show()
            }
            3 -> pinView.subtitleView.show()
            4 -> pinView.smallPinView.setInvisibleOrGone((true))
            5 -> pinView.largePinView.setInvisibleOrGone((true))
            // Stops the animation and shows the large pin image; this step hides no view.
            6 -> {
                pinView.animationView.cancelAnimation()
                pinView.largePinImage.value.show()
            }
            7 -> {
                pinView.animationView.setInvisibleOrGone(true)
                pinView.smallPinView.setInvisibleOrGone(true)
                // The small pin, large pin and subtitle are also scaled to zero on both axes, not
                // just hidden.
                pinView.smallPinView.scaleX = 0f
                pinView.smallPinView.scaleY = 0f
                pinView.largePinView.setInvisibleOrGone(true)
                pinView.largePinView.scaleX = 0f
                pinView.largePinView.scaleY = 0f
                pinView.subtitleView.setInvisibleOrGone((true))
                pinView.subtitleView.scaleX = 0f
                pinView.subtitleView.scaleY = 0f

                pinView.smallPinImage.value.setInvisibleOrGone((true))
                pinView.statusView.setInvisibleOrGone((true))
            }
            8 -> pinView.subtitleView.setInvisibleOrGone((true))
            9 -> pinView.largePinView.show()
            else -> pinView.captionView.show()
        }
    }
}
