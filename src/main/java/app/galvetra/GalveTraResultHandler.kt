/*
 * Routes asynchronous results for the bonus screen into its presenter, with the action code fixed
 * at construction deciding how the untyped value is cast and used. Success codes turn data into UI
 * rows or monthly stats and update presenter state before calling the view state. Failure codes
 * log the Throwable or hand it to the presenter. It writes the paging cursor lastUpdateTime and
 * the stats, currentYear and currentMonth fields.
 */
package app.galvetra

import app.ui.animation.isNetworkError
import com.gartebex.models.network.TransactionNetworkModel
import com.gartebex.models.toUIModel
import com.gartebex.models.ui.ResultDayStat
import com.gartebex.models.ui.Transaction
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import logging.Logger

class GalveTraResultHandler(
    private val presenter: GalveTraPresenter,
    private val action: Int
) : (Any) -> Unit {
    companion object {
        const val HANDLE_SUCCESS = 0
        const val HANDLE_FAIL = 1
        const val HANDLE_DAYS_STATS_SUCCESS = 2
        const val HANDLE_DAYS_STATS_FAIL = 3
        const val SHOW_MORE_HISTORY_SUCCESS = 4
        const val SHOW_MORE_HISTORY_FAIL = 5
    }

    override fun invoke(it: Any) {
        with(presenter) {
            when (action) {
                HANDLE_SUCCESS -> {
                    // This is an unchecked cast: the value must be an ArrayList of network models,
                    // or a ClassCastException is thrown.
                    val rows =
                        ArrayList((it as ArrayList<TransactionNetworkModel>).map(TransactionNetworkModel::toUIModel))
                    // The last row's oft becomes the cursor for the next page; an empty page
                    // leaves the cursor unchanged.
                    rows.lastOrNull()?.let { last -> presenter.lastUpdateTime = last.oft }
                    viewState.showLoyaltyDays(rows)
                }
                HANDLE_FAIL -> {
                    Logger.error(it as Throwable)
                    router.replaceScreen(
                        FailScreen(
                            FailScreenData(
                                "bonusesTypeVipFragment",
                                isConnectionError = it.isNetworkError()
                            )
                        )
                    )
                }
                HANDLE_DAYS_STATS_SUCCESS -> {
                    val data = it as List<ResultDayStat>
                    // An empty result keeps the previous stats and current month untouched.
                    when (data.isNotEmpty()) {
                        true -> {
                            stats.clear()
                            stats.addAll(data)
                            // The list is sorted ascending by year then month, so last() is the
                            // latest month, which becomes current; last() is reached only when the
                            // list is non-empty.
                            stats.sortWith(compareBy<ResultDayStat>({ it.year }, { it.month }))
                            stats.apply {
                                currentYear = last().year
                                currentMonth = last().month
                            }
                            viewState.showDayStats(ArrayList(stats.filter { it.year == currentYear && it.month == currentMonth }))
                            viewState.updateNavigationButtons(isNoStatsBeforeCurrentMonth(), isNoStatsAfterCurrentMonth())
                        }
                        else -> {}
                    }

                }
                // SHOW_MORE_HISTORY_FAIL and any unknown code take this same handleError path.
                HANDLE_DAYS_STATS_FAIL -> presenter.handleError(it as Throwable)
                SHOW_MORE_HISTORY_SUCCESS -> {
                    val data = it as List<Transaction>
                    when {
                        // Only non-empty pages are shown, and they move the cursor to the last
                        // item's oft; the list must really be an ArrayList for the cast below.
                        data.isNotEmpty() -> {
                            presenter.lastUpdateTime = data.last().oft
                            viewState.showLoyaltyDays(data as ArrayList<Transaction>)
                        }
                    }
                }
                else -> presenter.handleError(it as Throwable)
            }
        }
    }
}
