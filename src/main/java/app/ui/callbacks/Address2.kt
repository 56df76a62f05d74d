package app.ui.callbacks

/** A state of the map's pin (MapPinView). */
abstract class Address2
