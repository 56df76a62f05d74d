package com.gartebex.ui.main.myAddresses

import android.widget.ImageView
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentMyAddressBinding

/** The add-address button of the saved addresses screen. */
val FragmentMyAddressBinding.myAddressAddAddressImageView: ImageView
    get() = root.findViewById(R.id.myAddressAddAddressImageView)
