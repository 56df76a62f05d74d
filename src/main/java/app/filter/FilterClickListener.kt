/*
 * Handles filter screen clicks. Codes 1, 3, 4, 7 and 8 open dialogs, and the other codes each
 * clear one filter in the presenter. Every clearing branch resets the presenter's fields, request
 * parameters and filterField copies, then writes the changed filterState back through viewState.
 * Each calls refreshTickets last, after all its resets. The hour/minute branch and the day/month
 * branch share ticketsTime and two flags. Clearing one keeps desiredDateTime only while the
 * other's flag is still set.
 */
package app.filter

import android.view.View
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView
import java.util.Calendar

// One listener class for several filter screen buttons; `action` selects which one.
class FilterClickListener(
    private val owner: HitchhikingFilterHost,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Code 0 clears e in the filter state and the tags in both requestParams and
            // filterField, saves the state, then reloads.
            0 -> {
                val p = owner.view.presenter
                val state = p.filterState
                state.e = null
                p.requestParams.tags = null
                p.filterField.tags = null
                p.viewState.saveFilterState(state)
                p.refreshTickets()
            }
            1 -> owner.view.showDestinationDialog()
            // Code 2 empties the origin in the presenter, in requestParams and in both filterField
            // origin fields, so none of them keeps the old value.
            2 -> {
                val p = owner.view.presenter
                p.origin = ""
                p.requestParams.originId = null
                p.filterField.origin = null
                p.filterField.originId = null
                val state = p.filterState
                state.b = ""
                p.viewState.applyOriginFilter(state)
                // Unlike the destination clear in code 6, this branch also shows the EMPTY_ORIGIN
                // placeholder.
                p.viewState.showPlaceholder(
                    HitchhikingFilterView.Placeholder.EMPTY_ORIGIN
                )
                p.refreshTickets()
            }
            3 -> owner.view.showOriginDialog()
            4 -> owner.view.showCurrencyDialog()
            5 -> {
                val p = owner.view.presenter
                val state = p.filterState
                state.d = ""
                p.viewState.applyTimeFilter(state)
                p.isPickerShown = false
                // The picker's hour and minute reset to the current clock time, before the request
                // reads them, so the cleared time filters nothing and the picker opens at now.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                p.ticketsTime.hour = calendar.get(Calendar.HOUR_OF_DAY)
                p.ticketsTime.minutes = calendar.get(Calendar.MINUTE)
                // If isDialogShown is still true, the request keeps ticketsTime.localTime after
                // the hour and minute reset above; if it is false, both copies become null.
                if (p.isDialogShown) {
                    p.requestParams.desiredDateTime = p.ticketsTime.localTime
                    p.filterField.desiredDateTime = p.ticketsTime.localTime
                } else {
                    p.requestParams.desiredDateTime = null
                    p.filterField.desiredDateTime = null
                }
                p.refreshTickets()
            }
            // Code 6 follows the same steps as code 2 for the destination, but shows no
            // placeholder.
            6 -> {
                val p = owner.view.presenter
                p.destination = ""
                p.requestParams.destinationId = null
                p.filterField.destination = null
                p.filterField.destinationId = null
                val state = p.filterState
                state.c = ""
                p.viewState.applyDestinationFilter(state)
                p.refreshTickets()
            }
            7 -> owner.view.showDateDialog()
            8 -> owner.view.showTimeDialog()
            else -> {
                val p = owner.view.presenter
                val pair = Pair(-1, -1)
                val state = p.filterState
                state.f = pair
                p.viewState.updateFilterState(state)
                p.isDialogShown = false
                // Day and month reset to today, in the same way code 5 resets hour and minute.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                p.ticketsTime.day = calendar.get(Calendar.DAY_OF_MONTH)
                p.ticketsTime.month = calendar.get(Calendar.MONTH)
                // For example, if isPickerShown is still true, desiredDateTime keeps
                // ticketsTime.localTime with today's day and month. If it is false, both
                // requestParams and filterField lose their date-time.
                if (p.isPickerShown) {
                    p.requestParams.desiredDateTime = p.ticketsTime.localTime
                    p.filterField.desiredDateTime = p.ticketsTime.localTime
                } else {
                    p.requestParams.desiredDateTime = null
                    p.filterField.desiredDateTime = null
                }
                p.refreshTickets()
            }
        }
    }
}
