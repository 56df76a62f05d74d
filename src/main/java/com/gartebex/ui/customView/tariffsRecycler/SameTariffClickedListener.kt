package com.gartebex.ui.customView.tariffsRecycler

/**
 * Callback interface to notify when the selected tariff card is tapped again.
 */
fun interface SameTariffClickedListener {
    /**
     * pos is the adapter position of the tapped card.
     */
    fun onSameTariffClicked(pos: Int)
}
