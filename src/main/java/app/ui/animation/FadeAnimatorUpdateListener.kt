/*
 * Copies a ValueAnimator's progress onto a view on every frame. Mode 0 uses the animated value as
 * translationY and raises alpha with elapsed play time, so 150 ms gives 0.5 and 300 ms gives 1.
 * Every other mode sets alpha straight from the animated value.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View

class FadeAnimatorUpdateListener(val view: View, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                val value = valueAnimator.animatedValue as Float
                val alphaValue = valueAnimator.currentPlayTime.toFloat() / 300
                view.translationY = value
                view.alpha = alphaValue
            }
            1 -> {
                val alphaValue = valueAnimator.animatedValue as Float
                view.alpha = alphaValue
            }
            else -> {
                val alphaValue = valueAnimator.animatedValue as Float
                view.alpha = alphaValue
            }
        }
    }
}
