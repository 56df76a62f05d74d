/*
 * Click handler that closes the bottom sheet dialog it was built with, whatever view it is invoked
 * with.
 */
package app.paymentmethods

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetListener(
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Every kind only closes the sheet.
        dialog.dismiss()
    }
}
