package prinono

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchingClickListener
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.PrinonoAddress

/**
 * The hitchhiking places found for a query, one row each ("name, parent name"); a tap hides the
 * keyboard and hands the place to onAddressClick.
 */
class AddressListAdapter(val onAddressClick: (PrinonoAddress) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by callers, and the adapter only reads it. Changes show only after the adapter is
     * notified.
     */
    val addresses = ArrayList<PrinonoAddress>()

    /**
     * An anonymous holder, so each bind looks up the row's text view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_prinono_address, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val address = addresses[position]
        holder.itemView.findViewById<TextView>(R.id.itemPrinonoAddressNameTextView).text =
            if (address.parentName.isNullOrEmpty()) address.name else "${address.name}, ${address.parentName}"
        // Case 11 handles the tap for this adapter and this address.
        holder.itemView.setOnClickListener(DispatchingClickListener(11, this, address))
    }

    override fun getItemCount(): Int = addresses.size
}
