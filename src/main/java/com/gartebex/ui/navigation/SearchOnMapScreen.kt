/*
 * Builds the search-on-map fragment for navigation. When screen data is given, it is attached as a
 * Parcelable argument under the key "searchOnMapScreen"; with no data, the fragment gets no
 * arguments at all.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class SearchOnMapScreen(private val searchOnMapScreenData: SearchOnMapScreenData? = null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = SearchOnMapFragment()

        if (searchOnMapScreenData != null) {
            val arg = Bundle()
            arg.putParcelable("searchOnMapScreen", searchOnMapScreenData)
            fragment.arguments = arg
        }

        return fragment
    }
}
