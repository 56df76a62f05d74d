/*
 * Shows a fixed list of Option items as switch rows, each with a name, a formatted value and a
 * unit sign. onCreateViewHolder inflates one row layout and wraps it in an OptionViewHolder that
 * carries the sign and callback. onBindViewHolder fills the row. Only for non-mandatory options
 * does it also wire row clicks and switch changes.
 */
package app.options

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delegates.DispatchWrapper
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Option
import com.gartebex.ui.common.SwitchButton
import kotlin.Unit as VoidResult
import java.math.BigDecimal
import java.math.RoundingMode

class OptionsAdapter constructor(
    val options: List<Option>,
    val sign: String,
    val onOptionChecked: Function2<Int, Option, VoidResult>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemId(position: Int): Long {
        return options[position].id.toLong()
    }

    /**
     * Each position is its own view type, so a recycled holder is only rebound to the same
     * position. Listeners set for one option therefore never reach another row.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OptionViewHolder
        val opt = options[position]
        val name = opt.name
        val type = opt.type
        // Whole values get no decimals and others get two. For example, 5.0 shows as 5, while 2.3f
        // widens to 2.2999999523… and rounds HALF_UP to 2.30.
        val scale = if (opt.value.minus(opt.value.toInt()) == 0f) 0 else 2
        val value = BigDecimal(opt.value.toDouble()).setScale(scale, RoundingMode.HALF_UP).toString()
        val cost = holder.itemView.findViewById<TextView>(R.id.valueCostOptionTextView)
        val switcherOptionDefSwitch = holder.itemView.findViewById<SwitchButton>(R.id.switcherOptionDefSwitch)
        val nameOptionTextView = holder.itemView.findViewById<TextView>(R.id.nameOptionTextView)
        val signOptionTextView = holder.itemView.findViewById<TextView>(R.id.signOptionTextView)
        nameOptionTextView.text = name
        cost.text = value
        signOptionTextView.text = if ("percent" == type) "%" else holder.sign
        switcherOptionDefSwitch.isChecked = opt.isSelected
        switcherOptionDefSwitch.isEnabled = !opt.mandatory
        // Mandatory options keep a disabled switch and get no click handling.
        if (!opt.mandatory) {
            holder.itemView.setOnClick {
                switcherOptionDefSwitch.isChecked = !switcherOptionDefSwitch.isChecked
            }
            switcherOptionDefSwitch.onSwitchChanged = DispatchWrapper(
                8,
                holder, opt
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_raw_options, parent, false
        )
        return OptionViewHolder(view, sign, onOptionChecked)
    }
}
