/*
 * Builds the rating screen and always attaches the order id and the navigation type as fragment
 * arguments.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.rating.RatingFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class RatingScreen(private val orderId: Long,private val navigationType: String?) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return RatingFragment().apply {
            arguments = Bundle().apply {
                putLong("orderId", orderId)
                // A null navigation type is stored as a null string entry under its key.
                putString("navigationType",navigationType)
            }
        }
    }
}
