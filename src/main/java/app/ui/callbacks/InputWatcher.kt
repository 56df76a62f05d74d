/*
 * Forwards text edits to owner, whose type depends on actionId. For 0, owner is a pin view that is
 * told when its code is full. For any other value, owner is a function that gets the text after
 * each change.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.gartebex.ui.customView.PinView

class InputWatcher (val owner: Any, private val actionId: Int) : TextWatcher{
  @Suppress("UNCHECKED_CAST")
  override fun afterTextChanged(editable: Editable?) {
    when (actionId){
      0 -> {}
      else -> (owner as (String) -> Any?).invoke(editable.toString())
    }

  }

  override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

  private fun changed(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  private fun afterEdit(char: Editable?) {
  }

  override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    when (actionId){
      // Notifies the pin view's listener once the full code has been entered
      0 -> with((owner as PinView)){
        this.invalidate()
        requestLayout()
        // This fires on every change that leaves the length equal to maxLength, so replacing a
        // character in a full code fires it again.
        if (text != null && text!!.length == maxLength) {
          completionListener?.invoke(text.toString())
        }
      }
    }
  }
}
