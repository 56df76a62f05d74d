/*
 * Receives results for the filter presenter and passes them to the view, with caseIndex deciding
 * how the argument is read. Address lists go to the destination or origin dialog, and cases 1 and
 * 3 reset that dialog first. A full ticket is shown together with the currency sign. Any other
 * index treats the argument as a page of short tickets and chooses between the placeholder and the
 * list.
 */
package app.filter

import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterPresenter
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView

class FilterPresenterCallback(private val f: HitchhikingFilterPresenter, private val caseIndex: Int): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val it = p1 as List<PrinonoAddress>
                f.viewState.showDestinationAddresses(it)
            }

            1 -> {
                val it = p1 as List<PrinonoAddress>
                f.viewState.resetDestinationDialog()
                f.viewState.showDestinationAddresses(it)
            }

            2 -> {
                val it = p1 as DriverTicket
                f.driverPhone = it.driver.phone
                f.viewState.showTicketInfo(it, f.userRepository.getCurrencySign())
            }

            3 -> {
                val it = p1 as List<PrinonoAddress>
                f.viewState.resetOriginDialog()
                f.viewState.showOriginAddresses(it)
            }

            4 -> {
                val it = p1 as List<PrinonoAddress>
                f.viewState.showOriginAddresses(it)
            }

            else -> {
                val it = p1 as List<DriverShortTicket>

                // id последнего билета становится смещением для следующей загрузки
                if (it.isNotEmpty()) f.requestParams.offset = it.last().id

                // если ни один фильтр поиска не задан
                if (((f.filterState.b as String).isBlank() && (f.filterState.c as String).isBlank()) && ((f.filterState.d as String).isBlank())) {
                    val tags = f.filterState.e as String?
                    if ((tags == null || tags.isBlank()) && (f.filterState.f as Pair<*, *>).first == null && (f.filterState.f as Pair<*, *>).second == null) {
                        f.hasTickets = true
                        f.viewState.showEmptyState()
                        f.viewState.appendTickets(it)
                        return
                    }

                }

                // The placeholder appears only when the page is empty and no earlier page brought
                // tickets, because once hasTickets is true, later empty pages keep the list.
                if (it.isEmpty() && !f.hasTickets) {
                    f.viewState.showPlaceholder(HitchhikingFilterView.Placeholder.NO_TICKETS)
                } else {
                    f.hasTickets = true
                    f.viewState.showEmptyState()
                }
                f.viewState.appendTickets(it)

            }

        }
    }
}
