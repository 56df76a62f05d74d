package app.addressdetails

import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderUseCase
import app.ui.animation.isNetworkError
import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment
import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter
import com.gartebex.ui.navigation.FailScreenData
import io.reactivex.rxjava3.core.Completable

// The address details screen's presenter, view and services under the names its callbacks use.

/** The order's address loads again once the timer fires. */
typealias AddressDetailsOrderTask = AddressDetailsCallback2

fun AddressDetailsEditFragment.obtainPresenter(): AddressDetailsEditPresenter = presenter

/** The address whose details are edited. */
var AddressDetailsEditPresenter.address: ClientAddress?
    get() = clientAddress
    set(value) {
        clientAddress = value
    }

var AddressDetailsEditPresenter.isLoading: Boolean
    get() = loadRequested
    set(value) {
        loadRequested = value
    }

val AddressDetailsEditPresenter.newOrderUseCase: OrderUseCase get() = orderUseCase

/** Done with the details: on to the order, or back. */
fun AddressDetailsEditPresenter.closeScreen() = onDoneClicked()

fun OrderUseCase.setAddressDetails(details: ClientAddress.Details) = setDetails(details)

/** Saves a saved address again (its room id keeps the row). */
fun MyAddressesUseCase.updateMyAddress(address: MyAddressRoomModel): Completable = saveAddress(address.toUiModel())

/** Whether the failure was the network's. */
fun isNetworkError(error: Throwable): Boolean = error.isNetworkError()

/** The fail screen's data, the network flag named as the callbacks name it. */
fun FailScreenData(previousScreenKey: String, previousScreenData: Long?, isNetworkError: Boolean) =
    FailScreenData(previousScreenKey, previousScreenData, isConnectionError = isNetworkError)
