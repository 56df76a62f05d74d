/*
 * Passes each animation frame to one of four update routines, chosen by the integer tag fixed at
 * construction. The tag also decides what type the stored target is cast to, so a tag paired with
 * the wrong kind of object throws ClassCastException on the first frame. Tags 0 and 1 hand the
 * whole animator to helper functions. Tag 2 sends the animated float to a map handle's delegate.
 * Any other tag scales a card view.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.os.RemoteException
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import app.filter.DriversTicketViewHolder
import maps.MapServiceHandle

// Forwards animation updates to the target [b]; [a] selects how the target is updated.
class b(
    val b: Any,
    val a: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs on every frame, so each branch repeats its cast and lookup per frame instead of caching
     * them.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (a) {
            0 -> MaterialMainContainerBackHelper.a(
                b as ClippableRoundedCornerLayout, animator,
            )

            1 -> DrawerLayoutUtils.a(
                b as DrawerLayout, animator,
            )

            2 -> {
                val floatValue = animator.animatedValue as Float
                val circleHandle = b as MapServiceHandle
                try {
                    val iStrictMode = circleHandle.delegate
                    // RemoteException is checked, so it is rethrown wrapped as the unchecked
                    // RuntimeRemoteException, which can pass through this listener's signature.
                    iStrictMode.setFloatValue(floatValue)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            else -> {
                val pulseHandle = b as DriversTicketViewHolder
                val view: View? = pulseHandle.cardView
                // When the card view is null the frame is skipped silently and the animator keeps
                // running.
                if (view != null) {
                    // The animator must produce Float values; the same value is written to both
                    // axes, so 0.5 halves the width and height together.
                    val scale = animator.animatedValue as Float
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
        }
    }
}
