/*
 * Handles several fragment events in one class, choosing the action by the caseIndex fixed at
 * construction, so each instance stands for a single callback. The argument is cast to the type
 * its case expects, and a value of another type throws ClassCastException. When an address is
 * selected, filterField and requestParams are updated, tickets are refreshed and then the view is
 * updated. Typed queries are pushed into the presenter's searchSubject along with a
 * FilterPresenterCallback that later shows the results.
 */
package app.filter

import app.dispatch.MultiActionFunction1
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.navigation.HitchhikingCreateTicketScreen
import com.gartebex.ui.navigation.MyOrdersScreen

class FilterFragmentHandler(
    private val f: HitchhikingFilterFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (caseIndex) {
            0 -> {
                val it = p as DriverShortTicket
                // Loads the full ticket for the tapped short ticket, and FilterPresenterCallback
                // case 2 then stores the driver's phone and shows the ticket info.
                f.presenter.subscribeSingle(
                    f.presenter.useCase.getDriverTicket(it.id, it.driverId),
                    FilterPresenterCallback(f.presenter, 2),
                    MultiActionFunction1(20)
                )
            }
            1 -> {
                f.presenter.router.navigateTo(MyOrdersScreen())
            }
            2 -> {
                // While a dialog or picker is open, its current time is copied into filterField
                // first, so the create screen receives that time.
                if (f.presenter.isDialogShown || f.presenter.isPickerShown) {
                    f.presenter.filterField.desiredDateTime = f.presenter.ticketsTime.localTime
                }
                f.presenter.router.navigateTo(HitchhikingCreateTicketScreen(f.presenter.filterField))
            }
            3 -> {
                val it = p as PrinonoAddress
                f.presenter.filterField.destination = it.name
                f.presenter.filterField.destinationId = it.id
                // requestParams is set before refreshTickets so the reload uses the new
                // destination id, and case 5 does the same for the origin.
                f.presenter.requestParams.destinationId = it.id
                f.presenter.refreshTickets()
                f.presenter.filterState.c = it.name
                f.presenter.viewState.applyDestinationFilter(f.presenter.filterState)
                f.presenter.viewState.resetDestinationDialog()
            }
            4 -> {
                val it = p as String
                f.presenter.destination = it
                // Page 0 starts a fresh search, and callback case 1 resets the destination dialog
                // before showing the found addresses; case 6 uses callback 3 for the origin dialog
                // instead.
                f.presenter.searchSubject.onNext(LoadPrinonoUiModel(page = 0, query = it, FilterPresenterCallback(f.presenter, 1)))
            }
            5 -> {
                val it = p as PrinonoAddress
                f.presenter.filterField.origin = it.name
                f.presenter.filterField.originId = it.id
                f.presenter.requestParams.originId = it.id
                f.presenter.refreshTickets()
                f.presenter.filterState.b = it.name
                f.presenter.viewState.applyOriginFilter(f.presenter.filterState)
                f.presenter.viewState.resetOriginDialog()
            }
            6 -> {
                val it = p as String
                f.presenter.origin = it
                f.presenter.searchSubject.onNext(LoadPrinonoUiModel(page = 0, query = it, FilterPresenterCallback(f.presenter, 3)))
            }
            else -> {
                // A null value is accepted here, and an unchanged value skips the refresh but
                // still closes the tags dialog.
                val it = p as String?

                // Если тэги изменились - обновляем фильтр
                if (it != f.presenter.filterState.e) {
                    f.presenter.filterState.e = it

                    f.presenter.requestParams.tags = it
                    f.presenter.filterField.tags = it

                    f.presenter.viewState.saveFilterState(f.presenter.filterState)
                    f.presenter.refreshTickets()
                }
                f.tagsDialog.dismiss()

            }
        }
    }
}
