package androidx.activity

import androidx.recyclerview.widget.RecyclerView
import com.gartebex.chat.ui.chat.MessagingFragment
import kotlin.math.absoluteValue

/**
 * The app's own runnable (filed under this package by the build the sources come from): after the
 * chat list's bottom edge moved by delta (the keyboard shown or hidden), scrolls the list with it,
 * or only as far as the user has scrolled when that is less.
 */
class f(
    private val delta: Int,
    private val fragment: MessagingFragment,
    private val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        val offset = fragment.scrollOffset.get()
        // Positive deltas always scroll in full; for example, a delta of -300 with an offset of
        // -120 scrolls only -120.
        if (delta > 0 || offset.absoluteValue >= delta.absoluteValue) {
            recyclerView.scrollBy(0, delta)
        } else {
            recyclerView.scrollBy(0, offset)
        }
    }
}
