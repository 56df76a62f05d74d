package addresses

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the destination list; it keeps the adapter that made it, which its click and touch
 * actions act on.
 */
class AddressViewHolder(val adapter: DestinationAddressesAdapter, view: View) : RecyclerView.ViewHolder(view)
