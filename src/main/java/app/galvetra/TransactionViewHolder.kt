package app.galvetra

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of the bonus transaction list; TransactionAdapter fills its views by id.
 */
class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view)
