/*
 * Listens for the end and start of animations, and the case id decides what happens. Case 0 chains
 * a progress-view scale-in after a card animation. Case 1 clears an item's click listener when its
 * animation starts. Any other id advances a SwitchButton's animation state when an animation ends
 * and redraws the button.
 */
package app.dispatch

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartebex.client.by7204.R
import com.gartebex.ui.common.SwitchButton

class SwitchAnimatorListener(@JvmField val target: Any?, @JvmField val caseId: Int) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    /**
     * For case 0, this starts a 150 ms animation from 0 to 1. CardScaleAnimatorListener handles it
     * with id 2, which scales the item's progress view. Case 1 does nothing when its animation
     * ends.
     */
    override fun onAnimationEnd(animator: Animator) {
        if (caseId == 0) {
            // Scale the progress view in once the card animation has finished.
            val holder = target as AnimatedViewHolder
            val progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            progressAnimator.duration = 150L
            progressAnimator.addUpdateListener(CardScaleAnimatorListener(holder, 2))
            progressAnimator.start()
        } else if (caseId != 1) {
            val switchButton = target as SwitchButton
            // An already active button is left alone. Both the settling and toggling states fall
            // back to state 0 and call notifyStateChanged. Toggling also flips checked before it
            // notifies, while resetting falls back to 0 without notifying.
            if (switchButton.animationState != switchButton.stateActive) {
                if (switchButton.animationState == switchButton.stateStarting) {
                    // The starting state moves to active with a line color of 0 and the full
                    // button radius, and it does not notify listeners.
                    switchButton.animationState = switchButton.stateActive
                    val switchButtonPresenter = switchButton.drawState
                    switchButtonPresenter?.lineColor = 0
                    switchButtonPresenter?.radius = switchButton.buttonRadius
                    switchButton.postInvalidate()
                } else if (switchButton.animationState == switchButton.stateResetting) {
                    switchButton.animationState = 0
                    switchButton.postInvalidate()
                } else if (switchButton.animationState == switchButton.stateSettling) {
                    switchButton.animationState = 0
                    switchButton.postInvalidate()
                    switchButton.notifyStateChanged()
                } else if (switchButton.animationState == switchButton.stateToggling) {
                    switchButton.checked = !switchButton.checked
                    switchButton.animationState = 0
                    switchButton.postInvalidate()
                    switchButton.notifyStateChanged()
                }
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        when (caseId) {
            0 -> {
            }

            // When a case 1 animation starts, the click listener on the ticket's layout is
            // removed. Nothing in this listener puts it back.
            1 -> {
                (target as AnimatedViewHolder).itemView.findViewById<ConstraintLayout>(R.id.itemMyOrdersTicketConstraintLayout)?.setOnClickListener(null)
            }

            else -> {
            }
        }
    }
}
