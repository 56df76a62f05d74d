package com.gartebex.ui.main.orderCreation.destinationAddresses

import androidx.recyclerview.widget.RecyclerView
import com.gartebex.models.ui.Address

/** The destination list adapter's callbacks, under the adapter's name (addresses.DestinationAddressesAdapter). */
class DestinationAddressesAdapter private constructor() {
/**
 * Callbacks from the destination list adapter; positions are adapter positions in the shown
 * address list.
 */
interface AdapterListener {
    fun onItemMoved(fromPosition: Int, toPosition: Int)
    fun onItemRemoved(position: Int)
    fun onAddressClicked(address: Address)
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
}
