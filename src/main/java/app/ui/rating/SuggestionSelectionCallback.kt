package app.ui.rating

import com.gartebex.models.ui.Suggestion

/** Told of a rating suggestion once its selection has been toggled. */
fun interface SuggestionSelectionCallback {
    /**
     * Called once per toggle; a fun interface, so callers may pass a lambda.
     */
    fun invoke(suggestion: Suggestion)
}
