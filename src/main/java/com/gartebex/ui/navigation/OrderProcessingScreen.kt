/*
 * Cicerone screen for OrderProcessingFragment that passes an order info id as a long argument.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OrderProcessingScreen(private val idOrderInfo: Long? = null): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return OrderProcessingFragment().apply {
            // A null id sets no bundle; when an id is given, it goes in as a primitive long under
            // "idOrderInfo".
            if (idOrderInfo != null) {
                val bundle = Bundle().apply { putLong("idOrderInfo", idOrderInfo) }
                arguments = bundle
            }
        }

    }
}
