/*
 * A smooth scroller that spends 100 / densityDpi milliseconds per pixel, for example 0.25 at 400
 * dpi, which is four times LinearSmoothScroller's default of 25.
 */
package app.presenter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    private val speed = 100f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = speed / displayMetrics.densityDpi

}
