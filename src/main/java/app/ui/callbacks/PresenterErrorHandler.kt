package app.ui.callbacks

import logging.Logger

/** A presenter's failure callback: the error is logged (kind is kept as the callers pass it). */
class PresenterErrorHandler(val presenter: Any?, val kind: Int) : (Throwable) -> Unit {
    /**
     * presenter and kind are not used here, and every error is only logged.
     */
    override fun invoke(error: Throwable) {
        Logger.error(error)
    }
}
