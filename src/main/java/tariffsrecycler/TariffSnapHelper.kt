package tariffsrecycler

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the tariff list so that the card nearest the centre comes to rest in the centre.
 */
class TariffSnapHelper : LinearSnapHelper()
