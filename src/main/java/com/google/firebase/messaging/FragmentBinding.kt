package com.google.firebase.messaging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import appset.FragmentMyOrdersBinding
import com.gartebex.client.by7204.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A view binding of a root and three child views, which the screen named by kind reads (kind 14:
 * the range options' list, clear button and text field; kind 0: the destination addresses' add
 * button, list and toolbar).
 */
class FragmentBinding(
    private val rootView: View,
    val firstView: Any?,
    val secondView: Any?,
    val thirdView: Any?,
    val kind: Int
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The destination addresses screen (fragment_destination_addresses). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentBinding {
            // attachToRoot is false, so the parent does not get the view here; the caller adds it.
            val view = inflater.inflate(R.layout.fragment_destination_addresses, parent, false)
            // A missing view throws at inflate time, naming the resource, instead of failing later
            // on first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentBinding(
                view,
                find<FloatingActionButton>(R.id.destinationAddressesAddButton),
                find<RecyclerView>(R.id.destinationAddressesRecyclerView),
                FragmentMyOrdersBinding.bind(view),
                0
            )
        }
    }
}
