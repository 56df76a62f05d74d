/*
 * Binds a fixed list of saved addresses to RecyclerView rows. Each row shows a label, and a tap on
 * its container is forwarded to the given MyAddressAction with that row's MyAddress.
 */
package app.mvp.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.MyAddress

class MyAddressAdapter(
    private val myAddressList: List<MyAddress>,
    private val clickListener: MyAddressAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = myAddressList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder, which always creates an
        // AddressViewHolder.
        val item = (holder as AddressViewHolder).itemView
        val myAddress = myAddressList[position]

        val viewNameTextView = item.findViewById<TextView>(R.id.rowMyAddressNameTextView)

        // Label priority is the custom name, then a placeholder string when the display name is
        // empty, else the display name; e.g. an empty name and an empty display name show the
        // point-to-maps text.
        viewNameTextView.text = when {
            myAddress.name.isNotEmpty() -> {
                myAddress.name
            }
            myAddress.clientAddress.address.displayName.isEmpty() -> {
                item.context.getString(R.string.point_to_maps)
            }
            else -> {
                myAddress.clientAddress.address.displayName
            }
        }

        val container: View = holder.itemView.findViewById(R.id.rowMyAddressContainerLinearLayout)
        container.setOnClick {
            clickListener.invoke(
                myAddress
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_address_row, parent, false))

}
