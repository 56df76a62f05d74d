package orders

/**
 * The same type as app.ui.actions.ItemClickListener; the two names are interchangeable.
 */
typealias ItemClickListener = app.ui.actions.ItemClickListener
