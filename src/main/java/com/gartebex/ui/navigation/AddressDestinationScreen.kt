/*
 * Cicerone screen that builds the same GeocodingFragment with the same key as the departure
 * screen, so any difference between the two flows must come from the GeocodingScreenData passed
 * in.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class AddressDestinationScreen(
    private val geocodingScreenData: GeocodingScreenData? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = GeocodingFragment()
        val bundle = Bundle()
        // Null data skips this block, so no arguments are attached.
        geocodingScreenData?.let { data ->
            bundle.putParcelable("geocodingScreenData", data)
            fragment.arguments = bundle

        }

        return fragment
    }

}
