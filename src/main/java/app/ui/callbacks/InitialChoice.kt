package app.ui.callbacks

/** The pin as a map screen first shows it. */
object InitialChoice : Address2()
