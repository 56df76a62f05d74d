package com.gartebex.ui.main.myAddresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.MyAddress

/**
 * The saved addresses, one row each (the name, else the address, else the point-on-map text); a
 * tap on a row hands its address to onClick. items is the list shown, so a removed address is
 * taken out of it.
 */
class MyAddressAdapter(list: List<MyAddress>, private val onClick: (MyAddress) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a copy, so removing from items leaves the caller's list untouched.
     */
    val items: MutableList<MyAddress> = list.toMutableList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_address_row, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myAddress = items[position]
        val item = holder.itemView
        item.findViewById<TextView>(R.id.rowMyAddressNameTextView).text = when {
            // A name wins even over an address. With neither a name nor an address, the
            // point-on-map text is shown.
            myAddress.name.isNotEmpty() -> myAddress.name
            myAddress.clientAddress.address.displayName.isEmpty() -> item.context.getString(R.string.point_to_maps)
            else -> myAddress.clientAddress.address.displayName
        }
        // The listener is set on every bind, so a reused row hands over the address it now shows.
        item.findViewById<View>(R.id.rowMyAddressContainerLinearLayout).setOnClick { onClick(myAddress) }
    }
}
