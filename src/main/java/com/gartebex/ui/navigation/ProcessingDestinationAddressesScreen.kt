/*
 * Builds the screen for processing destination addresses and packs the order id and the address
 * list into the fragment's arguments.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class ProcessingDestinationAddressesScreen (private val orderId: Long, private val addresses: List<ClientAddress>): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return ProcessingDestinationAddressFragment().apply {
            arguments = Bundle().apply {
                // Bundle takes parcelable arrays, not lists, so the list is copied into an array;
                // an empty list gives an empty array.
                putParcelableArray("addresses", addresses.toTypedArray())
                putLong("orderId", orderId)
            }
        }
    }
}
