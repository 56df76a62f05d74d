package adapters

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.geocoding.ui.GeocodingTabsAdapter

/** The geocoding screen's tabs (nearby, history, my addresses) for the screen named by screenKey. */
fun GeocodingPagerAdapter(
    fragmentManager: FragmentManager,
    context: Context?,
    screenKey: String?,
    isDestinationMode: Boolean,
    needSearchOnMap: Boolean
): GeocodingTabsAdapter = GeocodingTabsAdapter(fragmentManager, context, screenKey ?: "", isDestinationMode, needSearchOnMap)
