/*
 * Turns Animator events into one no-argument callback, with the events picked by mode. Mode 0
 * fires it when the animation ends or is cancelled. Any other mode fires it on start and on each
 * repeat.
 */
package app.ui.animation

import android.animation.Animator

class AnimatorCallbackListener(val mode: Int, val callback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> callback()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> callback()
            else -> {}
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> callback()
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> callback()
        }
    }

}
