package mainui

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The buttons of a DefaultDialogBuilder dialog: index 0 the yes button (onYes), 1 the no button
 * (onNo); each hands the dialog to its callback, and the dialog then closes.
 */
class DialogClickListener(
    private val builder: DefaultDialogBuilder,
    private val dialog: AlertDialog,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any index other than 0 acts as the no button.
        if (index == 0) {
            builder.onYes?.invoke(dialog)
        } else {
            builder.onNo?.invoke(dialog)
        }
        // The dialog is dismissed after the callback whether or not one is set.
        dialog.dismiss()
    }
}
