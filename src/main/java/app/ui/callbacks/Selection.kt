package app.ui.callbacks

/** The pin states that Choice and IndexedChoice give by identity or by index. */
abstract class Selection : Address2()
