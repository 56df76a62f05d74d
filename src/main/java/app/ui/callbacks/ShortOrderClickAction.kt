package app.ui.callbacks

import com.gartebex.models.ui.ShortOrderInfo

/** What a click on an order of the orders list does with that order. */
typealias ShortOrderClickAction = (ShortOrderInfo) -> Unit
