/*
 * Runs one of five presenter reactions and casts the incoming value to the type that branch
 * expects, so a value of the wrong type throws ClassCastException. The branches hide address
 * editing, handle a service, log errors, check the account balance, or store bonus capabilities.
 */
package app.ordercreation.viewstate

import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.Service
import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter
import events.OrderCreationEvent
import logging.Logger

// `action` selects which presenter callback this instance runs.
class OrderCreationMapAction(
    val presenter: OrderCreationMapPresenter,
    val action: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                p1 as OrderCreationEvent
                presenter.viewState.hideAddressEditing()
            }

            1 -> {
                p1 as Service
                // Any kind other than "service" or "stub" is ignored.
                when (p1.kind) {
                    "service" -> {
                        presenter.loadRouteAddresses()
                        val tariff = p1.tariffs?.firstOrNull()
                        val ouc = presenter.orderUseCase
                        // Only the first tariff is used, and only when no tariff is chosen yet, so
                        // an existing choice is never overwritten.
                        if (tariff != null && ouc.getTariff() == null) {
                            ouc.setOrderId(tariff.id)
                            presenter.updateAddressSummary()
                        }
                    }
                    "stub" -> { presenter.router.c() }
                }
            }

            2 -> Logger.error(p1 as Throwable)

            3 -> {
                p1 as TypePaymentMethod.PersonalAccount
                // A negative balance such as -50 shows the bonus badge instead of continuing. A
                // balance of zero continues.
                if (p1.balance < 0 ) {
                    presenter.viewState.showBonusBadge()
                } else {
                    presenter.onContinueClick()
                }
            }

            else -> { presenter.bonusesCapabilities = p1 as BonusesCapabilities }
        }
    }
}
