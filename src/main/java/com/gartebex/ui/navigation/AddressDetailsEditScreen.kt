/*
 * Cicerone screen for AddressDetailsEditFragment that chooses one of two argument sets: an order
 * id stored as a Long under orderId, or a ClientAddress parcel under clientAddress.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class AddressDetailsEditScreen(
    private val createdOrderId: Long? = null,
    private val clientAddressForEdit: ClientAddress? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        // The order id takes priority. If both values are given, for example createdOrderId = 42
        // and an address, only orderId = 42 is stored and the address is dropped.
        createdOrderId?.let {
            val fragment = AddressDetailsEditFragment()
            val bundle = Bundle()
            bundle.putLong("orderId", it)
            fragment.arguments = bundle
            return fragment
        }

        clientAddressForEdit?.let {
            val fragment = AddressDetailsEditFragment()
            val bundle = Bundle()
            bundle.putParcelable("clientAddress", it)
            fragment.arguments = bundle
            return fragment
        }

        // When neither value is given, the fragment gets no arguments at all.
        return AddressDetailsEditFragment()
    }

}
