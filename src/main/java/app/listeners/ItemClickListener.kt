package app.listeners

/** The dispatching click function (app.ui.actions) under the name the payment adapter imports. */
typealias ItemClickListener = app.ui.actions.ItemClickListener
