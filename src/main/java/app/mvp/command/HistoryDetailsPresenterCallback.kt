/*
 * Handles results for a history details presenter; the type code given at construction picks the
 * branch, and each branch casts the single argument to the type it expects. Types 0 and 4 pass a
 * service to proceedToOrder. Type 8 requests the order's route line and chains callbacks 1 and 2
 * for its result and error. Type 6 shows a finished order's details and prices. Types 2, 3, 5 and
 * 7 handle errors by logging, showing or opening a fail screen, and any other type routes on
 * whether a list is empty.
 */
package app.mvp.command

import com.gartebex.models.network.LinesInfoNetworkModel
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.OrderInfoFinished
import com.gartebex.models.ui.Service
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OneScreenOrderCreation
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.isNetworkError
import events.MapCustomizing
import logging.Logger

class HistoryDetailsPresenterCallback(
    private val presenter: HistoryDetailsPresenter,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // The service comes as the server sends it or already as the app's model.
                presenter.proceedToOrder(if (p1 is ServiceNetworkModel) p1.toUiModel() else p1 as Service, false)
            }

            8 -> {
                // No request is made when there is no short order or the order has no id.
                presenter.shortOrder?.id?.let { id ->
                    presenter.subscribe(
                        presenter.featureToggles.getLines(id),
                        HistoryDetailsPresenterCallback(presenter, 1),
                        HistoryDetailsPresenterCallback(presenter, 2)
                    )
                }
            }

            1 -> {
                val path = (p1 as LinesInfoNetworkModel).path
                var geometryData: ArrayList<GpsPosition>? =
                    null
                // geometryData stays null when the path or its coordinates are null, and becomes
                // an empty list when there are no coordinates.
                path?.coordinates?.let {
                    it.map {
                        // Each pair is read second element first, so [10.0, 20.0] becomes
                        // GpsPosition(20.0, 10.0).
                        GpsPosition(
                            it[1].toDouble(), it[0].toDouble()
                        )
                    }.let {
                        geometryData = arrayListOf()
                        geometryData!!.addAll(it)
                    }
                }
                // Holds the positions of the finished route's points, dropping points that have
                // none; it is null when there is no finished order.
                val fleets = presenter.finishedOrder?.run {
                    route.map {
                        it.address.position
                    }.filterNotNull()
                }
                // The route's points go as the waypoints and its line as the filters, as on the order screen.
                presenter.viewState?.showPaymentMethod(MapCustomizing(false, null, null, fleets, null, null, null, null, null, false, geometryData, 0))
                presenter.viewState.hideLoading()
            }

            2 -> {
                val throwable = p1 as Throwable
                // Errors from the line request are only logged.
                Logger.error(throwable)
            }

            3 -> {
                val throwable = p1 as Throwable
                presenter.showError(throwable)
            }

            4 -> {
                // The service comes as the server sends it or already as the app's model.
                presenter.proceedToOrder(if (p1 is ServiceNetworkModel) p1.toUiModel() else p1 as Service, true)
            }

            5 -> {
                val throwable = p1 as Throwable
                presenter.showError(throwable)
            }

            6 -> {
                presenter.finishedOrder = (p1 as OrderInfoFinished)
                presenter.finishedOrder?.run {
                    // routeReversed makes hideContent run only once, for the first finished order
                    // to arrive.
                    if (!presenter.routeReversed) {
                        presenter.viewState.hideContent()
                        presenter.routeReversed = true
                    }
                    presenter.viewState.showTitle(completionDate)
                    presenter.viewState.showRoute(route)
                    comment?.let {
                        presenter.viewState.showPhone(it)
                    }
                    val shortOrder = presenter.shortOrder
                    // Payment details appear only for a short order in state 5; other states show
                    // just the title, route and comment.
                    if (shortOrder != null && shortOrder.state == 5) {
                        presenter.viewState.showOrderDetails(check, this)
                        val currencyCode =
                            presenter.userSession.getCurrencySign()
                        val discount =
                            if (usedBonuses.toFloat() == 0F) null else "${
                                usedBonuses.formatAmountWithoutZeros()
                            } $currencyCode"
                        val orderPrice =
                            if (total.toFloat() == 0F) null else "${
                                total.formatAmountWithoutZeros()
                            } $currencyCode"
                        val orderPriceTotal =
                            "${toPay.formatAmountWithoutZeros()} $currencyCode"
                        presenter.viewState.showPayInfo(
                            paymentMethod,
                            discount,
                            orderPrice,
                            orderPriceTotal
                        )
                        // A receipt QR code URL, when present, is passed to showMessage.
                        receiptQRCodeURL?.let { presenter.viewState.showMessage(it) }
                    }
                }
            }

            7 -> {
                val throwable = p1 as Throwable
                Logger.error(throwable)
                // The fail screen gets the short order as its previous screen and a flag for
                // whether the error is a network error.
                val failScreenData = FailScreenData(
                    "historyItemDetailsFragment",
                    previousScreenParcelable = presenter.shortOrder,
                    isConnectionError = throwable.isNetworkError()
                )
                presenter.router.i(FailScreen(failScreenData))
            }

            else -> {
                // A non-list argument throws here; an empty list and a non-empty one lead to
                // different router calls, both with OneScreenOrderCreation.
                if ((p1 as List<*>).isEmpty()) {
                    presenter.router.a(OneScreenOrderCreation())
                } else
                    presenter.router.e(OneScreenOrderCreation())
            }
        }
        return Unit
    }
}
