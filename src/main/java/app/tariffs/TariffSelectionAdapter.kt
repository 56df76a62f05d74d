package app.tariffs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchingClickListener
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.customView.tariffsRecycler.SameTariffClickedListener
import com.gartebex.ui.customView.tariffsRecycler.TariffClickListener
import mainui.TariffIcons

/**
 * The tariff cards of TariffRecycler: a card shows the tariff's icon and name and, once its
 * estimate is known, the cost and the car's submission time; the selected card is drawn in the
 * accent colour. A tap on a card selects it (DispatchingClickListener kind 1).
 */
class TariffSelectionAdapter : RecyclerView.Adapter<TariffViewHolder>() {

    val tariffs = ArrayList<Tariff>()
    val estimates = LinkedHashMap<Long, EstimationOrder>()
    /**
     * A value of -1 means no card is selected, so onBindViewHolder paints no card in the accent
     * colour.
     */
    var selectedIndex = -1
    /** The selected card's position, where the recycler scrolls back to. */
    val position: Int get() = selectedIndex
    var clickListener: TariffClickListener? = null
    var clickForwarder: SameTariffClickedListener? = null

    /** An id of -1 stands for no tariff (a position outside the list). */
    override fun getItemId(position: Int): Long = tariffs.getOrNull(position)?.id ?: -1L

    override fun getItemCount(): Int = tariffs.size

    /**
     * Selects the card at index and redraws the old and the new selection; with notify the
     * recycler asks for the new tariff's estimate.
     */
    fun selectTariff(index: Int, notify: Boolean) {
        // An index outside the list is ignored, and the selection stays as it was.
        if (index !in tariffs.indices) return
        val previous = selectedIndex
        selectedIndex = index
        // The previous card is redrawn only while its index still lies in the list, so not for -1
        // or after the list has shrunk.
        if (previous in tariffs.indices) notifyItemChanged(previous)
        notifyItemChanged(index)
        // The recycler is reached only when the click listener is a TariffClickForwarder. Any
        // other listener gets no selection mark.
        if (notify) (clickListener as? TariffClickForwarder)?.recycler?.markSelected(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder =
        TariffViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_tariff, parent, false))

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val tariff = tariffs[position]
        val itemView: View = holder.itemView
        itemView.findViewById<TextView>(R.id.tariffNameTextView).text = tariff.name
        tariff.icon?.let {
            // An icon with no entry in TariffIcons falls back to the default car icon.
            itemView.findViewById<ImageView>(R.id.tariffIconImageView)
                .setImageResource(TariffIcons.icons[it] ?: R.drawable.ic_tariff_auto_01)
        }
        // A tariff whose estimate has not arrived gets empty cost and time, so a reused card does
        // not keep another tariff's text.
        val estimate = estimates[tariff.id]
        itemView.findViewById<TextView>(R.id.tariffCostTextView).text =
            estimate?.parseCost(tariff.currencySign ?: "", itemView.resources.getString(R.string.price_from)) ?: ""
        // The submission time is given in minutes.
        itemView.findViewById<TextView>(R.id.tariffSubmissionTimeTextView).text =
            estimate?.submissionTime?.let { itemView.resources.getString(R.string.tariff_submission_minutes, it) } ?: ""
        holder.setTariffColor(if (position == selectedIndex) R.color.colorPrimary else R.color.colorTextDark)
        // A new listener is set on each bind, so a reused card acts on the tariff it shows now.
        itemView.setOnClickListener(DispatchingClickListener(1, this, tariff))
    }
}
