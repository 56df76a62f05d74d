package events

import com.gartebex.models.ui.Address

/**
 * Posted when a departure address was picked on the map (the search-on-map screen's done click).
 */
class AddressSelectedEvent(val address: Address)
