package app.ui.rating

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.models.ui.Suggestion

/**
 * The suggestions of one rating question, each a check box, followed by a free-text comment row
 * (view type 2). Every change hands the whole list, comment row included, to onSuggestionsChanged;
 * the comment text also goes to onCommentChanged.
 */
class RatingSuggestionsAdapter(
    suggestions: ArrayList<*>,
    private val onSuggestionsChanged: (List<Suggestion>) -> Unit,
    private val onCommentChanged: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries that are not a Suggestion are dropped. The comment row is always last, even for an
     * empty list, so n suggestions give n + 1 rows.
     */
    val items: List<Suggestion> = suggestions.filterIsInstance<Suggestion>() + Suggestion("", false, 2)

    init {
        // The listener gets the full list once at creation, before any change is made.
        onSuggestionsChanged(items)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 2) FeedbackHeaderViewHolder(EditText(parent.context))
        else SuggestionViewHolder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val suggestion = items[position]
        val view = holder.itemView
        if (view is CheckBox) {
            view.text = suggestion.title
            view.isChecked = suggestion.isSelected
            view.setOnClickListener(SuggestionClickListener(suggestion, view, SuggestionSelectionCallback {
                onSuggestionsChanged(items)
            }))
        } else if (view is EditText && view.tag == null) {
            view.setText(suggestion.title)
            view.tag = suggestion
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The comment is kept in the row's Suggestion title, so it goes out with the
                    // whole list.
                    suggestion.title = s?.toString() ?: ""
                    onCommentChanged(suggestion.title)
                    onSuggestionsChanged(items)
                }
            })
        }
    }
}
