package com.gartebex.ui.main.hitchhiking.myOrders

import app.dispatch.OrdersAdapter
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel

// What the my-orders screen asks of its ticket list adapter.

/** The currency sign shown after each price. */
fun OrdersAdapter.setCurrencySign(currencySign: String) {
    currency = currencySign
}

/** Shows these tickets instead of the ones shown. */
fun OrdersAdapter.setItems(items: ArrayList<PrinonoAdapterClientTicketModel>) {
    tickets.clear()
    tickets.addAll(items)
    // Every row is replaced, so the whole list is redrawn.
    notifyDataSetChanged()
}

/** Shows these tickets after the ones shown. */
fun OrdersAdapter.appendItems(items: ArrayList<PrinonoAdapterClientTicketModel>) {
    tickets.addAll(items)
    // The new rows start at the old size. For example, 5 shown plus 3 added inserts at 5 with a
    // count of 3.
    notifyItemRangeInserted(tickets.size - items.size, items.size)
}

/** Drops the ticket at this position. */
fun OrdersAdapter.removeItem(position: Int) {
    // position must be in range, or removeAt throws.
    tickets.removeAt(position)
    notifyItemRemoved(position)
}
