/*
 * Renders a numbered list of client addresses passed in as a JSON argument. onCreate parses the
 * KEY_ADDRESS_LIST string into presenter.addresses. On first attach the presenter decides whether
 * cities differ and calls showAddresses, which rebuilds the rows inside
 * addressContainerLinearLayout. Only the first address gets a detail line built from entrance,
 * flat and comment.
 */
package com.gartebex.ui.common.widgetListAddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.prinono.types.AddressListTypeToken
import bindings.IncludedBinding
import com.google.gson.Gson
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ClientAddress
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class WidgetListAddressFragment : BaseFragment(), WidgetListAddressView {

    override fun getLayoutId(): Int = R.layout.view_widget_list_address

    @Inject
    @InjectPresenter
    lateinit var presenter: WidgetListAddressPresenter

    var binding: IncludedBinding? = null

    /**
     * addresses must be in place before the presenter's first view attach, which reads them only
     * then. With no arguments, or no string under the key, they stay null and no list is shown.
     * Malformed JSON makes Gson throw here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let { args ->
            args.getString(KEY_ADDRESS_LIST)?.let {
                val listType = AddressListTypeToken().type
                presenter.addresses = Gson().fromJson(it, listType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.view_widget_list_address, container, false) as FrameLayout
        val addressContainerLinearLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.addressContainerLinearLayout)
        // A missing container fails at once with its resource name, so showAddresses can rely on
        // the binding holding it.
        if (addressContainerLinearLayout == null) {
            val resourceName = root.resources.getResourceName(R.id.addressContainerLinearLayout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = IncludedBinding(16, root, addressContainerLinearLayout)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun showAddresses(addressesList: List<ClientAddress>, showCity: Boolean) {
        with(binding!!) {
            // The container is cleared first, so a repeated or replayed call rebuilds the rows
            // instead of appending to them.
            addressContainerLinearLayout.removeAllViews()
            addressesList.forEachIndexed { index, address ->

                val rowView = layoutInflater.inflate(R.layout.item_adress_row, addressContainerLinearLayout, false)
                val positionTextView: TextView = rowView.findViewById(R.id.itemAddressRowPositionTextView)
                val nameTextView: TextView = rowView.findViewById(R.id.itemAddressRowNameTextView)
                val position = index + 1
                positionTextView.text = position.toString()
                // With showCity the row shows city, street and house, otherwise the display name.
                // A blank result falls back to the point_to_maps string.
                nameTextView.text =
                    (if (showCity) address.address.cityStreetAndHouse else address.address.displayName)
                        .ifBlank { getString(R.string.point_to_maps) }
                addressContainerLinearLayout.addView(rowView)

                // The detail line goes right after the first row and only there. It is added only
                // if entrance, flat or comment is non-empty, and entrance and flat get their short
                // labels as prefixes.
                if (index == 0) {
                    val entranceString = address.details.entrance?.let {
                        "${getString(R.string.entrance_short)}$it"
                    } ?: ""
                    val flatString = address.details.flat?.let {
                        "${getString(R.string.flat_short)}$it"
                    } ?: ""
                    val commentString = address.details.comment ?: ""
                    if (entranceString.isNotEmpty() || flatString.isNotEmpty() || commentString.isNotEmpty()) {
                        // The list always starts with the entrance text, which may be empty, then
                        // the flat if present, then the comment. Both branches add the comment.
                        val descriptionString = mutableListOf(entranceString)
                        if (flatString.isNotEmpty()) {
                            descriptionString.add(flatString)
                            descriptionString.add(commentString)
                        } else descriptionString.add(commentString)

                        (layoutInflater.inflate(
                            R.layout.item_departure_address_comment,
                            addressContainerLinearLayout,
                            false
                        ) as TextView).apply {
                            // removeSurrounding strips a space only when one sits at both ends.
                            // For example, no entrance, flat 5 and no comment join to " F5 ", with
                            // F standing for flat_short, and this yields "F5".
                            text = descriptionString.joinToString(" ").removeSurrounding(" ")
                        }.let {
                            addressContainerLinearLayout.addView(it)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument key under which callers pass the address list as a JSON string.
         */
        const val KEY_ADDRESS_LIST = "addressesList"
    }
}
