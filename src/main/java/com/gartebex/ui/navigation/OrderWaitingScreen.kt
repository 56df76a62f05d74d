/*
 * Builds the screen for the order waiting fragment and passes the optional car info under the key
 * "carInfo".
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.ui.WaitingCarInfo
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OrderWaitingScreen(private val carInfoWithOrderId: WaitingCarInfo? = null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return OrderWaitingFragment().apply {
            // A Bundle is always attached, so a null car info is stored as a null entry rather
            // than leaving the arguments null.
            arguments = Bundle().apply {
                putParcelable("carInfo", carInfoWithOrderId)
            }
        }
    }
}
