package slidingmenu

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ui.main.slidingMenu.SlidingMenuItem

/** The sliding menu's extra entries, one text row each; a tap runs the entry's action. */
class SlidingMenuAdapter(private val items: ArrayList<SlidingMenuItem>) : RecyclerView.Adapter<SlidingMenuAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * A bare TextView with no layout file or styling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        /**
         * Set again on every bind, because a recycled row would otherwise keep the previous item's
         * action.
         */
        holder.text.setOnClickListener { item.onClick() }
    }

    override fun getItemCount() = items.size
}
