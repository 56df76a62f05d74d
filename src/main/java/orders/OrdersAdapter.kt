package orders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ShortOrderInfo

/**
 * The rider's current orders, one row each: the route's stops in order (and the order's time when
 * it has one). A tap on a row hands its order to onOrderClick.
 */
class OrdersAdapter(
    private val orders: List<ShortOrderInfo>,
    private val onOrderClick: OrderSummary
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class OrderViewHolder(val textView: TextView, itemView: android.view.View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_orders_addresses, parent, false)
        // The holder keeps the text view, so a bind needs no view lookup.
        return OrderViewHolder(view.findViewById(R.id.addressListTextView), view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = orders[position]
        // A stop without a street and house shows its display name instead. Stops are joined as "A
        // → B → C".
        val route = order.route.joinToString(" \u2192 ") { it.streetAndHouse.ifEmpty { it.displayName } }
        (holder as OrderViewHolder).textView.text = if (order.time.isNullOrEmpty()) route else "${order.time}  $route"
        // Set on every bind, so a recycled row taps through to its current order and not its
        // previous one.
        holder.itemView.setOnClickListener { onOrderClick.invoke(order) }
    }
}
