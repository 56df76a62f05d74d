package com.gartebex.ui.common.widgetListAddress

import com.gartebex.models.ui.Address
import com.gartebex.models.ui.AddressComponent
import com.gartebex.models.ui.AddressLevel
import com.gartebex.models.ui.ClientAddress
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetListAddressPresenterTest {

    /**
     * The city is the address's only component, at LEVEL_6.
     */
    private fun address(city: String) =
        ClientAddress(Address("$city, Main st", mutableListOf(AddressComponent(city, AddressLevel.LEVEL_6))))

    /**
     * Returns the showCity flag from the view's last call, or null if attaching never shows
     * addresses.
     */
    private fun shownCity(vararg cities: String): Boolean? {
        var shown: Boolean? = null
        val presenter = WidgetListAddressPresenter()
        // Set before attachView, since attaching is what shows the list.
        presenter.addresses = arrayListOf(*cities.map { address(it) }.toTypedArray())
        presenter.attachView(object : WidgetListAddressView {
            override fun showAddresses(addressesList: List<ClientAddress>, showCity: Boolean) {
                shown = showCity
            }
        })
        return shown
    }

    @Test
    fun cityIsShownOnlyWhenTheRouteCrossesCities() {
        assertEquals(true, shownCity("Minsk", "Brest"))
        assertEquals(false, shownCity("Minsk", "Minsk"))
        // A single address has no other city to differ from.
        assertEquals(false, shownCity("Brest"))
    }
}
