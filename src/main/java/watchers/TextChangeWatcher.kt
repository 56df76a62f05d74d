package watchers

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands the text to onChanged after each change; kind tells its users apart
 * (1: the order comment field).
 */
class TextChangeWatcher(private val onChanged: (CharSequence?) -> Unit, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Only the text after the change is passed on; the other two callbacks ignore positions and
     * counts.
     */
    override fun afterTextChanged(s: Editable?) = onChanged(s)
}
