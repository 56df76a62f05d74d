/*
 * Handles clicks on the create-ticket screen, choosing one action by the id fixed at construction.
 * It can leave the screen, clear the comment, or open the date, time, price, comment or tags
 * dialog prefilled from the presenter's current values.
 */
package app.listeners

import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment

class CreateTicketClickListener(val presenter: HitchhikingCreateTicketFragment, val id: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View?) {
        when (id) {
            0 -> this.presenter.presenter.router.exit()
            // Clearing goes through setComment with an empty string rather than editing
            // ticketParams directly.
            1 -> this.presenter.presenter.setComment("")
            2 -> this.presenter.presenter.apply {
                viewState.showDayPicker(ticketsTime.year, ticketsTime.month, ticketsTime.day)
            }
            3 -> this.presenter.presenter.apply {
                viewState.showTimeDialog(ticketsTime.minutes, ticketsTime.hour)
            }
            4 -> this.presenter.presenter.apply {
                viewState.showPriceDialog(ticketParams.cost)
            }
            5 -> this.presenter.presenter.apply {
                viewState.showCommentDialog(ticketParams.comment)
            }
            else -> this.presenter.presenter.apply {
                // Any id from 6 upward opens the tags dialog.
                viewState.showTagsDialog(ticketParams.tags)
            }
        }

    }
}
