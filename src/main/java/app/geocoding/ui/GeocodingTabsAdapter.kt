/*
 * Builds the geocoding tab pager, with each page a TabGeocodingFragment told its tab through
 * arguments. In destination mode, meaning the addressDestinationFragment key or the
 * isDestinationMode flag, the nearby tab is dropped, so two pages carry tab types 1 and 2;
 * otherwise three pages carry 0, 1 and 2. getCount, getItem and getPageTitle each repeat this test
 * and must be changed together. Only the shown page is resumed, per
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package app.geocoding.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment

class GeocodingTabsAdapter(
    supportFragmentManager: FragmentManager,
    val context: Context?,
    val screenKey: String,
    val isDestinationMode: Boolean,
    val needSearchOnMap: Boolean
) : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return if(screenKey == "addressDestinationFragment" || isDestinationMode) 2 else 3
    }

    // Tab types: 0 - addresses close by, 1 - history, 2 - my addresses
    override fun getItem(position: Int): Fragment {
        // Outside destination mode the position is the tab type. In destination mode it is shifted
        // up by one, so position 0 gives type 1 and position 1 gives type 2.
        return when (position) {
            0 -> {
                if(screenKey == "addressDestinationFragment" || isDestinationMode) {
                    TabGeocodingFragment().apply {
                        // Every page gets the same three keys; only tabType varies, while
                        // screenKey and the search-on-map flag are passed through unchanged.
                        arguments = Bundle().apply {
                            putString("screenKey", screenKey)
                            putInt("tabType", 1)
                            putBoolean("isNeedSearchOnMap", needSearchOnMap)
                        }
                    }
                } else {
                    TabGeocodingFragment().apply {
                        arguments = Bundle().apply {
                            putString("screenKey", screenKey)
                            putInt("tabType", 0)
                            putBoolean("isNeedSearchOnMap", needSearchOnMap)
                        }
                    }
                }
            }
            1 -> {
                if(screenKey == "addressDestinationFragment" || isDestinationMode) {
                    TabGeocodingFragment().apply {
                        arguments = Bundle().apply {
                            putString("screenKey", screenKey)
                            putInt("tabType", 2)
                            putBoolean("isNeedSearchOnMap", needSearchOnMap)
                        }
                    }
                } else {
                    TabGeocodingFragment().apply {
                        arguments = Bundle().apply {
                            putString("screenKey", screenKey)
                            putInt("tabType", 1)
                            putBoolean("isNeedSearchOnMap", needSearchOnMap)
                        }
                    }
                }
            }
            // This is reached only outside destination mode, since getCount then allows three
            // pages.
            2 -> {
                TabGeocodingFragment().apply {
                    arguments = Bundle().apply {
                        putString("screenKey", screenKey)
                        putInt("tabType", 2)
                        putBoolean("isNeedSearchOnMap", needSearchOnMap)
                    }
                }
            }
            else -> TabGeocodingFragment().apply {
                arguments = Bundle().apply {
                    putString("screenKey", screenKey)
                    putInt("tabType", 2)
                    putBoolean("isNeedSearchOnMap", needSearchOnMap)
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles follow the same shift as getItem: in destination mode position 0 is history and
        // position 1 is my addresses.
        return when (position) {
            0 -> {
                if(screenKey == "addressDestinationFragment" || isDestinationMode)
                    // With a null context every title is null; an unknown position gives an empty
                    // string.
                    context?.getString(R.string.geocoding_screen_tab_address_history)
                else
                    context?.getString(R.string.geocoding_screen_tab_addresses_close)
            }
            1 -> {
                if(screenKey == "addressDestinationFragment" || isDestinationMode)
                    context?.getString(R.string.geocoding_screen_tab_addresses_my)
                else
                    context?.getString(R.string.geocoding_screen_tab_address_history)
            }
            2 -> context?.getString(R.string.geocoding_screen_tab_addresses_my)
            else -> ""
        }
    }
}
