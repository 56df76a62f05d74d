/*
 * Runs one of thirteen deferred actions, chosen by kind, on a target that each kind casts to the
 * type it needs; a target of another type throws ClassCastException. Most kinds act on a presenter
 * or fragment and return Unit. Kinds 2 and 4 return a colour int, kind 6 returns a ChatViewModel
 * and kind 8 returns the target as a ViewParent. The private extensions at the end map the call
 * names used here onto the members that do the work, such as showSuccessDialog, deleteOrder and
 * setOrderStatus.
 */
package app.payment

import android.graphics.Color
import android.view.ViewParent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.gartebex.chat.ui.chat.MessagingFragment
import com.gartebex.client.by7204.R
import com.gartebex.ui.common.map.GoogleMapFragment
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.common.map.OsmMapFragment
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsPresenter
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketPresenter
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterPresenter
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionPresenter
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter
import com.gartebex.ui.main.rating.RatingFragment
import com.gartebex.ui.main.rating.RatingPresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.MyOrdersScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation

import app.events.RatingEvent
import app.order.OrderProcessor
import com.gartebex.domain.usecases.HistoryUseCase
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView
import com.gartebex.ui.main.hitchhiking.filterScreen.FilterState
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionView
import events.EventBus

import app.chat2.ChatViewModel
import app.paymentmethods.requestCardAdditionRef


class ReplenishmentDeferredAction(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val presenter =
                    (target as ReplenishmentSelectionFragment).presenter
                // Builds the request for a card-addition ref. executeSingle then routes its
                // outcome to two result actions.
                val first = presenter.repository.requestCardAdditionRef()
                // Result kind 3 takes the CardAdditionRefNetworkModel and opens
                // AdditionCardScreen. Kind 4 takes a Throwable, logs it and passes it to onError.
                presenter.executeSingle(
                    first,
                    ReplenishmentResultAction(
                        presenter,
                        3
                    ),
                    ReplenishmentResultAction(presenter, 4)
                )
                Unit
            }
            // This is the completion that ReplenishmentSelectionAction passes to payForDebt. The
            // list is reloaded first, then onDebtPaid shows the success dialog.
            1 -> {
                (target as ReplenishmentSelectionPresenter).also {
                    it.reload()
                    it.viewState.onDebtPaid()
                }
                Unit
            }
            // Returns a colour int: colorGrey while the fragment has a context, or Color.BLACK
            // (0xFF000000) when it is detached and getContext() is null.
            2 -> {
                val fragment: GoogleMapFragment = target as GoogleMapFragment
                val context = fragment.context
                if (context != null) {
                    ContextCompat.getColor(context, R.color.colorGrey)
                } else {
                    Color.BLACK
                }
            }
            3 -> {
                (target as MapPresenter<*>).refreshMapObjects()
                Unit
            }
            // This is the same colour choice as kind 2, for the OSM map fragment.
            4 -> {
                val fragment: OsmMapFragment = target as OsmMapFragment
                val context = fragment.context
                if (context != null) {
                    ContextCompat.getColor(context, R.color.colorGrey)
                } else {
                    Color.BLACK
                }
            }
            5 -> {
                (target as PaymentSelectionPresenter).reload()
                Unit
            }
            6 -> {
                // The provider is scoped to the fragment, so it returns the fragment's existing
                // ChatViewModel or creates one on first use.
                ViewModelProvider(target as MessagingFragment).get(ChatViewModel::class.java)
            }
            7 -> {
                val presenter: HistoryDetailsPresenter =
                    target as HistoryDetailsPresenter
                // When shortOrder is null, a null id is passed to deleteOrder. This runs before
                // router.c().
                presenter.historyUseCase.onOrderViewed(presenter.shortOrder?.id)
                presenter.router.c()
                Unit
            }
            // Returns the target itself, cast to ViewParent. It throws if the target is not a
            // ViewParent.
            8 -> {
                target as ViewParent
            }
            9 -> {
                val presenter: HitchhikingEditTicketPresenter =
                    target as HitchhikingEditTicketPresenter
                // the saved ticket's My orders, reloaded, in place of the one the editor was opened from
                presenter.router.exit()
                presenter.router.i(MyOrdersScreen())
                Unit
            }
            10 -> {
                val presenter: HitchhikingFilterPresenter =
                    (target as HitchhikingFilterFragment).presenter
                // The whole FilterState held by the presenter is pushed back into the view through
                // updateFilterState.
                presenter.viewState.setSearchText(presenter.searchText)
                Unit
            }
            11 -> {
                val fragment: RatingFragment = target as RatingFragment
                val ratingDialog = fragment.ratingDialog
                // DialogFragment.show commits a transaction, so isAdded turns true only later. The
                // shown flag is set before show, so a second call in between does not show the
                // dialog twice.
                if (!ratingDialog.isAdded && !ratingDialog.isVisible && !ratingDialog.shown) {
                    ratingDialog.shown = true
                    ratingDialog.show(fragment.childFragmentManager, null)
                }
                Unit
            }
            else -> {
                (target as RatingPresenter).also {
                    // Stores 0 through setOrderStatus, then posts a RatingEvent on the bus.
                    it.ratingStore.saveRating(0)
                    it.rxBus.post(RatingEvent())
                    // Starts afresh at the screen, as the trip-completed screen does.
                    if (it.navigationType == "regularNavigation") {
                        if (it.generalUseCases.isOneScreenOrderCreation()) {
                            it.router.h(OneScreenOrderCreation())
                        } else {
                            it.router.h(DepartureMapScreen())
                        }
                    } else {
                        if (it.generalUseCases.isOneScreenOrderCreation()) {
                            it.router.h(OneScreenOrderCreation())
                        } else {
                            it.router.h(DepartureMapScreen())
                        }
                    }
                }
                Unit
            }
        }
    }
}

// The calls above under the names of the members that do them.
private fun ReplenishmentSelectionView.onDebtPaid() = showSuccessDialog()

/** The id of the order left is kept for the history list (HistoryUseCase.getLastOrderId). */
private fun HistoryUseCase.onOrderViewed(orderId: Long?) = deleteOrder(orderId)

/** The filter's search is its state: origin, destination and time. */
private val HitchhikingFilterPresenter.searchText
    get() = filterState

/**
 * The view receives the whole FilterState, not a string.
 */
private fun HitchhikingFilterView.setSearchText(state: FilterState) = updateFilterState(state)

/** The stored rating shares its place with the order's status (OrderProcessor.getDriverRating). */
private fun OrderProcessor.saveRating(rating: Int) = setOrderStatus(rating)

/**
 * Forwards any event object unchanged to postEvent.
 */
private fun EventBus.post(event: Any) = postEvent(event)
