/*
 * Turns clicks on the edit-ticket screen into presenter navigation, or into view-state calls that
 * open pickers prefilled from ticketsTime and the ticket model.
 */
package app.prinono.editticket

import android.view.View
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import com.gartebex.ui.navigation.MyOrdersScreen

class EditTicketClickListener(val fragment: HitchhikingEditTicketFragment, val kind: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind) {
            // My orders, reloaded, in place of the one this editor was opened from (not a second one above it)
            0 -> fragment.presenter.router.run { exit(); i(MyOrdersScreen()) }
            1 -> fragment.presenter.apply { viewState.showDesiredDateTime(ticketsTime.year, ticketsTime.month, ticketsTime.day) }
            2 -> fragment.presenter.apply { viewState.showDesiredTime(ticketsTime.hour, ticketsTime.minutes) }
            // The cost is cut to whole units before prefilling, so 149.99 opens as 149.
            3 -> fragment.presenter.viewState.showPrice(fragment.presenter.ticketModel.cost.toInt().toBigDecimal())
            // A null comment here, and null tags in the else branch, prefill as an empty string.
            4 -> fragment.presenter.viewState.showError(fragment.presenter.ticketModel.comment ?: "")
            else -> fragment.presenter.viewState.showDesiredDate(fragment.presenter.ticketModel.tags ?: "")
        }
    }

}
