package app.orderprocessing.state

import logging.Logger

/**
 * A failed request of the order screen, chosen by kind (1: the order's new price); it is logged
 * and the screen stays as it is.
 */
class ProcessingStateCallback(private val kind: Int) : (Throwable) -> Unit {
    /**
     * kind is not used here, and every failure is only logged.
     */
    override fun invoke(error: Throwable) {
        Logger.error(error)
    }
}
