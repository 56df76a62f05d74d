/*
 * Shows the destination address list as rows of item_addresses_destination and wires each row's
 * click target, remove button and drag handle. Each listener is given the adapter, and for the
 * remove button and handle also the row's view holder. Rows read the public fields addresses,
 * showCityName and canRemoveLast only while they are bound. Changes to these fields therefore
 * appear only after the affected rows are bound again. onCreateViewHolder hands this adapter to
 * every view holder, and onBindViewHolder reaches the adapter's state through viewHolder.adapter.
 */
package addresses

import app.base.BaseFragment
import app.dispatch.ActionLambda
import app.ui.animation.setOnClick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Address
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesAdapter.AdapterListener
import com.gartebex.ui.main.orderCreation.destinationAddresses.helper.ItemTouchHelperAdapter

class DestinationAddressesAdapter(
    listener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchHelperAdapter {

    /**
     * The cast throws ClassCastException at construction if the given AdapterListener is not a
     * BaseFragment.
     */
    val listener = listener as BaseFragment
    //region Public fields
    var addresses = ArrayList<Address>()
    /**
     * When true, rows prefer the address with its city over street and house alone.
     */
    var showCityName = false
    /**
     * Only matters when the list holds exactly one address; it then decides whether that row's
     * remove button shows.
     */
    var canRemoveLast = false
    //endregion

    //******************************************************************************************
    // region Override methods
    //******************************************************************************************

    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AddressViewHolder instances.
        val viewHolder = holder as AddressViewHolder
        val address = addresses[position]
        viewHolder.itemView.setOnClick(ActionLambda(9, viewHolder.adapter, address))
        viewHolder.itemView
            .findViewById<View>(R.id.itemAddressesDestinationRemoveImageView)
            .setOnClick(ActionLambda(10, viewHolder.adapter, viewHolder))
        viewHolder.itemView
            .findViewById<TextView>(R.id.itemAddressesDestinationNameTextView)
            .text = when {
            // The first non-empty choice wins. Example: with showCityName false, an empty
            // streetAndHouse and a displayName set, the row shows displayName. If all are empty,
            // it shows the point_to_maps string.
            viewHolder.adapter.showCityName && address.cityStreetAndHouse.isNotEmpty() -> address.cityStreetAndHouse
            address.streetAndHouse.isNotEmpty() -> address.streetAndHouse
            address.displayName.isNotEmpty() -> address.displayName
            else -> viewHolder.itemView.context.getString(R.string.point_to_maps)
        }
        // With one address the remove button follows canRemoveLast; with any other count it is
        // always visible. Example: one address and canRemoveLast false gives GONE.
        viewHolder.itemView
            .findViewById<ImageView>(R.id.itemAddressesDestinationRemoveImageView)
            .visibility = if (if (viewHolder.adapter.addresses.size == 1) viewHolder.adapter.canRemoveLast else true) View.VISIBLE else View.GONE
        // The handle gets a touch listener rather than a click listener, so it can react to the
        // press as soon as it starts.
        viewHolder.itemView
            .findViewById<ImageView>(R.id.itemAddressesDestinationListImageView)
            .setOnTouchListener(AddressTouchListener(0, viewHolder.adapter, viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_addresses_destination, parent, false)
        return AddressViewHolder(this@DestinationAddressesAdapter, view)
    }


    //endregion

    //******************************************************************************************
    // region Init
    //******************************************************************************************

    init {
        // Stable ids stay off: they would need getItemId to return an id unique to each address,
        // and the base version returns NO_ID for every row.
        setHasStableIds(false)
    }

    //endregion
}
