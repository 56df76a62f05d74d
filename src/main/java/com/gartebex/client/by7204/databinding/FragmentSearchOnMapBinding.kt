package com.gartebex.client.by7204.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R

/**
 * Binding of the search-on-map overlay (fragment_search_on_map): toolbar, search text, message,
 * centre pin, progress, locate-me button, the address under the pin and the done button.
 */
class FragmentSearchOnMapBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val searchOnMapSearchTextView: TextView,
    val searchOnMapMessageTextView: TextView,
    val searchOnMapCenterPinImageView: ImageView,
    val searchOnMapProgressBar: ProgressBar,
    val searchOnMapLocateMeImageView: ImageView,
    val searchOnMapAddressTextView: TextView,
    val searchOnMapDoneButton: Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * attachToParent goes straight to the inflater. parent may be null only when
         * attachToParent is false.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchOnMapBinding =
            bind(inflater.inflate(R.layout.fragment_search_on_map, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View): FragmentSearchOnMapBinding {
            // T is inferred from the constructor parameter at each call. A view of another class
            // fails with ClassCastException at the call, and a missing one fails with
            // NullPointerException naming the resource.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The lookups run in argument order, so the first missing view in this list is the one
            // reported.
            return FragmentSearchOnMapBinding(
                rootView,
                find(R.id.toolbar),
                find(R.id.searchOnMapSearchTextView),
                find(R.id.searchOnMapMessageTextView),
                find(R.id.searchOnMapCenterPinImageView),
                find(R.id.searchOnMapProgressBar),
                find(R.id.searchOnMapLocateMeImageView),
                find(R.id.searchOnMapAddressTextView),
                find(R.id.searchOnMapDoneButton)
            )
        }
    }
}
