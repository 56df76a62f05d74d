package app.geocoding.ui

import com.gartebex.client.by7204.R

/**
 * The pictures of the address kinds the server tells (aliasType 0 to 27) in the geocoding list;
 * the app's resources hold one place picture, which every kind shows.
 */
object AddressTypeIcons {
    /**
     * This array is indexed by aliasType, so it must keep 28 entries (0 to 27). A larger aliasType
     * would throw ArrayIndexOutOfBoundsException.
     */
    val icons: IntArray = IntArray(28) { R.drawable.ic_pickup_point }
}
