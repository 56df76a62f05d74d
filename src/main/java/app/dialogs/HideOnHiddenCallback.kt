package app.dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet callback of the hitchhiking dialogs: a sheet dragged down to hidden closes its dialog.
 */
class HideOnHiddenCallback(val dialogFragment: BottomSheetDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Allowing state loss, a hide that comes after the state is saved dismisses without
            // throwing.
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
