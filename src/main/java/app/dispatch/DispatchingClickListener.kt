/*
 * Routes every click on a view to one of several behaviours, chosen by the integer kind. The
 * stored target and argument are cast to whatever types that kind expects. Most kinds hide the
 * keyboard on a view and then call into a fragment's presenter or router. Others change a tariff
 * selection, open a link, forward a click before dismissing a snackbar, throttle repeated clicks,
 * or pass an address to an adapter callback. The casts are unchecked, so a kind paired with the
 * wrong target or argument type throws ClassCastException only when the click happens.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.MenuItem
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import com.gartebex.ui.main.myAddresses.MyAddressFragment
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment
import com.gartebex.ui.navigation.OrdersListScreen
import util.support.ClickGuard
import prinono.AddressListAdapter
import app.tariffs.TariffSelectionAdapter
import app.ui.animation.hideKeyboard

import kotlin.jvm.functions.Function1

class DispatchingClickListener(val kind: Int, val target: Any?, val argument: Any?) :
    View.OnClickListener {

    /**
     * Only reorders the parameters so the view becomes the target.
     */
    constructor(view: View, kind: Int, argument: Any?) : this(kind, view, argument)

    override fun onClick(p0: View?) {
        // Any kind outside 0 to 10 falls to the else branch, which needs an AddressListAdapter
        // target and a PrinonoAddress argument.
        when (kind) {
            0 -> {
                (target as View).hideKeyboard()
                (argument as MyOrdersFragment).presenter.router.c()
            }
            1 -> {
                target as TariffSelectionAdapter
                val t = argument as Tariff
                // indexOf gives -1 for a tariff that is missing from the adapter's list, and that
                // -1 is passed on unchanged.
                val newIndex = target.tariffs.indexOf(t)
                // Clicking the tariff that is already selected first notifies the forwarder and
                // then reselects it with false. Any other tariff is selected with true.
                if (target.selectedIndex == newIndex) {
                    target.clickForwarder?.onSameTariffClicked(newIndex)
                    target.selectTariff(newIndex, false)
                } else {
                    target.selectTariff(newIndex, true)
                }
            }
            2 -> {
                (target as View).hideKeyboard()
                (argument as MyAddressFragment).presenter.router.c()
            }
            3 -> {
                // The MenuItem's link is a string resource id, and the text it resolves to is
                // opened as a URI with ACTION_VIEW. With no context, nothing starts.
                val body = (target as View).resources.getString((argument as MenuItem).link)
                val callIntent = Intent(Intent.ACTION_VIEW, Uri.parse(body))
                target.context?.startActivity(callIntent)
            }
            4 -> {
                (argument as View.OnClickListener).onClick(p0)
                (target as Snackbar).dismiss()
            }
            5 -> {
                (target as View).hideKeyboard()
                with((argument as MyAddressDetailsFragment).presenter) {
                    // With no address, only the keyboard is hidden. An empty name is filled from
                    // the client address's display name before leaving.
                    address?.let {
                        if (it.name.isEmpty()) {
                            it.name = it.clientAddress.address.displayName
                        }
                        viewState.hideKeyboard()
                        router.c()
                    }
                }
            }
            6 -> {
                (target as View).hideKeyboard()
                (argument as AddressDetailsEditFragment).presenter.saveAddress()
            }
            7 -> {
                // Ignores clicks that follow the previous one within 200 ms
                val currentClickTime: Long = System.currentTimeMillis()
                val elapsedTime: Long = currentClickTime - ClickGuard.lastClickTime
                // ClickGuard's timestamp is shared by every kind-7 listener, and clicks are
                // dropped entirely while it is disabled. For example, after a click at 1000 ms, a
                // click at 1150 (150 elapsed) is ignored and leaves the stamp unchanged, while one
                // at 1250 passes and resets the stamp. A negative gap lets the click through.
                if (ClickGuard.enabled && (elapsedTime > 200L || elapsedTime < 0L)) {
                    ClickGuard.lastClickTime = currentClickTime
                    // The function receives the stored target, not the clicked view p0.
                    target as View
                    (argument as Function1<View, Unit>).invoke(target)
                }
            }
            8 -> {
                (target as View).hideKeyboard()
                with((argument as OrderProcessingFragment).presenter) { router.h(OrdersListScreen()) }
            }
            9 -> {
                (argument as AdditionCardFragment).run {
                    // Kinds 9 and 10 call the router before hiding the keyboard, the reverse of
                    // the other branches.
                    this.presenter.router.c()
                    (target as View).hideKeyboard()
                }
            }
            10 -> {
                (argument as ReplenishmentFragment).run {
                    this.presenter.router.c()
                    (target as View).hideKeyboard()
                }
            }
            else -> {
                // Hides the keyboard on the clicked view, null-safely, rather than on the target.
                p0?.hideKeyboard()
                (target as AddressListAdapter).onAddressClick.invoke(argument as PrinonoAddress)
            }
        }
    }
}
