package settings

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.models.ui.Language

/**
 * Rows of the language dialog: each language in its own name, the selected one in bold; a tap
 * hands the language's acronym to [onLanguageClick].
 */
class LanguageAdapter(
    private val languages: ArrayList<Language>,
    private val onLanguageClick: (String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        /**
         * The platform's simple_list_item_1 is a single TextView, so this cast holds.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.textView.text = language.stringDisplayName
        // Set in both cases, because a recycled row may still be bold from another language.
        holder.textView.setTypeface(null, if (language.isSelected) Typeface.BOLD else Typeface.NORMAL)
        // Replaced on every bind, so a reused row reports its current language.
        holder.textView.setOnClickListener { onLanguageClick(language.acronym) }
    }

    override fun getItemCount(): Int = languages.size
}
