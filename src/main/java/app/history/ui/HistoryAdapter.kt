/*
 * Binds a nullable list of ShortOrderInfo into RecyclerView rows inflated from item_history, each
 * held by an OrderRouteViewHolder. For each row it picks a status icon and optional state text
 * from OrderStateLookup, shows or hides the assignee's car block, lists the intermediate route
 * points and the end point, and shows or hides the scheduled time. Clicking a row passes its item
 * to the listener. The orders field is read on every call, so the adapter must be notified after
 * the list is replaced or changed.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants2.OrderStateLookup
import app.ui.animation.formatDateAndTime
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.animation.tintImage
import app.ui.actions.ItemClickListener
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ShortOrderInfo
import formatting.formatRegNum
import org.joda.time.DateTime

class HistoryAdapter(val listener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no data: getItemCount then reports 0 and onBindViewHolder returns without
     * binding.
     */
    var orders: ArrayList<ShortOrderInfo>? = null

    override fun getItemId(position: Int): Long {
        return orders?.get(position)?.id ?: 0L
    }

    override fun getItemCount(): Int = orders?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderRouteViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates OrderRouteViewHolder.
        val h = holder as OrderRouteViewHolder
        val item = orders?.get(position) ?: return
        h.itemView.setOnClick {
            listener(item)
        }

        //Icon
        val orderState = OrderStateLookup.fromStateId(item.state)
        h.itemView.findViewById<ImageView>(R.id.itemOrderIconImageView).apply {
            // A scheduled time that is still in the future replaces the state's icon with the
            // clock drawable; a past or absent time keeps the state's icon, and the tint always
            // comes from the state.
            val icon = if (item.time == null) orderState.imageResource
            else {
                if (DateTime(item.time!!).millis >= System.currentTimeMillis()) R.drawable.ic_status_time_black48
                else orderState.imageResource
            }
            setImageResource(icon)
            tintImage(orderState.tintImageId)
        }

        //State
        val stateTextView = h.itemView.findViewById<TextView>(R.id.itemOrderStateTextView)
        // State text is shown only for orders with no scheduled time whose state has a text
        // resource; otherwise the view is hidden through setInvisibleOrGone(true).
        if (item.time != null || orderState.stateText == null) stateTextView.setInvisibleOrGone(true)
        else {
            stateTextView.show()
            stateTextView.text = stateTextView.context.getString(orderState.stateText!!)
        }

        //Car Info
        item.assignee?.car?.let { car ->
            h.itemView.apply {
                findViewById<View>(R.id.itemCarContLinearLayout).show()
                findViewById<TextView>(R.id.itemRegNumTextView).text = car.regNum.formatRegNum()
                // Falls back to "brand model" when the car has no alias.
                findViewById<TextView>(R.id.itemBrandTextView).text = car.alias
                    ?: "${car.brand} ${car.model}"
                findViewById<TextView>(R.id.itemColorTextView).text = car.color
            }
        } ?: run {
            // Hiding explicitly matters because a recycled row may still show the previous order's
            // car block.
            h.itemView.findViewById<View>(R.id.itemCarContLinearLayout).visibility = View.GONE
        }

        //Intermediate route points
        val container = h.itemView.findViewById<LinearLayout>(R.id.itemOrderContLinearLayout)
        // Recycled rows still hold the address views added for an earlier order, so they are
        // cleared before rebuilding.
        container.removeAllViews()
        item.route.let {
            val size = it.size
            // Index 0 is skipped and points 1 to size-1 are listed; e.g. a 3-point route adds rows
            // for points 1 and 2, and point 2 appears again below as the end point.
            if (size > 1) {
                (1 until size).forEach { i ->
                    val v = LayoutInflater.from(container.context)
                        .inflate(R.layout.item_orders_addresses, container, false)
                    val addressTextView = v.findViewById<TextView>(R.id.addressListTextView)
                    // When the route spans several cities, cityStreetAndHouse is shown instead of
                    // displayName; hasMixedCities is re-evaluated for each point.
                    var displayname: String = if (OrderRouteViewHolder.hasMixedCities(item)) it[i].cityStreetAndHouse else it[i].displayName
                    // Blank addresses show the point_to_maps string instead.
                    if (displayname.isBlank()){
                        displayname = addressTextView.context.getString(R.string.point_to_maps)
                    }
                    addressTextView.text = displayname
                    container.addView(v)
                }
            }
        }

        //End Point
        if (item.route.isNotEmpty()) {
            // The last route point is shown in the single-address view, using the same city and
            // blank-address rules as the intermediate points.
            var displayname: String =
                if (OrderRouteViewHolder.hasMixedCities(item)) item.route.last().cityStreetAndHouse
                else item.route.last().displayName
            val addressTextView =
                h.itemView.findViewById<TextView>(R.id.itemOrdersOneAddressTextView)
            if (displayname.isBlank()){
                displayname = h.itemView.context.getString(R.string.point_to_maps)
            }
            addressTextView.text = displayname
        }

        //Time
        item.time?.let {
            val (date, time) = formatDateAndTime(h.itemView.context,
                it
            )
            // Date and time are shown on two lines.
            val resultString = "$date\n$time"
            h.itemView.findViewById<TextView>(R.id.itemTimeTextView).apply {
                visibility = View.VISIBLE
                // Only one leading zero of the whole string is dropped, which falls on the date
                // part; e.g. a date starting with "05" is shown starting with "5".
                text = resultString.removePrefix("0")
            }
        } ?: run {
            // Rows without a scheduled time hide the time view, which also resets recycled rows.
            h.itemView.findViewById<TextView>(R.id.itemTimeTextView).apply { visibility = View.GONE }
        }
    }
}
