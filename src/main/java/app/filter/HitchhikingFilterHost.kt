package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionLambda
import app.dispatch.AnimationEndListener
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.formatDateTimeWithMonth
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment

/**
 * The filter screen's list: the filter fields first (FilterViewHolder, their clicks go to
 * FilterClickListener), then the drivers' tickets; a ticket shown for the first time scales in
 * once, and a tapped ticket goes to onTicketClick.
 */
class HitchhikingFilterHost(
    @JvmField val view: HitchhikingFilterFragment,
    @JvmField val onTicketClick: (DriverShortTicket) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A ticket whose id is here is shown without the scale-in; clearTickets empties it, so a
     * reloaded list animates again.
     */
    @JvmField val animatedTicketIds = HashSet<Long>()
    val tickets = ArrayList<DriverShortTicket>()
    var currency = ""

    fun appendTickets(items: List<DriverShortTicket>) {
        // Position 0 is the filter row, so tickets start at 1: with 3 tickets, appending 2 inserts
        // positions 4 and 5.
        val start = tickets.size + 1
        tickets.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun clearTickets() {
        tickets.clear()
        animatedTicketIds.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    /**
     * One more than the tickets for the filter row; with no tickets the count is 1.
     */
    override fun getItemCount(): Int = tickets.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            FilterViewHolder(this, inflater.inflate(R.layout.item_hitchhiking_filter, parent, false))
        } else {
            DriversTicketViewHolder(this, inflater.inflate(R.layout.item_drivers_ticket, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterViewHolder) {
            holder.originView.setOnClickListener(FilterClickListener(this, 3))
            holder.destinationView.setOnClickListener(FilterClickListener(this, 1))
            holder.dayView.setOnClickListener(FilterClickListener(this, 7))
            holder.timeView.setOnClickListener(FilterClickListener(this, 8))
            holder.tagsView.setOnClickListener(FilterClickListener(this, 4))
            // Each field's clear mark drops that filter.
            val itemView = holder.itemView
            itemView.findViewById<View>(R.id.fragmentHitchhikingFilterOriginClearView).setOnClickListener(FilterClickListener(this, 2))
            itemView.findViewById<View>(R.id.fragmentHitchhikingFilterDestinationClearView).setOnClickListener(FilterClickListener(this, 6))
            itemView.findViewById<View>(R.id.fragmentHitchhikingFilterTimeClearView).setOnClickListener(FilterClickListener(this, 5))
            itemView.findViewById<View>(R.id.fragmentHitchhikingFilterDayClearView).setOnClickListener(FilterClickListener(this, 9))
            itemView.findViewById<View>(R.id.fragmentHitchhikingFilterTagsClearView).setOnClickListener(FilterClickListener(this, 0))
            // The field texts come from the fragment; the return keeps the ticket binding below
            // off the filter row.
            view.bindFilterFields(holder.itemView)
            return
        }
        holder as DriversTicketViewHolder
        // Minus 1 for the filter row: position 1 is tickets[0].
        val item = tickets[position - 1]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.itemDriversTicketAddressTextView).text = "${item.origin} - ${item.destination}"
        itemView.findViewById<TextView>(R.id.itemDriversTicketTimeTextView).text =
            formatDateTimeWithMonth(itemView.context, item.desiredDateTime)
        // The currency follows the amount with nothing between them.
        itemView.findViewById<TextView>(R.id.itemDriversTicketPriceTextView).text = item.cost.formatAmountWithoutZeros() + currency
        // A ticket without a comment shows an empty line.
        itemView.findViewById<TextView>(R.id.itemDriversTicketCommentTextView).text = item.comment ?: ""
        holder.cardView.setOnClickListener { ActionLambda(28, this, item).invoke(null) }
        if (!animatedTicketIds.contains(item.id)) {
            // The holder is reused across rows, so the previous row's listeners are dropped before
            // the new ones are added.
            holder.animator.removeAllListeners()
            holder.animator.removeAllUpdateListeners()
            holder.animator.addUpdateListener {
                // The animator has to give Float values; any other type makes this cast throw.
                val scale = it.animatedValue as Float
                holder.cardView.scaleX = scale
                holder.cardView.scaleY = scale
            }
            holder.animator.addListener(AnimationEndListener(2, this, item))
            holder.animator.start()
        }
    }
}
