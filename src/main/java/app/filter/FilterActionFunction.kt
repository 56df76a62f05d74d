/*
 * Opens one of five dialogs on the host's view when invoked with a View. The constructor's action
 * code picks the dialog, and any code outside 0 to 3 opens the destination dialog.
 */
package app.filter

import android.view.View

class FilterActionFunction(
    private val owner: HitchhikingFilterHost,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> owner.view.showOriginDialog()
            1 -> owner.view.showDateDialog()
            2 -> owner.view.showCurrencyDialog()
            3 -> owner.view.showTimeDialog()
            else -> owner.view.showDestinationDialog()
        }
    }
}
