/*
 * Click handler for a payment option in a bottom sheet. It always dismisses the sheet first, then,
 * by kind, deletes the card, opens replenishment or selects the payment method through the
 * selection fragment's presenter. Deletion sends the card ID to the API and hands the request to
 * the presenter together with a deferred action and an error callback.
 */
package app.paymentmethods

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment
import com.gartebex.ui.navigation.ReplenishmentScreen
import app.payment.ReplenishmentDeferredAction

class PaymentOptionAction(
    private val dialog: BottomSheetDialog,
    private val paymentSelectionFragment: PaymentSelectionFragment,
    private val payInfo: TypePaymentMethod.PayInfo,
    private val kind: Int
) : (View) -> Unit {

    /**
     * This shorthand constructor fixes kind at 1, the replenishment branch.
     */
    constructor(
        dialog: BottomSheetDialog,
        payInfo: TypePaymentMethod.PayInfo,
        paymentSelectionFragment: PaymentSelectionFragment
    ) : this(dialog, paymentSelectionFragment, payInfo, 1)

    override fun invoke(view: View) {
        dialog.dismiss()
        when (kind) {
            0 -> deleteCard()
            // Options that are not replenishment methods only close the sheet.
            1 -> if (payInfo is TypePaymentMethod.ReplenishmentMethod) {
                paymentSelectionFragment.presenter.router.navigateTo(ReplenishmentScreen(payInfo))
            }
            2 -> paymentSelectionFragment.presenter.selectPaymentMethod(payInfo)
            else -> deleteCard()
        }
    }

    private fun deleteCard() {
        val presenter = paymentSelectionFragment.presenter
        // A method without an ID cannot be deleted, so no request is sent.
        val id = payInfo.id ?: return
        val userRepository = presenter.userRepository
        val deletion = userRepository.dataSource.remoteDataSourceImpl.api.deleteCard(id)
        val request = deletion
        // On error, PaymentPresenterCallback kind 4 shows the view's error state.
        presenter.subscribeCompletable(
            request,
            ReplenishmentDeferredAction(presenter, 5),
            PaymentPresenterCallback(presenter, 4)
        )
    }
}
