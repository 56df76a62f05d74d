/*
 * Builds the replenishment screen and passes the optional replenishment method as a parcelable
 * argument under "replenishmentMethod".
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class ReplenishmentScreen(private val replenishmentMethod: TypePaymentMethod.ReplenishmentMethod? = null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return ReplenishmentFragment().apply {
            // When no method is given, the fragment gets no Bundle at all, so its arguments remain
            // null.
            replenishmentMethod?.let {
                this.arguments = Bundle().apply {
                    this.putParcelable("replenishmentMethod",replenishmentMethod)
                }
            }
        }
    }
}
