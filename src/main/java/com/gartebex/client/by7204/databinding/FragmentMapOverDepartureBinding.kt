package com.gartebex.client.by7204.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.IncludedBinding

/**
 * Binding of the departure map's layer over the map (fragment_map_over_departure); the included
 * locate-me button is an IncludedBinding of its image.
 */
class FragmentMapOverDepartureBinding(
    private val rootView: ConstraintLayout,
    val departureMapFragmentAcceptImageView: ImageView,
    val departureMapFragmentAddressLinearLayout: ConstraintLayout,
    val departureMapFragmentAddressTextView: TextView,
    val departureMapFragmentChangeAddressTextView: TextView,
    val departureMapFragmentChooseAddressRelativeLayout: RelativeLayout,
    val departureMapFragmentFavoriteAddressesRecyclerView: RecyclerView,
    val departureMapFragmentFooterConstraintLayout: ConstraintLayout,
    val departureMapFragmentOverMessageInfoTextView: TextView,
    val toolbarRequestRegistrationFistArrowImageView: ImageView,
    val toolbarRequestRegistrationFrameLayout: FrameLayout,
    val toolbarRequestRegistrationSecondArrowImageView: ImageView,
    val toolbarRequestRegistrationThirdArrowImageView: ImageView,
    val viewLocateMe: IncludedBinding,
) : ViewBinding {
    /**
     * The constructor only stores what it is given and looks up or checks no view, so every view
     * passed must come from the same inflated layout. getRoot returns the ConstraintLayout typed
     * as View.
     */
    override fun getRoot(): View = rootView
}
