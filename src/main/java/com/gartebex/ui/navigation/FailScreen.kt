/*
 * Cicerone screen for FailScreenFragment that forwards optional FailScreenData, stored under the
 * key failScreenData.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.failScreen.FailScreenFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class FailScreen(private val previousScreenData: FailScreenData? = null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = FailScreenFragment()
        val bundle = Bundle()
        // Without data, the Bundle is discarded and the fragment's arguments stay null.
        previousScreenData?.let { data ->
            bundle.putParcelable("failScreenData", data)
            fragment.arguments = bundle

        }
        return fragment
    }

}
