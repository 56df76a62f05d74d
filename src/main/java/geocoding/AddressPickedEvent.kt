package geocoding

import com.gartebex.models.ui.Address

/** Posted on the event bus when the rider picked an address on the geocoding screen. */
class AddressPickedEvent(val address: Address)
