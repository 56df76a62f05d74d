/*
 * Cicerone screen for MyAddressDetailsFragment that passes an existing address when one is given.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class MyAddressDetailsScreen(private val myAddress: MyAddress? = null): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return MyAddressDetailsFragment().apply {
            // Without an address no bundle is set, so the fragment must cope with null arguments.
            if (myAddress != null) {
                val bundle = Bundle().apply { putParcelable("myAddress", myAddress) }
                arguments = bundle
            }
        }
    }
}
