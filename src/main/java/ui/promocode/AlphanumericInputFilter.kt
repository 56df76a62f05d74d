/*
 * Strips every character except ASCII letters, digits and spaces from the entered text; a null
 * source yields null.
 */
package ui.promocode

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class AlphanumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        return source
            ?.subSequence(start, end)
            ?.let {
                Pattern.compile("[^A-Za-z0-9 ]").matcher(it).replaceAll("")
            }
    }
}
