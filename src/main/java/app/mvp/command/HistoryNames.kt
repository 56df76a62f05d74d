package app.mvp.command

import android.location.Location
import app.order.ServiceImpl
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.Address
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsPresenter

// The history details' members under the names its handler uses.

/** A new order starts from this address. */
fun OrderUseCase.setStartAddress(address: Address) = setPickupAddress(address)

/**
 * Only the route is cleared. The pickup address is set by its own call.
 */
fun OrderUseCase.resetRoute() = clearRoute()

val HistoryDetailsPresenter.locationRepository
    get() = schedulers

/**
 * The given place becomes the last known location.
 */
fun location.IncludedBinding.setLocation(location: Location) = setLastLocation(location)

val HistoryDetailsPresenter.appSettings
    get() = userSession

/**
 * The default service is whatever loadService returns. No separate default is chosen here.
 */
fun ServiceImpl.getDefaultService() = loadService()

/** The deletion's failure is only logged. */
fun ReplenishmentDeferredAction(kind: Int) = callbacks.IndexedFunction1(kind)
