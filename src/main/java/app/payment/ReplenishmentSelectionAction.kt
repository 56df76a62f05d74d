/*
 * Handles clicks from the replenishment selection screen, with kind chosen by the caller. Kind 0
 * pays the debt with the presenter's selected method. Kind 1 calls the presenter's router.c(). Any
 * other kind treats its argument as a tapped PayInfo and makes it the selection.
 */
package app.payment

import app.ui.animation.showToastRes
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod.CreditCard
import com.gartebex.models.TypePaymentMethod.PayInfo
import com.gartebex.models.TypePaymentMethod.ReplenishmentMethod
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionPresenter


class ReplenishmentSelectionAction(
    private val fragment: ReplenishmentSelectionFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val presenter: ReplenishmentSelectionPresenter = fragment.presenter
                val selectedMethod = presenter.selectedMethod
                // Without a selected method the user is asked to choose one.
                if (selectedMethod == null) fragment.showToastRes(R.string.replenishment_selection_no_method)
                if (selectedMethod != null) {
                    val id = selectedMethod.id
                    // If the selected method has a null id, nothing is requested and no toast is
                    // shown.
                    if (id != null) {
                        // On completion, deferred kind 1 reloads the list and shows the success
                        // dialog. On error, result kind 2 logs the error and calls onError.
                        presenter.executeCompletable(
                            presenter.repository.dataSource.remoteDataSourceImpl.api.payForDebt(id),
                            ReplenishmentDeferredAction(presenter, 1),
                            ReplenishmentResultAction(
                                presenter,
                                2
                            )
                        )
                    }
                }
            }
            1 -> {
                fragment.presenter.router.c()
            }
            else -> {
                val item: PayInfo = p1 as PayInfo
                val presenter: ReplenishmentSelectionPresenter = fragment.presenter
                // Only CreditCard taps change the selection. The cast assumes that the card is a
                // ReplenishmentMethod.
                if (item is CreditCard) {
                    presenter.selectedMethod = item as ReplenishmentMethod
                    // If the tapped card is not in replenishmentMethodList, indexOf returns -1 and
                    // -1 is passed as the position.
                    presenter.viewState.setSelectedPosition(presenter.replenishmentMethodList.indexOf(item))
                }
            }
        }
    }
}
