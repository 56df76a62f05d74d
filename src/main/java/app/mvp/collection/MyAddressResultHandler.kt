/*
 * Receives results delivered to the my-address presenter and, by the action number, either shows a
 * loaded address list or acts on a loaded service. For a service, a "stub" kind only shows its
 * message. Any other kind stores the first tariff, picks the next screen from the main interface
 * setting, dismisses the dialog and passes the screen to navigator.e.
 */
package app.mvp.collection

import com.gartebex.models.toNetworkModel
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.Service
import com.gartebex.ui.main.myAddresses.MyAddressPresenter
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderCreationScreen

class MyAddressResultHandler(
    private val presenter: MyAddressPresenter,
    private val action: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (action) {
            FILL_LIST_RESULT -> {
                // Unchecked cast: the argument must be a list of MyAddress for FILL_LIST_RESULT.
                p1 as List<MyAddress>
                presenter.viewState.showAddresses(p1)
            }
            else -> {
                // Every action other than FILL_LIST_RESULT, including ORDER_RESULT, treats the
                // argument as a Service.
                p1 as Service
                if (p1.kind == "stub") {
                    // A missing message is shown as an empty string.
                    presenter.viewState.showMessage(p1.message ?: "")
                } else {
                    // With no tariffs, setTariff receives null.
                    presenter.orderUseCase.setTariff(
                        p1.tariffs?.firstOrNull()?.toNetworkModel()
                    )
                    // Only ADVANCED sets the third GeocodingScreenData argument to true, and
                    // CAROUSEL goes straight to order creation; STANDARD, missing settings and any
                    // other value get the same false variant.
                    val screen = when (p1.settings?.mainInterface) {
                        MainInterface.STANDARD -> {
                            AddressDestinationScreen(
                                GeocodingScreenData(
                                    "addressDestinationFragment",
                                    "myAddressFragment",
                                    false
                                )
                            )
                        }
                        MainInterface.ADVANCED -> {
                            AddressDestinationScreen(
                                GeocodingScreenData(
                                    "addressDestinationFragment",
                                    "myAddressFragment",
                                    true
                                )
                            )
                        }
                        MainInterface.CAROUSEL -> {
                            OrderCreationScreen("myAddressFragment")
                        }
                        else -> {
                            AddressDestinationScreen(
                                GeocodingScreenData(
                                    "addressDestinationFragment",
                                    "myAddressFragment",
                                    false
                                )
                            )
                        }
                    }
                    val navigator = presenter.navigator
                    presenter.viewState.dismissDialog()
                    navigator.e(screen)
                }
            }
        }
    }

    companion object {
        const val FILL_LIST_RESULT = 0
        const val ORDER_RESULT = 1
    }
}
