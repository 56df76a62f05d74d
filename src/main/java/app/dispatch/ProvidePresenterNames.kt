package app.dispatch

import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import com.gartebex.ui.main.login.LoginFragment
import com.gartebex.ui.main.myAddresses.MyAddressFragment
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment
import com.gartebex.ui.main.settings.SettingsFragment
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment

// The screens whose presenter the graph injects provide that presenter to the binder.
fun MyOrdersFragment.providePresenter() = presenter
/**
 * Each returns the presenter field the graph injected into the fragment; none of them creates a
 * presenter, so the binder and the fragment share one instance.
 */
fun LoginFragment.providePresenter() = presenter
fun SettingsFragment.providePresenter() = presenter
fun MyAddressFragment.providePresenter() = presenter
fun SlidingMenuFragment.providePresenter() = presenter
fun MyAddressDetailsFragment.providePresenter() = presenter
fun AddressDetailsEditFragment.providePresenter() = presenter
fun OrderCompletionFragment.providePresenter() = presenter
fun OrderCreationMapFragment.providePresenter() = presenter
fun DestinationAddressesFragment.providePresenter() = presenter
fun RangeOptionsFragment.providePresenter() = presenter
fun RenriZoFragment.providePresenter() = presenter
fun BonusesTypeVipFragment.providePresenter() = presenter
fun EditOrderOptionsFragment.providePresenter() = presenter
fun ProcessingDestinationAddressFragment.providePresenter() = presenter
