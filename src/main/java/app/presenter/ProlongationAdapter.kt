/*
 * Shows one row per MinuteInterval entry as a prolongation duration, written as the entry's type
 * followed by the localized minutes suffix. Taps on each row go to a ProlongationClickHandler,
 * which calls the view holder's select. The adapter holds the shared selection state that the
 * holders update: selectedFlags, clickedView and selectedView. An initialized flag makes sure
 * position 0 is preselected only once.
 */
package app.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.constants2.MinuteInterval
import app.dispatch.ActionLambda
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R

class ProlongationAdapter(
        val callback: ProlongationCallback,
        val onItemSelected: ActionLambda
) : RecyclerView.Adapter<ProlongationViewHolder>() {

    //region props

    var clickedView: View? = null
    var selectedView: View? = null

    var initialized = false
    val snapHelper = LinearSnapHelper()
    /**
     * Filled with itemCount falses while the object is built. itemCount is
     * MinuteInterval.values().size, so there is one flag per interval.
     */
    val selectedFlags: ArrayList<Boolean> = itemCount.let { count ->
        ArrayList<Boolean>(count).apply { repeat(count) { add(false) } }
    }

    init {
        if (selectedFlags.isNotEmpty()) selectedFlags[0] = true
    }

    //endregion

    //region overrides

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProlongationViewHolder =
            ProlongationViewHolder(
                    this,
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_prolongation_time,
                            parent,
                            false
                    )
            )

    override fun onBindViewHolder(h: ProlongationViewHolder, position: Int) {
        val type = MinuteInterval.entries[position].type
        val view = h.itemView
        val duration = "$type ${view.context.getString(R.string.minutes_reduced)}"

        view.prolongationDurationTextView.text = duration

        // Only the first bind of position 0 preselects it. Later rebinds, for example after
        // scrolling, leave the user's choice in place.
        if (position == 0 && !h.adapter.initialized) {
            h.select(type, view, position)
            h.adapter.initialized = true
        }

        view.prolongationDurationView.setOnClick(ProlongationClickHandler(h, type, position, view))
    }

    override fun getItemCount(): Int = MinuteInterval.values().size

    override fun getItemId(position: Int): Long = position.toLong()

    //endregion

}
