package confirmation

import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes the confirmation error dialog. After a geo error (the service does not work where the
 * client is) the screen is left too; after any other the code can be typed again.
 */
class ConfirmErrorDismissListener(
    private val dialog: BottomSheetDialog,
    private val isGeoError: Boolean,
    private val fragment: ConfirmRegistrationFragment
) : Function1<Any?, Unit> {

    /**
     * The dialog is dismissed first, whatever the error, so it never stays open over the screen
     * that c() moves to.
     */
    override fun invoke(view: Any?) {
        dialog.dismiss()
        if (isGeoError) {
            // This step runs only when isGeoError is true. For any other error the screen stays
            // open so the code can be typed again.
            fragment.presenter.router.c()
        }
    }
}
