package scheduling

/** A callback posted on a Handler. */
typealias CallbackRunnable = Runnable
