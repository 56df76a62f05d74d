package touchhelper

import addresses.DestinationAddressesAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesAdapter.AdapterListener
import java.util.Collections

/**
 * Drag of the destination list's rows, started from a row's handle: a row dropped over another
 * swaps places with it in the adapter, and the listener reorders the order's addresses the same way.
 * Rows are not swiped.
 */
class ItemTouchHelperCallback(private val adapter: DestinationAddressesAdapter) : ItemTouchHelper.Callback() {

    /**
     * Off, so a drag starts only from the row's handle, not from a long press.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Up and down only; 0 means no swipe directions.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // A row being removed or not yet laid out has no position. Refusing the move keeps the
        // adapter and the order's addresses in step.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // The data is swapped before the adapter is notified, so a rebind during the move reads
        // the new order.
        Collections.swap(adapter.addresses, from, to)
        adapter.notifyItemMoved(from, to)
        (adapter.listener as AdapterListener).onItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
