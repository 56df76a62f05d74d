/*
 * Builds the replenishment selection screen and passes the optional replenishment method as a
 * parcelable argument under "replenishmentMethod".
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class ReplenishmentSelectionScreen(private val replenishmentMethod: TypePaymentMethod.ReplenishmentMethod? = null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return ReplenishmentSelectionFragment().apply {
            // When no method is given, no Bundle is attached, so the selection fragment's
            // arguments remain null.
            replenishmentMethod?.let {
                this.arguments = Bundle().apply {
                    this.putParcelable("replenishmentMethod",replenishmentMethod)
                }
            }
        }
    }
}
