package phonemask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Formats a phone number field by a mask such as "[00] [000-00-00]" (Country.mapperMaskPhone):
 * each 0 is a digit slot, brackets only group the slots, and every other character is put in
 * between as the digits reach it. Digits past the last slot are dropped.
 */
class PhoneMaskWatcher(private val mask: String, private val field: EditText) : TextWatcher,
    View.OnFocusChangeListener {

    /**
     * Brackets are dropped here: "[00] [000-00-00]" leaves "00 000-00-00".
     */
    private val slots = mask.filter { it != '[' && it != ']' }
    private var formatting = false

    /** The digits of the text, laid out by the mask as far as they go. */
    fun format(text: CharSequence): String {
        val digits = text.filter { it.isDigit() }
        val result = StringBuilder()
        var next = 0
        for (slot in slots) {
            // Stops after the last digit, so no separator trails it: "123" gives "12 3".
            if (next == digits.length) break
            if (slot == '0') result.append(digits[next++]) else result.append(slot)
        }
        return result.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = format(s)
        if (formatted != s.toString()) {
            // replace fires the watchers again; the flag makes that nested call return at once.
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Puts the caret at the end, where the next digit belongs.
        if (hasFocus) field.setSelection(field.text.length)
    }
}
