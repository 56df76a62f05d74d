package app.delegates

import app.options.OptionViewHolder
import com.gartebex.models.ui.Option
import com.gartebex.ui.common.SwitchButton

/**
 * The options list's switch listener (DispatchWrapper's kind 8, on the row's holder and its
 * option): the option takes the switch's state and the holder's listener is told the row.
 */
@Suppress("UNUSED_PARAMETER")
fun DispatchWrapper(kind: Int, holder: OptionViewHolder, option: Option): SwitchButton.OnCheckedChangeListener =
    object : SwitchButton.OnCheckedChangeListener {
        override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
            // The option is updated before the listener hears of it, so the listener reads the new
            // state.
            option.isSelected = isChecked
            // adapterPosition is -1 while the row has no position in the adapter.
            holder.onOptionChecked(holder.adapterPosition, option)
        }
    }
