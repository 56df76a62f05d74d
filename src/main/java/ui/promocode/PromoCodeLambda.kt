/*
 * Each type expects a particular arg. Type 0 takes the clicked View, while every other type takes
 * an AlertDialog. Types 1 and 2 both dismiss the bonus dialog. Type 3 clears the input and closes
 * the invalid-code dialog, and any other type clears the input and closes the error dialog.
 */
package ui.promocode

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.promoCode.PromoCodeFragment

// type selects the handler: 0 submits the promo code, the others close a dialog
class PromoCodeLambda(
    private val fragment: PromoCodeFragment,
    private val type: Int,
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (type) {
            0 -> {
                arg as View
                val presenter = fragment.presenter
                // binding!! throws when the fragment's binding is null, and the code is trimmed
                // before it is sent.
                val code = (fragment.binding!!.e_3 as EditText).text.toString().trim()
                val observable = presenter.promoCodeUseCase.applyPromoCode(code)
                // Success goes to PromoCodeCallbacks type 0 and failure to type 1. The submit
                // button is disabled right after subscribing, and nothing in this class enables it
                // again.
                presenter.subscribeSingle(observable, PromoCodeCallbacks(presenter, 0), PromoCodeCallbacks(presenter, 1))
                (fragment.binding!!.d as Button).apply {
                    isClickable = false
                    setBackgroundResource(R.drawable.bg_deactivate_button)
                }
                Unit
            }
            1 -> {
                arg as AlertDialog
                fragment.bonusDialog?.dismissDialog()
                Unit
            }
            2 -> {
                arg as AlertDialog
                fragment.bonusDialog?.dismissDialog()
                Unit
            }
            3 -> {
                arg as AlertDialog
                fragment.clearInput()
                fragment.invalidPromoDialog?.dismissDialog()
                Unit
            }
            else -> {
                arg as AlertDialog
                fragment.clearInput()
                fragment.errorDialog?.dismissDialog()
                Unit
            }
        }
    }
}
