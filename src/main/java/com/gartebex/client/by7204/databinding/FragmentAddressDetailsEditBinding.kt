package com.gartebex.client.by7204.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of the address details screen (fragment_address_details_edit): the address, its
 * entrance, flat and comment fields, and the done and add-to-my-addresses actions. kind is the
 * binding's number, kept as passed.
 */
class FragmentAddressDetailsEditBinding(
    private val rootView: ConstraintLayout,
    val commentEditText: AppCompatEditText,
    val addToMyAddressTextView: TextView,
    val addressTextView: TextView,
    val doneTextView: TextView,
    val flatNumberEditText: AppCompatEditText,
    val frontDoorNumberEditText: AppCompatEditText,
    val kind: Int
) : ViewBinding {
    /**
     * Returns the ConstraintLayout typed as View. Nothing here looks views up or checks them, so
     * the fields hold exactly what the caller passed.
     */
    override fun getRoot(): View = rootView
}
