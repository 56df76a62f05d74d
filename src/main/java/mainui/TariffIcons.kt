package mainui

import com.gartebex.client.by7204.R

/**
 * Tariff pictures by the icon name the server gives a tariff; an unknown name shows the first car.
 */
object TariffIcons {
    /**
     * Keys are matched exactly, so a name differing only in case gets the default picture.
     */
    val icons: Map<String, Int> = mapOf(
        "auto_01" to R.drawable.ic_tariff_auto_01
    )
}
