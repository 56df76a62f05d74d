package listeners

/** The shared list item click switch under the name its callers import. */
typealias ItemClickListener = app.ui.actions.ItemClickListener
