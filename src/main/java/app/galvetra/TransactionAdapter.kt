/*
 * Binds loyalty transactions to history rows in a RecyclerView. Each bind maps the numeric type
 * code to a TransactionType for the icon and label, then formats the date. It shows the amount in
 * either a plus or a minus column and hides the other.
 */
package app.galvetra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants2.TransactionType
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.show
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Transaction
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.math.BigDecimal

class TransactionAdapter : RecyclerView.Adapter<TransactionViewHolder>() {
    /**
     * This list is filled from outside; RecyclerView sees changes only after the caller notifies
     * the adapter.
     */
    val items: ArrayList<Transaction> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: TransactionViewHolder, position: Int) {
        val item = items[position]
        // Codes 11 to 14 and 23 to 26 map to known types; any other code falls back to UNDEFINE
        // rather than failing.
        val transactionType = let {
            when (item.type) {
                11 -> TransactionType.PLUS_FOR_RIDE_TO_CLIENT
                12 -> TransactionType.PLUS_FOR_RIDE_TO_DRIVER
                13 -> TransactionType.PLUS_FOR_RIDE_TO_CLIENT_FROM_FRIEND
                14 -> TransactionType.PLUS_FOR_RIDE_TO_DRIVER_FROM_FRIEND
                23 -> TransactionType.MINUS_FOR_RIDE
                24 -> TransactionType.PLUS_AT_THE_DISCRETION_TAXI_SERVICE
                25 -> TransactionType.MINUS_AT_THE_DISCRETION_TAXI_SERVICE
                26 -> TransactionType.FINE_FOR_DENIED_RIDE
                else -> TransactionType.UNDEFINE
            }
        }
        with(item) {
            with(viewHolder) {
                itemView.findViewById<ImageView>(R.id.rowHistoryTransactionImageView).setImageResource(transactionType.iconId)
                itemView.findViewById<TextView>(R.id.rowHistoryTransactionDateTextView).text = let {
                    // The month name comes from the default locale; a date that DateTime cannot
                    // accept, or any formatting error, leaves the text empty.
                    try {
                        DateTimeFormat.forPattern("d MMMM HH:mm:ss").print(DateTime(date))
                    } catch (e: Throwable) {
                        ""
                    }
                }
                itemView.findViewById<TextView>(R.id.rowHistoryTransactionTypeTextView).setText(transactionType.messageId)
                // Only strictly positive amounts use the plus column with a "+" prefix. Zero and
                // negative amounts go to the minus column as printed by toString, so zero shows as
                // "0" there.
                when ((amount > BigDecimal.ZERO)) {
                    true -> {
                        itemView.findViewById<TextView>(R.id.rowHistoryTransactionPlusTextView).text = "+" + amount.toString()
                        // Both branches set visibility on both columns, because a recycled holder
                        // may still show the other sign's views.
                        itemView.findViewById<TextView>(R.id.rowHistoryTransactionMinusTextView).setInvisibleOrGone(true)
                        itemView.findViewById<View>(R.id.rowHistoryTransactionMinusView).setInvisibleOrGone(true)
                        itemView.findViewById<TextView>(R.id.rowHistoryTransactionPlusTextView).show()
                        itemView.findViewById<View>(R.id.rowHistoryTransactionPlusView).show()

                    }
                    false -> {
                        itemView.findViewById<TextView>(R.id.rowHistoryTransactionMinusTextView).text = amount.toString()
                        itemView.findViewById<TextView>(R.id.rowHistoryTransactionPlusTextView).setInvisibleOrGone(true)
                        itemView.findViewById<View>(R.id.rowHistoryTransactionPlusView).setInvisibleOrGone(true)
                        itemView.findViewById<TextView>(R.id.rowHistoryTransactionMinusTextView).show()
                        itemView.findViewById<View>(R.id.rowHistoryTransactionMinusView).show()
                    }
                }
            }
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TransactionViewHolder = LayoutInflater
        .from(viewGroup.context)
        .inflate(R.layout.item_history_transaction_row, viewGroup, false)
        .let(::TransactionViewHolder)

}
