/*
 * Handles results for the replenishment selection presenter, with kind chosen by the caller. Kind
 * 0 takes the loaded PayInfo list, shows the account balance and the replenishment methods, and
 * restores the previous selection. Kind 3 opens AdditionCardScreen with the returned card ref
 * converted to a UI model. Kinds 1, 2 and any other kind log a Throwable and pass it to onError.
 */
package app.payment

import logging.Logger

import com.gartebex.models.TypePaymentMethod.PayInfo
import com.gartebex.models.TypePaymentMethod.PersonalAccount
import com.gartebex.models.TypePaymentMethod.ReplenishmentMethod
import com.gartebex.models.network.CardAdditionRefNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionPresenter
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionView
import com.gartebex.ui.navigation.AdditionCardScreen

import java.util.ArrayList


class ReplenishmentResultAction(
    private val presenter: ReplenishmentSelectionPresenter,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tips = p1 as List<PayInfo>
                // The list must contain a PersonalAccount. Without one, find returns null and the
                // cast throws.
                val account = tips.find {
                    it is PersonalAccount
                } as PersonalAccount
                val balance: Float = account.balance
                presenter.viewState.showBalance(balance)
                val cards = ArrayList<ReplenishmentMethod>()
                // Keeps only ReplenishmentMethod entries, in their original order.
                for (e in tips) {
                    if (e is ReplenishmentMethod) {
                        cards.add(e)
                    }
                }
                presenter.replenishmentMethodList = cards
                presenter.viewState.showReplenishmentMethods(presenter.replenishmentMethodList)
                // Index of the method whose non-null id equals the current selection's id, or 0.
                // With ids [7, 9, 12] and selected id 9 this gives 1. A null or unmatched
                // selection gives 0, and with repeated ids the last match wins.
                var suggestions: Int = 0
                for (card in presenter.replenishmentMethodList) {
                    if (card.id != null && card.id == presenter.selectedMethod?.id) {
                        suggestions = presenter.replenishmentMethodList.indexOf(card)
                    }
                }
                presenter.viewState.setSelectedPosition(suggestions)
                // The method at the highlighted index is then made the selection.
                if (presenter.replenishmentMethodList.isNotEmpty()) {
                    // This runs only when the list is non-empty, because index 0 of an empty list
                    // would throw.
                    presenter.selectedMethod = presenter.replenishmentMethodList[suggestions] as ReplenishmentMethod
                    presenter.viewState.onReplenishmentMethodsLoaded()
                } else {
                    presenter.viewState.showEmptyReplenishmentMethods()
                }
            }
            1 -> {
                val e = p1 as Throwable
                Logger.error(e)
                presenter.onError(e)
            }
            2 -> {
                val throwable: Throwable = p1 as Throwable
                Logger.error(throwable)
                presenter.onError(throwable)
            }
            3 -> {
                val ref = p1 as CardAdditionRefNetworkModel
                // The network ref is converted with toUiModel before being wrapped in the screen.
                presenter.router.e(AdditionCardScreen(ref.toUiModel()))
            }
            else -> {
                val t = p1 as Throwable
                Logger.error(t)
                presenter.onError(t)
            }
        }
    }
}

// The replenishment view's calls under the names these results use.
private fun ReplenishmentSelectionView.showReplenishmentMethods(methods: ArrayList<ReplenishmentMethod>) =
    showPaymentMethods(ArrayList<PayInfo>(methods))

/**
 * A loaded, non-empty method list shows the go-to-pay button, and an empty one hides it.
 */
private fun ReplenishmentSelectionView.onReplenishmentMethodsLoaded() = showGoToPayButton()

private fun ReplenishmentSelectionView.showEmptyReplenishmentMethods() = hideGoToPayButton()
