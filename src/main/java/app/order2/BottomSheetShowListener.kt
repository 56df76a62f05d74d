/*
 * Expands a bottom sheet dialog fully as soon as it is shown and hooks the owning fragment's
 * sheetCallback into its behavior. num selects the fragment class to cast to: 0
 * BonusPaymentFragment, 1 AddressListDialog, 2 CommentDialogFragment, 3 PriceDialogFragment, 4
 * TagsDialogFragment, 5 TimePickerDialogFragment, and any other value SheetDialogFragment. A num
 * that does not match the fragment's real class throws ClassCastException inside onShow. Every
 * branch sets the same behavior values and differs only in how the sheet view is looked up and
 * whether the keyboard is hidden.
 */
package app.order2

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import app.dialogs.AddressListDialog
import app.dialogs.CommentDialogFragment
import app.dialogs.PriceDialogFragment
import app.dialogs.TagsDialogFragment
import app.dialogs.TimePickerDialogFragment
import app.sheet.SheetDialogFragment
import app.ui.animation.hideKeyboard
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetShowListener(
    val dialog: Dialog,
    val dialogFragment: BottomSheetDialogFragment,
    val num: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (num) {
            0 -> {
                // Every mode looks up Material's sheet id.
                val bottomSheet = dialog.findViewById<View>(
                    R.id.design_bottom_sheet
                )
                // The keyboard is hidden from the sheet view before expansion; the safe call skips
                // this when the view is absent.
                bottomSheet?.hideKeyboard()
                // from throws IllegalArgumentException unless the view's layout params carry a
                // BottomSheetBehavior inside a CoordinatorLayout, which Material's dialog layout
                // supplies for this id.
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                // With peekHeight 0 and skipCollapsed, a drag down from the expanded state goes
                // straight to hidden instead of stopping at a collapsed height.
                bottomSheetBehavior.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
                bottomSheetBehavior.addBottomSheetCallback((dialogFragment as BonusPaymentFragment).sheetCallback)
            }
            1 -> {
                val bottomSheet = dialog.findViewById<View>(
                    R.id.design_bottom_sheet
                )
                bottomSheet?.hideKeyboard()
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
                // Mode 1 differs from mode 0 only in the fragment whose sheetCallback is attached.
                bottomSheetBehavior.addBottomSheetCallback((dialogFragment as AddressListDialog).sheetCallback)
            }
            2 -> {
                // Modes 2 to 5 cast the sheet to FrameLayout, which throws if the view is missing
                // or of another type, so hideKeyboard is called without a safe call.
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.hideKeyboard()
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
                bottomSheetBehavior.addBottomSheetCallback((dialogFragment as CommentDialogFragment).sheetCallback)
            }
            3 -> {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.hideKeyboard()
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
                bottomSheetBehavior.addBottomSheetCallback((dialogFragment as PriceDialogFragment).sheetCallback)
            }
            4 -> {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.hideKeyboard()
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
                bottomSheetBehavior.addBottomSheetCallback((dialogFragment as TagsDialogFragment).sheetCallback)
            }
            5 -> {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.hideKeyboard()
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
                bottomSheetBehavior.addBottomSheetCallback((dialogFragment as TimePickerDialogFragment).sheetCallback)
            }
            else -> {
                // The fallback, taken for any num outside 0 to 5, leaves the keyboard alone and
                // requires a SheetDialogFragment.
                val bottomSheetDialog =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(
                        bottomSheetDialog
                    )
                bottomSheetBehavior.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    peekHeight = 0
                }
                bottomSheetBehavior.addBottomSheetCallback((dialogFragment as SheetDialogFragment).sheetCallback)
            }
        }
    }
}
