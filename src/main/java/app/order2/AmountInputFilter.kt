/*
 * Restricts amount typing: a comma is replaced by a point, and an edit is rejected by returning an
 * empty string. The edited text must not exceed the presenter's capabilities.max.
 */
package app.order2

import android.text.InputFilter
import android.text.Spanned
import logging.Logger
import java.math.BigDecimal
import java.util.regex.Pattern

class AmountInputFilter(
    val screen: BonusPaymentFragment
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val source = if (source == ",") "." else source
        if (source == "." && dest?.contains('.') == true) return ""
        // At the start of the field a lone point or a zero is refused, so the text cannot begin
        // with either.
        if (dstart == 0) {
            val regex = Pattern.compile(" ")
            val replaced = regex.matcher(source!!).replaceAll("")
            if(replaced == ".") return ""
        }
        if(dstart == 0 && source == "0") return ""
        if (dest == null) return ""
        // Already two digits after the decimal point
        if (dest.getOrNull(dest.length - 3) == '.') return ""
        screen.presenter.apply {

            val result = StringBuilder(dest).also {
                it.replace(dstart, dend, source?.subSequence(start, end).toString())
            }

            // With no max any edit passes. Otherwise the edited text is parsed with a trailing
            // point removed: with max 50, dest "4" plus "9" gives 49 and passes, while plus "90"
            // gives 490 and is rejected.
            val max = capabilities.max ?: return source
            try {
                val amount = if (result.isEmpty()) {
                    BigDecimal.ZERO
                } else {
                    BigDecimal(result.toString().removeSuffix("."))
                }

                if (amount > max) {
                    return ""
                }
                return source
            } catch (e: NumberFormatException) {
                Logger.error(e)
                return ""
            }
        }
    }
}
