/*
 * Binds the fixed-price icon in the fixed-price button scene to the ShowPriceDialog action once a
 * scene transition ends. The start, cancel, pause and resume callbacks do nothing.
 */
package app.orderprocessing.state

import android.view.View
import androidx.transition.Transition
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment

class FixPriceSceneTransitionListener(
        private val fragment: OrderProcessingFragment
) : Transition.TransitionListener
{
    override fun onTransitionStart(transition: Transition) {  }
    override fun onTransitionCancel(transition: Transition) {  }
    override fun onTransitionPause(transition: Transition) {  }
    override fun onTransitionResume(transition: Transition) {  }

    override fun onTransitionEnd(transition: Transition) {
        // The icon is looked up in the scene root each time a transition ends, so the action is
        // bound to whatever view that scene currently holds.
        val buttonsContainer = fragment.fixPriceButtonScene.sceneRoot

        buttonsContainer.findViewById<View>(R.id.orderStatusFixedPriceImageView).setOnClick(
                OrderProcessingActions.ShowPriceDialog(fragment)
        )
    }
}
