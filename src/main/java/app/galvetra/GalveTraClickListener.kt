/*
 * Handles taps on the bonus screen. The action code fixed at construction either opens the bonus
 * info screen or moves the monthly day-stats view one populated month forward or back. A month
 * move reads and writes the presenter's stats, currentYear and currentMonth, then sends that
 * month's entries and fresh navigation-button flags to the view state. The tapped View is never
 * read.
 */
package app.galvetra

import android.view.View
import com.gartebex.models.ui.ResultDayStat
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment
import com.gartebex.ui.navigation.BonusInfoScreen

class GalveTraClickListener(
    private val fragment: GalveTraFragment,
    private val action: Int
) : (View) -> Unit {
    /**
     * These are the codes passed as action; any value other than 0 or 1 behaves like
     * SHOW_PREVIOUS_MONTH.
     */
    companion object {
        const val OPEN_BONUS_INFO = 0
        const val SHOW_NEXT_MONTH = 1
        const val SHOW_PREVIOUS_MONTH = 2
    }

    override fun invoke(it: View) {
        with(fragment.presenter) {
            when (action) {
                OPEN_BONUS_INFO -> router.navigateTo(BonusInfoScreen())
                // Does nothing when no stats lie after the current month. Otherwise it keeps
                // entries strictly later than the current month, since the predicate groups as
                // (same year and later month) or later year. It sorts them ascending and makes the
                // earliest one current: with month 12 of year Y current and stats in months 3 and
                // 5 of Y+1, it moves to month 3 of Y+1.
                SHOW_NEXT_MONTH -> when (isNoStatsAfterCurrentMonth()) {
                    false -> {
                        viewState.showDayStats(
                            ArrayList(
                                stats.filter { it.year == currentYear && it.month > currentMonth || it.year > currentYear }
                                    .sortedWith(compareBy<ResultDayStat>({ it.year }, { it.month }))
                                    .apply {
                                        // apply runs before the next filter, so that filter reads
                                        // the month just chosen; on an empty list the current
                                        // month stays and its own entries are shown.
                                        when (isEmpty()) {
                                            false -> {
                                                currentYear = first().year
                                                currentMonth = first().month
                                            }
                                            else -> {}
                                        }
                                    }
                                    .filter { it.year == currentYear && it.month == currentMonth }
                            )
                        )
                        // Runs after currentYear and currentMonth change, so the button flags
                        // describe the newly shown month.
                        viewState.updateNavigationButtons(isNoStatsBeforeCurrentMonth(), isNoStatsAfterCurrentMonth())
                    }
                    else -> {}
                }
                // any other action shows the previous month
                else -> when (isNoStatsBeforeCurrentMonth()) {
                    // Mirrors the forward step: among strictly earlier entries sorted ascending,
                    // the last is the latest earlier month and becomes current.
                    false -> {
                        viewState.showDayStats(
                            ArrayList(
                                stats.filter { it.year == currentYear && it.month < currentMonth || it.year < currentYear }
                                    .sortedWith(compareBy<ResultDayStat>({ it.year }, { it.month }))
                                    .apply {
                                        when (isEmpty()) {
                                            false -> {
                                                currentYear = last().year
                                                currentMonth = last().month
                                            }
                                            else -> {}
                                        }
                                    }
                                    .filter { it.year == currentYear && it.month == currentMonth }
                            )
                        )
                        viewState.updateNavigationButtons(isNoStatsBeforeCurrentMonth(), isNoStatsAfterCurrentMonth())
                    }
                    else -> {}
                }
            }
        }
    }
}
