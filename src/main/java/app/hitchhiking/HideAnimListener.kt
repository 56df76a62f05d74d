package app.hitchhiking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listener of a view's hide animation: runs [action] when the animation ends; a click routed
 * through ClickHandler (kind 7) runs it at once.
 */
class HideAnimListener(@JvmField var action: (() -> Unit)? = null) : AnimatorListenerAdapter() {
    /**
     * A null action makes the animation's end do nothing. Since action is a var, it can be swapped
     * or cleared before the end.
     */
    override fun onAnimationEnd(animation: Animator) {
        action?.invoke()
    }
}
