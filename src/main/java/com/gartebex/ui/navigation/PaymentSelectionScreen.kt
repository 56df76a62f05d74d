/*
 * Builds the payment selection screen and passes an optional order id to the fragment as the long
 * argument "orderId".
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class PaymentSelectionScreen(private val orderId: Long? = null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return PaymentSelectionFragment().apply {
            // A null id leaves the fragment with null arguments, so no "orderId" entry exists for
            // it to read.
            orderId?.let {
                this.arguments = Bundle().apply{
                   this.putLong("orderId",orderId)
                }
            }
        }
    }
}
