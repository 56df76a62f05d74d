/*
 * Row holder for OptionsAdapter that keeps the adapter's sign text and option-checked callback
 * alongside the row view.
 */
package app.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.models.ui.Option
import kotlin.Unit as VoidResult

class OptionViewHolder(
    itemView: View,
    val sign: String,
    val onOptionChecked: Function2<Int, Option, VoidResult>
) : RecyclerView.ViewHolder(itemView)
