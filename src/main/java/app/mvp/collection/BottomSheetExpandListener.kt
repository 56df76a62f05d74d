/*
 * Makes a bottom sheet dialog open fully expanded: when it is shown, the design bottom sheet frame
 * inside it is found and its behavior state is set to expanded.
 */
package app.mvp.collection

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws if this listener is attached to any other dialog type.
        val d = dialog as BottomSheetDialog

        val bottomSheet =
            d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
