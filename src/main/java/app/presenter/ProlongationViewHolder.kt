/*
 * Holds one prolongation row and applies a selection made on it to the adapter's shared state.
 * select marks the position in selectedFlags and fires the adapter's callback when the row is
 * already selected. It then moves the highlight styling from the previous selectedView to the
 * tapped view and reports the position through onItemSelected.
 */
package app.presenter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import android.widget.TextView

// The row's views of item_prolongation_time, looked up in the row.
internal val View.prolongationDurationView: View get() = findViewById(R.id.prolongationDurationView)
internal val View.prolongationDurationTextView: TextView get() = findViewById(R.id.prolongationDurationTextView)
internal val View.prolongationDurationLabelTextView: TextView get() = findViewById(R.id.prolongationDurationLabelTextView)

class ProlongationViewHolder(val adapter: ProlongationAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun select(type: Int, view: View, position: Int) {
        // Only flag 0 is cleared here; flags set earlier for other positions stay true.
        adapter.selectedFlags[0] = false
        adapter.selectedFlags[position] = true

        // tapping an item that is already selected confirms the prolongation
        if (itemView.prolongationDurationView.isSelected)
            adapter.callback(type)

        adapter.clickedView = view

        // When the tapped view is already selectedView, the styling is left alone and only the
        // callback and onItemSelected run. For example, a second tap on the preselected first row
        // confirms it without restyling.
        if (adapter.selectedView != adapter.clickedView) {
            adapter.clickedView?.let {
                it.prolongationDurationView.isSelected = true
                it.prolongationDurationView.setBackgroundResource(R.drawable.bg_f_prolongation_primary)
                it.prolongationDurationLabelTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorPrimary))
                it.prolongationDurationTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorPrimary))
            }
            adapter.selectedView?.let {
                it.prolongationDurationView.isSelected = false
                it.prolongationDurationView.setBackgroundResource(R.drawable.bg_f_prolongation)
                it.prolongationDurationLabelTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextDark))
                it.prolongationDurationTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextDark))
            }
            // Keeping the view lets the next select reset its styling. On the very first select,
            // selectedView is null, so nothing is reset.
            adapter.selectedView = adapter.clickedView
        }

        adapter.onItemSelected(position)
    }

}
