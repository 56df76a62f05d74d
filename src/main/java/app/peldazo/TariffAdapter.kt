/*
 * Shows tariffs as cards in a RecyclerView, each three quarters of the screen wide. Each card
 * shows the tariff's name, its cost from the estimation order with the same tariff id, an icon,
 * and a description that may end with a high-demand note. The tariffs, estimation orders and
 * choice listener must all be set before the adapter is bound or counted. The choose button
 * reports the tariff id and the holder's current adapter position.
 */
package app.peldazo

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchingFunction2
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.CostModifierType
import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.Tariff
import mainui.TariffIcons

class TariffAdapter : RecyclerView.Adapter<TariffViewHolder>() {
    
    lateinit var tariffs: ArrayList<Tariff>
    lateinit var estimationOrders: Map<Long, EstimationOrder>
    lateinit var choiceListener: DispatchingFunction2

    /**
     * Item ids are the tariff ids rather than positions.
     */
    override fun getItemId(position: Int): Long {
        return tariffs[position].id
    }

    override fun getItemCount(): Int {
        return tariffs.size
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val tariff = tariffs[position]
        val estimationOrder = estimationOrders[tariff.id]
        val currencySign = tariff.currencySign ?: ""

        holder.itemView.run {
            // each card takes three quarters of the screen width
            val metrics = holder.itemView.context.resources.displayMetrics
            val width = metrics.widthPixels
            layoutParams = RecyclerView.LayoutParams((width * 0.75f).toInt(), RecyclerView.LayoutParams.MATCH_PARENT)

            val tariffName = tariff.name
            findViewById<TextView>(R.id.itemPeldaZoTariffNameTextView).text = tariffName

            // A tariff without an estimation order gets empty cost text.
            val costTitle = estimationOrder?.parseCost(currencySign, resources.getString(R.string.price_from)) ?: ""
            findViewById<TextView>(R.id.itemPeldaZoTariffMinCostTextView).text =
                    costTitle

            val iconType = tariff.icon
            if (iconType != null)
                // An icon type with no entry in TariffIcons falls back to ic_tariff_auto_01.
                findViewById<ImageView>(R.id.itemPeldaZoTariffIconImageView).
                setImageResource(TariffIcons.icons[iconType] ?: R.drawable.ic_tariff_auto_01)

            findViewById<View>(R.id.itemPeldaZoChooseButton)
                .setOnClick { choiceListener(tariff.id, holder.adapterPosition) }

            val costModifier = estimationOrder?.cost?.modifier


            var demandText = ""
            val context = context
            // The note is built only when a modifier exists and its isShouldShow() returns true.
            if ((costModifier?.isShouldShow() != false) && costModifier != null)
                // An ADD modifier shows its amount with the currency sign, and a MULTIPLY modifier
                // shows only its amount.
                demandText = when (costModifier.type) {
                    CostModifierType.ADD ->
                        context?.getString(
                                R.string.high_demand_add,
                                costModifier.toString(),
                                currencySign
                        )
                    CostModifierType.MULTIPLY ->
                        context?.getString(
                                R.string.high_demand_multiply,
                                costModifier.toString()
                        )
                } ?: ""

            // Without a demand note the description is shown as it is. Otherwise the note follows
            // it after a blank line.
            val descriptionText: String =
                    if (demandText.isBlank()) {
                        tariff.description ?: ""
                    } else {
                        tariff.description + "\n \n" + demandText
                    }
            findViewById<TextView>(R.id.itemPeldaZoPeldaZoTextView).text =
                    Html.fromHtml(descriptionText)
            // The description is parsed as HTML, and this movement method makes its links respond
            // to taps.
            findViewById<TextView>(R.id.itemPeldaZoPeldaZoTextView).movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        return TariffViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tariff_description, parent, false))
    }
}
