/*
 * Handles the actions of a PaymentSelectionFragment. Kind 0 ignores its argument and launches the
 * interactor's request with two presenter callbacks, while any other kind takes the argument as a
 * chosen PayInfo and routes it by its type. Whether a personal account or card opens a further
 * screen depends on presenter.isPaymentChecked.
 */
package app.paymentmethods

import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionView
import com.gartebex.ui.navigation.ReplenishmentSelectionScreen

class PaymentMethodSelectListener(
    val fragment: PaymentSelectionFragment,
    val kind: Int,
) : Function1<Any, Unit> {
    override operator fun invoke(p: Any) {
        when (kind) {
            0 -> {
                val presenter = fragment.presenter
                presenter.launch(
                    presenter.interactor.request(),
                    PaymentSelectionCallback(presenter, 6),
                    PaymentSelectionCallback(presenter, 7)
                )
            }
            else -> {
                // Any kind but 0 needs a PayInfo argument, or the cast throws ClassCastException;
                // PayInfo types not listed below are ignored.
                val payInfo =  p as TypePaymentMethod.PayInfo
                val presenter = fragment.presenter
                when (payInfo) {
                    is TypePaymentMethod.Cash -> {
                        presenter.selectPaymentMethod(payInfo)
                    }
                    is TypePaymentMethod.PersonalAccount -> {
                        // When isPaymentChecked is set, the account is not selected; a new
                        // ReplenishmentSelectionScreen is passed to router.e instead. Clicks on
                        // in-debt rows also end here.
                        if (presenter.isPaymentChecked) {
                            val personalAccountFlow = ReplenishmentSelectionScreen()
                            presenter.router.e(personalAccountFlow)
                        } else {
                            presenter.selectPaymentMethod(payInfo)
                        }
                    }
                    is TypePaymentMethod.Contractor -> {
                        presenter.selectPaymentMethod(payInfo)
                    }
                    is TypePaymentMethod.CreditCard -> {
                        if (presenter.isPaymentChecked) {
                            (presenter.viewState as PaymentSelectionView).showPaymentMethod(payInfo)
                        } else {
                            (presenter.viewState as PaymentSelectionView)
                                .showEditPayment(payInfo)
                        }
                    }
                }
            }
        }
    }
}
