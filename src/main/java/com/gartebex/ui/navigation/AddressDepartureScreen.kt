/*
 * Cicerone screen that opens GeocodingFragment and passes an optional GeocodingScreenData parcel
 * under the key geocodingScreenData.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class AddressDepartureScreen(
    private val geocodingScreenData: GeocodingScreenData? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = GeocodingFragment()
        val bundle = Bundle()
        // When the data is null, the empty Bundle is discarded and the fragment's arguments stay
        // null.
        geocodingScreenData?.let { data ->
            bundle.putParcelable("geocodingScreenData", data)
            fragment.arguments = bundle

        }

        return fragment
    }

}
