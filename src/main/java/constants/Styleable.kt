package constants

import com.gartebex.client.by7204.R

/** The styleable attribute sets that the app's custom views read. */
object Styleable {
    /** PinView's: line colour, text size, box background, box count, spacing, in this order. */
    val pinView: IntArray = R.styleable.PinView
}
