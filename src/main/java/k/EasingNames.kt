package k

import com.github.mikephil.charting.animation.Easing

// The shortened names under which the bonus history screen uses the MPAndroidChart stand-in's
// easings.
object b {
    /**
     * With Easing.Linear, the animation's progress follows elapsed time evenly, with no easing in
     * or out.
     */
    val a: Easing.EasingFunction = Easing.Linear
}
