/*
 * A RecyclerView adapter that renders order tickets as cards showing route, time, price, comment
 * and tag icons, and starts a pulse animation on cards whose ticket id is not in animatedIds. Each
 * holder is an AnimatedViewHolder that keeps a reference back to this adapter, and bind reads
 * currency and animatedIds through that reference. When a view is detached, its animator is
 * cancelled and the card's scale is reset.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.formatDateTimeWithMonth
import app.ui.animation.setOnClick
import app.ui.animation.show
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel

/**
 * Every element of tickets must be a PrinonoAdapterClientTicketModel, because each lookup below
 * casts to it and throws on anything else.
 */
class OrdersAdapter(
	val tickets: ArrayList<Any>,
	val ticketClickListener: TicketClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Appended straight after the formatted cost with no separator, so a formatted cost of "150"
	 * and a currency of "$" read "150$". Until currency is set, the price shows the bare number.
	 */
	var currency: String = ""
	/**
	 * Bind skips the pulse for any ticket id held in this list.
	 */
	val animatedIds = ArrayList<Long>()
	/** The same list under the name the animation's end listener uses. */
	@JvmField val animatedTicketIds = animatedIds

	override fun getItemCount(): Int {
		return tickets.size
	}

	override fun getItemId(position: Int): Long {
		return (tickets[position] as PrinonoAdapterClientTicketModel).id
	}

	/**
	 * RecyclerView recycles holders only within one view type, so a holder is reused only for a
	 * ticket whose id converts to the same Int.
	 */
	override fun getItemViewType(position: Int): Int {
		// every ticket gets its own view type
		return (tickets[position] as PrinonoAdapterClientTicketModel).id.toInt()
	}

	override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
		val holder = vh as AnimatedViewHolder
		val item = tickets[position] as PrinonoAdapterClientTicketModel
		val view = holder.itemView

		// For example, origin "A" and destination "B" show as "A - B".
		val address = "${item.origin} - ${item.destination}"
		view.findViewById<TextView>(R.id.itemMyOrdersTicketAddressTextView).text = address

		view.findViewById<TextView>(R.id.itemMyOrdersTicketTimeTextView).text =
				formatDateTimeWithMonth(view.context, item.desiredDateTime)

		val amount = formatAmountWithoutZeros(item.cost) + holder.adapter.currency
		view.findViewById<TextView>(R.id.itemMyOrdersTicketPriceTextView).text = amount

		view.findViewById<TextView>(R.id.itemMyOrdersTicketCommentTextView).text = item.comment

		// A click anywhere on the row's layout goes to an AdapterClickListener that carries the
		// adapter and this ticket.
		view.findViewById<View>(R.id.itemMyOrdersTicketConstraintLayout).setOnClick(
				AdapterClickListener(0, holder.adapter, item)
		)

		// Tags are matched by exact string. A null tag list shows no icons, and this method only
		// ever shows icons, never hides them.
		item.tags?.let {
			if (it.contains("Cargo"))
				view.findViewById<View>(R.id.itemMyOrdersTicketCargoImageView).show()
			if (it.contains("Passenger"))
				view.findViewById<View>(R.id.itemMyOrdersTicketPassengerImageView).show()
			if (it.contains("Package"))
				view.findViewById<View>(R.id.itemMyOrdersTicketPackageImageView).show()
		}

		// Both listeners are attached to the holder's animator before start(): a scale listener
		// bound to the holder, and an end listener given the adapter and the ticket.
		if (!holder.adapter.animatedIds.contains(item.id)) {
			holder.pulseAnimator.addUpdateListener(CardScaleAnimatorListener(holder, 0))
			holder.pulseAnimator.addListener(AnimationEndListener(0, holder.adapter, item))
			holder.pulseAnimator.start()
		}
	}

	override open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return AnimatedViewHolder(
				this,
				LayoutInflater.from(parent.context).inflate(
						R.layout.item_my_orders_ticket,
						parent,
						false
				)
		)
	}

	/**
	 * Cancelling the pulse and setting the card's scale back to 1 stops a card that leaves the
	 * screen mid-animation from returning at whatever scale it had when it was stopped.
	 */
	override fun onViewDetachedFromWindow(vh: RecyclerView.ViewHolder) {
		val viewHolder = vh as AnimatedViewHolder
		super.onViewDetachedFromWindow(viewHolder)
		viewHolder.pulseAnimator!!.cancel()
		viewHolder.itemView.findViewById<CardView>(R.id.itemMyOrdersTicketCardView)?.let {
			it.scaleX = 1.0f
			it.scaleY = 1.0f
		}
	}
}
