/*
 * Handles the presenter's history results, choosing the branch by kind: kind 0 takes a loaded page
 * of ShortOrderInfo, and any other kind takes a failure. An empty page sets endReached. A
 * non-empty page is appended to historyList, the view is refreshed, and loadRequested is cleared
 * so another page can be requested.
 */
package app.history.ui

import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.main.history.HistoryPresenter
import com.gartebex.ui.main.history.HistoryView
import logging.Logger

class HistoryPresenterCallback(
    val presenter: HistoryPresenter,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val shortOrderInfos = p1 as List<ShortOrderInfo>

                // An empty page leaves loadRequested unchanged.
                if (shortOrderInfos.isEmpty()) {
                    presenter.endReached = true
                } else {
                    presenter.historyList.addAll(shortOrderInfos)
                    (presenter.viewState as HistoryView).refreshList()
                    presenter.loadRequested = false
                }
                Unit
            }

            else -> {
                // For any kind other than 0, p1 must be a Throwable or the cast throws.
                val e = p1 as Throwable
                Logger.error(e)
                (presenter.viewState as HistoryView).showNetworkError()
                Unit
            }
        }
    }
}
