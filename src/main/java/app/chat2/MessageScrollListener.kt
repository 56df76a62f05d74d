/*
 * Tracks the RecyclerView's scroll state in an atomic integer and adds each vertical scroll delta
 * to the messaging fragment's shared scrollOffset only while that state is not idle. Every state
 * change goes through compare-and-set steps, so a move is taken only from the expected previous
 * state.
 */
package app.chat2

import androidx.recyclerview.widget.RecyclerView
import com.gartebex.chat.ui.chat.MessagingFragment
import java.util.concurrent.atomic.AtomicInteger

class MessageScrollListener(private val messagingFragment: MessagingFragment) : RecyclerView.OnScrollListener() {

    private val scrollState = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any change out of idle is taken here first; the cases below then handle moves between
        // dragging, settling and idle.
        scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (!scrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState))
                    scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Deltas reported while the tracked state is idle are dropped, so scrollOffset sums only
        // movement made during dragging or settling.
        if (scrollState.get() != RecyclerView.SCROLL_STATE_IDLE) {
            messagingFragment.scrollOffset.getAndAdd(dy)
        }
    }

}
