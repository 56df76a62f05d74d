/*
 * Handles presenter callbacks passed as functions of an untyped value, with `what` choosing one
 * branch: a client address, a personal-account check, order events, lock state, bonuses, service
 * kind, tariff lists and errors. Each branch casts the value and updates presenter fields or the
 * view; invoke always returns Unit.
 */
package app.orderCreation.listeners

import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.toLocation
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.Service
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView
import app.ui.callbacks.Choice
import events.ClientAddressHolder
import events.OrderCreationEvent
import logging.Logger

// `what` selects which presenter callback this instance handles.
class OrderCreationHandler(
    private val presenter: OneScreenOrderCreationPresenter,
    private val what: Int
) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? {
    when (what) {

      0 -> {
        val holder = value as ClientAddressHolder
        val address = holder.clientAddress
        presenter.pendingAddress = address
        // pendingAddress is set either way, but the view and addressLocation change only when the
        // address has a position.
        address.address.position?.let {
          val loc = it.toLocation()
          (presenter.viewState as OneScreenOrderCreationView).showLocation(loc)
          presenter.addressLocation = loc
        }
      }

      1 -> {
        val account = value as TypePaymentMethod.PersonalAccount
        // A balance of exactly 0 is not negative and goes on to onOrderClicked; -0.5 shows the
        // warning instead.
        if (account.balance < 0f) {
          (presenter.viewState as OneScreenOrderCreationView).showNegativeBalance()
        } else {
          presenter.onOrderClicked()
        }
      }

      2 -> {
        // The cast only checks the type; the event itself is not read.
        value as OrderCreationEvent
        presenter.updateAddressesView()
      }

      3 -> {
        val list = value as List<*>
        // An empty list locks ordering and any element unlocks it; buttons are refreshed after the
        // flag changes.
        presenter.isOrderLocked = list.isEmpty()
        presenter.refreshButtons()
      }

      4 -> {
        val throwable = value as Throwable
        Logger.error(throwable)
        presenter.refreshButtons()
      }

      5 -> {
        presenter.bonusesCapabilities = value as BonusesCapabilities
      }

      6 -> {
        val service = value as Service
        when (service.kind) {
          "same" -> {
            (presenter.viewState as OneScreenOrderCreationView).setOrderState(Choice.fourth)
          }

          "service" -> {
            (presenter.viewState as OneScreenOrderCreationView).showServiceView()
            (presenter.viewState as OneScreenOrderCreationView).showServiceControls()
            // On first launch the service view is shown without setting the order state or opening
            // the order panel.
            if (!presenter.isFirstLaunch) {
              (presenter.viewState as OneScreenOrderCreationView).setOrderState(Choice.fourth)
              (presenter.viewState as OneScreenOrderCreationView).showOrderPanel()
            }
            presenter.loadTariffs()
            val local = presenter.orderUseCase.getTariff()
            val tariffs = service.tariffs
            // Preselect the first tariff when none is chosen yet.
            if (!tariffs.isNullOrEmpty() && local == null) {
              // The first tariff's id goes to setOrderId, then updateOrderInfo runs; neither runs
              // when a tariff is already stored or the list is null or empty.
              presenter.orderUseCase.setOrderId(service.tariffs.first().id)
              presenter.updateOrderInfo()
            }
          }

          "stub" -> {
            (presenter.viewState as OneScreenOrderCreationView).apply {
              // The stub is shown even when there is no message.
              service.message?.let { showStubMessage(it) }
              showStub()
            }
          }
        }
      }

      7 -> {
        val throwable = value as Throwable
        Logger.error(throwable)
      }

      8 -> {
        val tariffs = value as List<*>
        (presenter.viewState as OneScreenOrderCreationView).showTariffs(tariffs)
      }

      else -> {
        // An error value clears the tariff list in the view and is not logged.
        value as Throwable
        (presenter.viewState as OneScreenOrderCreationView).showTariffs(emptyList())
      }
    }
    return Unit
  }
}
