/*
 * Drives the fixed-price dialog scene. When its transition starts, the current cost, step and
 * currency sign are pushed to the view and the presenter's reattaching flag is set. When the
 * transition ends, the dialog's four image buttons receive their click handlers. Dismiss and the
 * polygon use OrderProcessingActions through setOnClick, while minus and plus use
 * OrderProcessingButtonListener instances.
 */
package app.orderprocessing.state

import android.widget.ImageView
import androidx.transition.Transition
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment

class PriceDialogSceneTransitionListener (
        private val fragment: OrderProcessingFragment
) : Transition.TransitionListener
{
    override fun onTransitionStart(transition: Transition) {
        fragment.presenter.apply {
            val currencySymbol = orderPreferences.getCurrencySign()
            val info = orderInfo
            val step = info?.costChangeStep

            // The cost is shown only when both orderInfo and costChangeStep are present, but
            // reattaching is set either way.
            if (info != null && step != null) {
                viewState.showCost(info.cost, step, currencySymbol)
            }

            reattaching = true
        }
    }

    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        val priceDialogContainer = fragment.fixPriceDialogScene.sceneRoot

        // Each lookup is null-checked, so a layout without one of these views simply leaves that
        // button unbound.
        priceDialogContainer.findViewById<ImageView>(R.id.orderStatusPriceDismissImageView)?.setOnClick(
                OrderProcessingActions.Dismiss(fragment)
        )

        priceDialogContainer.findViewById<ImageView>(R.id.orderStatusPricePolygonImageView)?.setOnClick(
                OrderProcessingActions.HidePrice(fragment)
        )

        priceDialogContainer.findViewById<ImageView>(R.id.orderStatusMinusPriceImageView)?.let { image ->
            image.setOnClickListener(
                    OrderProcessingButtonListener.DecreasePriceByStep(fragment)
            )
        }

        priceDialogContainer.findViewById<ImageView>(R.id.orderStatusPlusPriceImageView)?.let { image ->
            image.setOnClickListener(
                    OrderProcessingButtonListener.IncreasePriceByStep(fragment)
            )
        }
    }
}
