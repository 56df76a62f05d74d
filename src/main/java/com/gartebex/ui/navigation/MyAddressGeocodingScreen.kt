/*
 * Cicerone screen that opens GeocodingFragment and carries a GeocodingScreenData when the caller
 * supplies one.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.geocodingScreen.GeocodingFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class MyAddressGeocodingScreen(private val geocodingScreenData: GeocodingScreenData? = null): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return GeocodingFragment().apply {
            // Null data leaves arguments unset; GeocodingScreenData's defaults reach the fragment
            // only if the caller builds one.
            if (geocodingScreenData != null) {
                val bundle = Bundle().apply { putParcelable("geocodingScreenData", geocodingScreenData) }
                arguments = bundle
            }
        }
    }
}
