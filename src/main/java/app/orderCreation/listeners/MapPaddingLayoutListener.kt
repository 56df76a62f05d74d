/*
 * Recomputes the map padding once the card layout has a size. The height of the card plus the
 * content layout becomes the padding. When it differs from the fragment's counter, it is converted
 * to dp plus 8 and pushed to the presenter. After that, the first attach moves to the current
 * location and the route is redrawn.
 */
package app.orderCreation.listeners

import android.view.ViewTreeObserver

import app.ui.animation.pxToDp

import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment

class MapPaddingLayoutListener(
    private val fragment: OneScreenOrderCreationFragment,
    private val forceUpdate: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val containedBinding = fragment.binding
        if (containedBinding != null) {
            val view = containedBinding.cardLayout
            // The listener removes itself before working, so each registration runs one time only.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val padding = view.height + (fragment.binding?.contentLayout?.height ?: 0)
            // An unchanged padding skips all presenter work, including the route redraw.
            if (fragment.counter != padding) {
                fragment.counter = padding
                val presenter = fragment.presenter
                val zoom = pxToDp(fragment.resources, padding) + 8f
                // Zoom only grows unless forceUpdate is set, so a shrinking card keeps the larger
                // padding.
                if (presenter.zoom < zoom || forceUpdate) {
                    presenter.zoom = zoom
                    val viewState = presenter.viewState
                    // Centre padding is half the zoom value.
                    viewState.setYCentrePaddingByDp(presenter.zoom / 2)
                    viewState.setDefaultZoom(presenter.zoom)
                }
                val presenter1 = fragment.presenter
                if (presenter1.isFirstAttach) {
                    presenter1.isFirstAttach = false
                    presenter1.moveToCurrentLocation()
                }
                with(presenter1) { updateRoute(routePoints, destinationMarkers) }
            }
        }
    }
}
