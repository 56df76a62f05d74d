package com.gartebex.ui.main.orderCreation.destinationAddresses

import android.view.View

/** The adapter's callbacks under the nested class's name as the build gives it. */
typealias `DestinationAddressesAdapter$AdapterListener` = DestinationAddressesAdapter.AdapterListener

/** A toolbar click that runs the given action. */
fun NavigationClickListener(onClick: () -> Unit): View.OnClickListener = View.OnClickListener { onClick() }
