/*
 * Builds the Cicerone screen for the order prolongation fragment. The optional order info is
 * passed as a parcelable argument under the key "orderProlongationData".
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OrderProlongationScreen(private val orderInfo: OrderInfo? = null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return OrderProlongationFragment().apply {
            // With no order info, no Bundle is attached, so the fragment's arguments stay null.
            orderInfo?.let {
                this.arguments = Bundle().apply {
                   this.putParcelable("orderProlongationData",orderInfo)
                }
            }
        }
    }
}
