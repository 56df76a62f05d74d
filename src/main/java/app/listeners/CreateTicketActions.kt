/*
 * Dispatches create-ticket actions by the id fixed at construction: submitting the order, storing
 * tags, price or comment, and feeding address searches. Search actions push a page-0
 * LoadPrinonoUiModel into addressQuerySubject, tagged with a CreateTicketResultCallback whose id
 * (2 for origin, 3 for destination) decides which list the loaded addresses reach. The argument is
 * cast per id, so each instance must be wired to a source that delivers the matching type.
 */
package app.listeners

import com.gartebex.models.toNetworkModel
import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import kotlin.Unit as VoidResult

class CreateTicketActions(val presenter: HitchhikingCreateTicketFragment, val id: Int) : (Any?) -> VoidResult {
    override fun invoke(p1: Any?): VoidResult {
        when (id) {
            0 -> {
                this.presenter.presenter.apply {
                    // When toNetworkModel gives null, nothing is sent; otherwise callbacks 0 and 1
                    // route to the orders screen and the fail screen.
                    ticketParams.toNetworkModel()?.let { params ->
                        subscribeSingle(
                            hitchhikerUseCase.createPrinonoOrder(params),
                            CreateTicketResultCallback(this, 0),
                            CreateTicketResultCallback(this, 1)
                        )
                    }
                }
            }
            1 -> {
                val tags = p1 as kotlin.String
                this.presenter.presenter.apply {
                    ticketParams.tags = tags
                    viewState.showTags(tags)
                }
                // Only the tags branch closes its dialog here, after the value is saved; the price
                // and comment branches dismiss nothing.
                this.presenter.tagsDialog.dismiss()
            }
            2 -> {
                val price = p1 as java.math.BigDecimal
                this.presenter.presenter.apply {
                    ticketParams.cost = price
                    // A cost of 150 shows as "150", a space and the configured sign, and submit is
                    // re-checked because the cost changed.
                    viewState.showPrice("$price ${configStore.getCurrencySign()}")
                    enableSubmitIfValid()
                }
            }
            3 -> {
                val query = p1 as kotlin.String
                this.presenter.presenter.apply {
                    // Origin and destination searches share one subject and differ only in the
                    // remembered query field and the success callback id.
                    lastQuery = query
                    addressQuerySubject.onNext(
                        LoadPrinonoUiModel(
                            page = 0,
                            query = query,
                            successAction = CreateTicketResultCallback(this, 2)
                        )
                    )
                }
            }
            4 -> {
                val query = p1 as kotlin.String
                this.presenter.presenter.apply {
                    lastAddressQuery = query
                    addressQuerySubject.onNext(
                        LoadPrinonoUiModel(
                            page = 0,
                            query = query,
                            successAction = CreateTicketResultCallback(this, 3)
                        )
                    )
                }
            }
            5 -> {
                this.presenter.apply {
                    // The isAdded check keeps a repeated tap from showing the picker twice; the
                    // query then resets to empty so the first unfiltered page loads.
                    if (!originPicker.isAdded) {
                        originPicker.show(childFragmentManager, null)
                        closeOriginPicker()
                        presenter.lastQuery = ""
                        presenter.addressQuerySubject.onNext(
                            LoadPrinonoUiModel(
                                page = 0,
                                query = "",
                                successAction = CreateTicketResultCallback(presenter, 2)
                            )
                        )
                    }
                }
            }
            6 -> {
                this.presenter.apply {
                    // Mirrors the origin branch, using lastAddressQuery and callback id 3.
                    if (!destinationPicker.isAdded) {
                        destinationPicker.show(childFragmentManager, null)
                        closeDestinationPicker()
                        presenter.lastAddressQuery = ""
                        presenter.addressQuerySubject.onNext(
                            LoadPrinonoUiModel(
                                page = 0,
                                query = "",
                                successAction = CreateTicketResultCallback(presenter, 3)
                            )
                        )
                    }
                }
            }
            else -> {
                // Every id above 6 lands here and reads the argument as comment text.
                val comment = p1 as kotlin.String
                this.presenter.presenter.setComment(comment)
            }
        }
        return VoidResult
    }
}
