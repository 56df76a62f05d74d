package bonusinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R

/**
 * The cards of the bonus program info screen, one page each: how bonuses are earned on rides,
 * how friends' rides add to them, and how they pay for a ride.
 */
class BonusInfoAdapter : RecyclerView.Adapter<BonusInfoAdapter.PageHolder>() {
    /**
     * Page count and order follow this array, so a new page needs only its string added here.
     */
    private val pages = intArrayOf(R.string.bonus_info_rides, R.string.bonus_info_friends, R.string.bonus_info_payment)

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_info, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // The int overload of setText takes a string resource id.
        holder.itemView.findViewById<TextView>(R.id.itemBonusInfoTextView).setText(pages[position])
    }
}
