package app.sheet

import android.app.Dialog
import android.os.Bundle
import app.dialogs.HideOnHiddenCallback
import app.order2.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog that opens fully expanded and closes when dragged down out of sight
 * (BottomSheetShowListener's last mode and its hide callback).
 */
open class SheetDialogFragment : BottomSheetDialogFragment() {

    val sheetCallback = HideOnHiddenCallback(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set before the dialog is shown, since it acts when the dialog first
        // appears. Mode 6 expands the sheet fully.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 6))
        return dialog
    }
}
