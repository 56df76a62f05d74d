package app.orderCreation.listeners

import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Posted after a route text with arrows was set (kind 3: the one-screen order creation's status
 * line, kind 4: the order creation map's address line): a text wider than its view scrolls
 * along as a marquee, so the last address can be read.
 */
class TextArrowRunnable(
    private val textView: TextView,
    private val fragment: Fragment,
    private val position: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        // The layout is null until the view has been laid out, so there is nothing to measure yet.
        val layout = textView.layout ?: return
        if (layout.lineCount > 0 && layout.getLineWidth(0) > textView.width) {
            textView.isSingleLine = true
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            textView.marqueeRepeatLimit = -1
            // A marquee scrolls only while its view is selected, and a repeat limit of -1 repeats
            // it forever.
            textView.isSelected = true
        }
    }
}
