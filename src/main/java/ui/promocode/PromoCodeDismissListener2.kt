/*
 * Dismiss handler for the promo-code dialogs: type 0 and every other type alike hide the keyboard
 * and dismiss the bonus dialog, then move on to order creation.
 */
package ui.promocode

import android.content.DialogInterface
import com.gartebex.ui.main.promoCode.PromoCodeFragment
import kotlin.jvm.internal.Ref

class PromoCodeDismissListener2(
    private val type: Int,
    private val fragment: PromoCodeFragment,
    private val flag: Ref.BooleanRef,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                fragment.apply {
                    hideKeyboard()
                    bonusDialog?.dismissDialog()
                    // A flag set to true before dismissal leads to replaceWithOrderCreation;
                    // otherwise navigateToOrderCreation is called.
                    if (flag.element) {
                        presenter.replaceWithOrderCreation()
                    } else {
                        presenter.navigateToOrderCreation()
                    }
                }
            }
            else -> {
                fragment.apply {
                    hideKeyboard()
                    bonusDialog?.dismissDialog()
                    if (flag.element) {
                        presenter.replaceWithOrderCreation()
                    } else {
                        presenter.navigateToOrderCreation()
                    }
                }
            }
        }
    }
}
