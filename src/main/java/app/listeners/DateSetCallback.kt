/*
 * Receives a date from a DatePickerDialog and routes it by id to one of three screens. The
 * fragment is cast to the type matching the id, so a mismatched pair throws ClassCastException.
 * The create and edit screens hand the date to their presenter's setDate, and the edit screen also
 * dismisses its own dialog.
 */
package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.base.BaseFragment
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import kotlin.Pair as Pair2

class DateSetCallback(val fragment: BaseFragment, val id: Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (id) {
            0 -> {
                val presenter = (fragment as HitchhikingCreateTicketFragment).presenter
                presenter.setDate(year, month, dayOfMonth)
            }
            1 -> {
                val ticketFragment = (fragment as HitchhikingEditTicketFragment)
                val presenter = ticketFragment.presenter
                presenter.setDate(year, month, dayOfMonth)
                ticketFragment.datePickerDialog.dismiss()
            }
            else -> {
                (fragment as HitchhikingFilterFragment).presenter.apply {
                    // The filter screen writes the fields into ticketsTime, copies its localTime
                    // into the request and reloads tickets.
                    ticketsTime.year = year
                    ticketsTime.month = month
                    ticketsTime.day = dayOfMonth
                    val localTime = ticketsTime.localTime
                    requestParams.desiredDateTime = localTime
                    refreshTickets()
                    isDialogShown = true
                    // The pair keeps month and day as DatePicker gives them, so the month is
                    // zero-based (January is 0).
                    val dateTime = Pair2(month, dayOfMonth)
                    viewState.updateFilterState(filterState.apply {
                        this@apply.f = dateTime
                    })
                }
            }
        }
    }

}
