package app.delegates

import android.app.Dialog

/**
 * A value handed on with a tag that says what it is: 26 a dialog built by DefaultDialogBuilder,
 * which the screen shows and dismisses through this holder; 17 a module of the injection graph.
 */
class TaggedDelegate(val target: Any?, val tag: Int) {

    constructor(tag: Int) : this(null, tag)

    fun showDialog() {
        (target as Dialog).show()
    }

    fun dismissDialog() {
        (target as Dialog).dismiss()
    }
}
