package panel

import app.ui.callbacks.Address2

/** The pin while its screen is paused. */
object HiddenPanelState : Address2()
