/*
 * Dialog callback that, for type 0 and every other type alike, sets the shared BooleanRef to true
 * and dismisses the fragment's bonus dialog if one exists. arg must be an AlertDialog, or the cast
 * throws.
 */
package ui.promocode

import androidx.appcompat.app.AlertDialog
import com.gartebex.ui.main.promoCode.PromoCodeFragment
import kotlin.jvm.internal.Ref

class DialogConfirmLambda(
    private val type: Int,
    private val fragment: PromoCodeFragment,
    private val flagRef: Ref.BooleanRef,
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        arg as AlertDialog
        return when (type) {
            0 -> {
                flagRef.element = true
                fragment.bonusDialog?.dismissDialog()
                Unit
            }
            else -> {
                flagRef.element = true
                fragment.bonusDialog?.dismissDialog()
                Unit
            }
        }
    }
}
