package addresses

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.animation.setOnClick
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesAdapter.AdapterListener

/**
 * Touch on a destination row's drag handle (kind 0): pressing it starts dragging the row.
 */
class AddressTouchListener(
    private val kind: Int,
    private val adapter: DestinationAddressesAdapter,
    private val viewHolder: AddressViewHolder
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only the press starts the drag; moves, releases and any other kind pass through
        // untouched.
        if (kind == 0 && event.actionMasked == MotionEvent.ACTION_DOWN) {
            (adapter.listener as AdapterListener).startDrag(viewHolder)
        }
        // Returning false leaves the event unconsumed, so the row's other touch and click handling
        // still runs.
        return false
    }
}

/** A click handed to one of the app's switch callbacks. */
fun View.setOnClick(action: (Any?) -> Any?) = setOnClick { view: View -> action(view) }
