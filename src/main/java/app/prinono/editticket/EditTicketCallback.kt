/*
 * Routes dialog results and clicks from the edit-ticket screen into the presenter's ticket model,
 * its view state and its search streams, with one branch per kind. Text dialogs write tags,
 * comment or cost and then close their dialog. Search text and the two pickers push a
 * LoadPrinonoUiModel onto querySubject, together with an EditTicketPresenterCallback that shows
 * origins (kind 0) or destinations (kind 4). The last branch builds the ticket from the model and
 * submits it, and failures go to EditTicketPresenterCallback kind 2.
 */
package app.prinono.editticket

import app.payment.ReplenishmentDeferredAction
import com.gartebex.models.toNetworkModel
import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.models.ui.ParamsPrinonoTicket
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import kotlin.Unit as y_2
import java.math.BigDecimal

// Handles the edit-ticket screen's dialog results and clicks; kind selects the action
class EditTicketCallback(val fragment: HitchhikingEditTicketFragment, val kind: Int): (Any?) -> Any {
    override fun invoke(objParam: Any?): Any {
        var value = objParam
        when(kind) {
            // Kind 0 stores the text as tags, kind 1 as the comment; each closes its own dialog.
            0 -> {
                value as String
                fragment.apply {
                    presenter.ticketModel.tags = value
                    presenter.viewState.showTags(value)
                    tagsDialog.dismiss()
                }
            }
            1 -> {
                value as String
                fragment.apply {
                    // An empty comment is stored as null, but the view still gets the empty
                    // string, so clearing the text shows a blank comment.
                    if (value.isEmpty()) {
                        presenter.ticketModel.comment = null
                    } else {
                        presenter.ticketModel.comment = value
                    }
                    presenter.viewState.showComment(value)
                    commentDialog.dismiss()
                }
            }
            2 -> {
                value as String
                fragment.presenter.apply {
                    comment = value
                    // Search text for the origin list always asks for page 0, so each new query
                    // loads from offset 0.
                    querySubject.onNext(LoadPrinonoUiModel(0, value, EditTicketPresenterCallback(this, 0)))
                }
            }
            3 -> {
                value as String
                fragment.presenter.apply {
                    tags = value
                    // Works like kind 2 but for destinations, and callback kind 4 also hides the
                    // loading indicator when the list arrives.
                    querySubject.onNext(LoadPrinonoUiModel(0, value, EditTicketPresenterCallback(this, 4)))
                }
            }
            4 -> {
                value as BigDecimal
                fragment.apply {
                    presenter.ticketModel.cost = value
                    val currency = presenter.priceFormatter.getCurrencySign()
                    // For a cost of 150, the view shows 150, a space and the formatter's currency
                    // sign.
                    val priceText = "${value} $currency"
                    presenter.viewState.showCost(priceText)
                    priceDialog.dismiss()
                }

            }
            5 -> {
                fragment.apply {
                    // The isAdded check stops a second click from showing the picker again while
                    // it is open, and the reset to an empty query asks for the first page with no
                    // search text.
                    if (!originPicker.isAdded) {
                        originPicker.show(childFragmentManager, null)
                        showLoading()
                        presenter.apply {
                            comment = ""
                            querySubject.onNext(LoadPrinonoUiModel(0, "", EditTicketPresenterCallback(this, 0)))
                        }
                    }
                }
            }
            6 -> {
                fragment.apply {
                    // Mirrors kind 5 for destinations, but clears tags instead of comment.
                    if (!destinationPicker.isAdded) {
                        destinationPicker.show(childFragmentManager, null)
                        hideLoading()
                        presenter.apply {
                            tags = ""
                            querySubject.onNext(LoadPrinonoUiModel(0, "", EditTicketPresenterCallback(this, 4)))
                        }
                    }
                }
            }
            else -> {
                fragment.apply {
                    presenter.apply {
                        val ticket = ParamsPrinonoTicket(ticketModel.originId, ticketModel.origin, ticketModel.destinationId,
                            ticketModel.destination, ticketsTime.localTime, ticketModel.cost, ticketModel.comment, ticketModel.tags)
                        // A ticket with a ticketId goes through createPrinonoOrder; otherwise
                        // the order is edited by id.
                        val completable = if (ticketModel.ticketId != null){
                            // The !! on toNetworkModel throws if the conversion gives null, and
                            // ignoreElement drops the created order so that both branches yield a
                            // completable.
                            hitchhikerUseCase.createPrinonoOrder(ticket.toNetworkModel()!!).ignoreElement()
                        } else {
                            hitchhikerUseCase.editPrinonoOrder(ticketModel.id, ticket.toNetworkModel()!!)
                        }
                        // On success ReplenishmentDeferredAction kind 9 runs, and an error reaches
                        // EditTicketPresenterCallback kind 2, which opens FailScreen.
                        subscribeCompletable(completable, ReplenishmentDeferredAction(presenter, 9)::invoke,
                            EditTicketPresenterCallback(presenter, 2))
                    }

                }
            }
        }
        // Every kind returns y_2, so callers get no per-kind result.
        return y_2
    }

}
