package ui.departuremap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.MyAddress

/**
 * The client's saved addresses under the departure map, one row each (its name, or the address
 * when it has none); a tap hands the address to onClick.
 */
class FavoriteAddressAdapter(
    private val addresses: List<MyAddress>,
    private val onClick: (Any?) -> Unit,
) : RecyclerView.Adapter<FavoriteAddressAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.rowMyAddressNameTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_address_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val myAddress = addresses[position]
        // A name of only spaces counts as none, so the row shows the address's map name rather
        // than a blank.
        holder.name.text = myAddress.name.ifBlank { myAddress.clientAddress.address.pinMapName }
        // The listener is set on each bind with that row's current address.
        holder.itemView.setOnClickListener { onClick(myAddress) }
    }

    override fun getItemCount() = addresses.size
}
