package u

import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils

// The shortened names under which the bonus history screen uses the MPAndroidChart stand-in's
// utilities.

/** A point (an offset) with both coordinates at the given value. */
fun d(value: Int): MPPointF = MPPointF(value.toFloat(), value.toFloat())

/**
 * The number is widened to Double for the call to Utils.
 */
object h_2 {
    /** The number rounded to its first significant digit. */
    fun e(number: Float): Float = Utils.roundToNextSignificant(number.toDouble())
}
