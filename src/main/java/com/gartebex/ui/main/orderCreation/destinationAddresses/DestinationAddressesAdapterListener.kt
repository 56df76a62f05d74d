package com.gartebex.ui.main.orderCreation.destinationAddresses

import androidx.recyclerview.widget.RecyclerView
import com.gartebex.models.ui.Address

/**
 * Callbacks from the destination list adapter; positions are adapter positions in the shown
 * address list.
 */
interface `DestinationAddressesAdapter$AdapterListener` {
    fun onItemMoved(fromPosition: Int, toPosition: Int)
    fun onItemRemoved(position: Int)
    fun onAddressClicked(address: Address)
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
