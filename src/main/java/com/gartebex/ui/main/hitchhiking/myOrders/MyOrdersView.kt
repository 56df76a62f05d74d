/*
 * Lists the commands the presenter sends to the orders screen, which MyOrdersFragment carries out
 * on its list adapter and ticket sheets. The default methods at the end give some commands a
 * second name and only forward to them.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under SkipStrategy, commands reach only an attached view; any sent while no view is attached are
 * dropped and not replayed later.
 */
@StateStrategyType(SkipStrategy::class)
interface MyOrdersView : MvpView {

    fun setCurrencySign(currencySign: String)

    fun removeTicketAt(position: Int)
    fun showClosedTicket(position: Int, ticket: PrinonoAdapterClientTicketModel, currencySign: String)

    fun showListTitles(listTitles: HashMap<String, String>)

    fun setTickets(tickets: ArrayList<PrinonoAdapterClientTicketModel>)
    fun appendTickets(tickets: ArrayList<PrinonoAdapterClientTicketModel>)

    fun showActiveTicket(position: Int, ticket: PrinonoAdapterClientTicketModel, currencySign: String)
    fun setupPagination()

    // The view state's names for these calls (its commands carry them as tags).
    fun showActiveOrders(tickets: ArrayList<PrinonoAdapterClientTicketModel>) = setTickets(tickets)

    fun showHistoryOrders(tickets: ArrayList<PrinonoAdapterClientTicketModel>) = appendTickets(tickets)

    fun showHistoryTicket(position: Int, ticket: PrinonoAdapterClientTicketModel, currencySign: String) =
        showClosedTicket(position, ticket, currencySign)

    fun showOrderDetails(listTitles: HashMap<String, String>) = showListTitles(listTitles)

    /**
     * Forwards the position to removeTicketAt, which removes that row.
     */
    fun showOrdersCount(position: Int) = removeTicketAt(position)

    /**
     * Passes its string on as the currency sign.
     */
    fun showError(currencySign: String) = setCurrencySign(currencySign)

    fun setPagingListener() = setupPagination()
}
