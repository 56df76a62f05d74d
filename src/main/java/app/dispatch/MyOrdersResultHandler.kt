/*
 * Loads a client's tickets for MyOrdersPresenter in two stages: active tickets first, then closed
 * ones. The kind 0 handler resets the presenter's tickets and listTitles, shows the active list,
 * and then requests closed tickets with new handlers of kinds 2 and 3. In this chain, the kind 2
 * handler appends to the state that kind 0 has just rebuilt.
 */
package app.dispatch

import com.gartebex.client.by7204.R
import com.gartebex.models.toAdapterClientTicket
import com.gartebex.models.ui.ClientTicket
import com.gartebex.models.ui.ClientTicketHistoryItem
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter
import logging.Logger

// Result callbacks for MyOrdersPresenter's ticket loading. kind selects the callback:
//   0: active tickets loaded, then the closed ones are requested
//   1: error while loading active tickets
//   2: closed tickets loaded
//   3: error while loading closed tickets
class MyOrdersResultHandler(
  private val presenter: MyOrdersPresenter,
  private val kind: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(item: Any?) {
      when (kind) {
        0 ->
            {
            // The unchecked cast assumes the success value is a List<ClientTicket>; any other type
            // throws ClassCastException here.
            val tickets = (item as
                List<ClientTicket>).map { t: ClientTicket -> t.toAdapterClientTicket() }
            presenter.listTitles.clear()
            presenter.tickets.clear()
            // Titles are keyed by the list position where their section starts. With 3 active
            // tickets, the active title sits at 0 and the closed title at 3, so both clear calls
            // must run first and the closed title must be written after addAll.
            presenter.listTitles[presenter.tickets.size] =
                presenter.context.getString(R.string.active)
            presenter.tickets.addAll(tickets)
            presenter.listTitles[presenter.tickets.size] =
                presenter.context.getString(R.string.closed)
            presenter.viewState.setTickets(tickets = tickets)
            presenter.viewState.showListTitles(titles = presenter.listTitles)
            // Closed tickets are requested only after the active list and its titles have been
            // handed to the view.
            presenter.subscribe(target = presenter.hitchhikingUseCase.getTickets(historyOffset
                = null), onSuccess = MyOrdersResultHandler(presenter, 2), onError =
                MyOrdersResultHandler(presenter, 3))
          }
        1 -> Logger.error((item as Throwable))
        2 ->
            {
            val tickets = (item as
                List<ClientTicketHistoryItem>).map { t: ClientTicketHistoryItem ->
                t.toAdapterClientTicket() }
            // Back navigation happens only when neither the active nor the closed request returned
            // any ticket; otherwise closed tickets follow the active ones in the same list.
            if (tickets.isEmpty() && presenter.tickets.isEmpty()) {
              presenter.router.navigateBack()
            } else {
              presenter.tickets.addAll(tickets)
              presenter.viewState.appendTickets(tickets = tickets)
              presenter.viewState.setupPagination()
            }
          }
        else -> Logger.error((item as Throwable))
  }
  }
}
