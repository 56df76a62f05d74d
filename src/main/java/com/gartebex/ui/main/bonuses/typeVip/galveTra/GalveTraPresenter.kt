/*
 * Loads the loyalty program's transactions and its per-day statistics when the view first
 * attaches. The two requests start independently and have no order between them. Each result goes
 * to a GalveTraResultHandler whose mode selects what it handles, and every failure goes to
 * handleError, which logs it and hands a fail screen to the router. The currentYear/currentMonth
 * pair and the stats list form a month cursor that the two isNoStats checks test against.
 */
package com.gartebex.ui.main.bonuses.typeVip.galveTra

import app.order.LoyaltyProgramUseCaseImpl
import app.ui.animation.isNetworkError
import app.galvetra.GalveTraResultHandler
import app.galvetra.ModelListMapper
import com.gartebex.models.ui.ResultDayStat
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.BonusInfoScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import logging.Logger
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class GalveTraPresenter(
    val bonusInteractor: LoyaltyProgramUseCaseImpl,
    val router: Router
) : BasePresenter<GalveTraView>() {

    var lastUpdateTime = 0L

    /**
     * Both start at 0 until set elsewhere.
     */
    var currentYear = 0
    var currentMonth = 0
    val stats = ArrayList<ResultDayStat>()

    /**
     * A stat counts as later when its year is later, or its year is not earlier and its month is
     * later; with cursor Y/5, Y/7 and Y+1/1 count, Y-1/7 does not. An empty list gives true.
     */
    fun isNoStatsAfterCurrentMonth(): Boolean {
        return stats.filter {
            (it.year >= currentYear && it.month > currentMonth) || (it.year > currentYear)
        }.isEmpty()
    }

    /**
     * Mirror of the later check: with cursor Y/5, Y/3 and Y-1/9 count as earlier, Y+1/3 does not.
     */
    fun isNoStatsBeforeCurrentMonth(): Boolean {
        return stats.filter {
            (it.year <= currentYear && it.month < currentMonth) || (it.year < currentYear)
        }.isEmpty()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The first page of transactions: its rows are shown and the last one's oft becomes the
        // cursor for the next page.
        subscribeSingle(
            bonusInteractor
                .getLoyaltyProgramTransactions(null),
            GalveTraResultHandler(this, GalveTraResultHandler.HANDLE_SUCCESS),
            {
                handleError(it)
            }
        )

        // Skips the use case and calls the API through the data source chain; dayStatMapper
        // converts the reply before the handler sees it.
        subscribeSingle(
            bonusInteractor.dataSource.remoteDataSourceImpl.api
                .getLoyaltyProgramByDay()
                .map(ModelListMapper.dayStatMapper),
            GalveTraResultHandler(this, GalveTraResultHandler.HANDLE_DAYS_STATS_SUCCESS),
            {
                handleError(it)
            }
        )
    }


    /** The toolbar's back arrow leaves the screen. */
    fun onBackPressed() = router.exit()

    /** The info icon opens the bonus program's info screen. */
    fun onInfoClick() = router.navigateTo(BonusInfoScreen())

    /**
     * isConnectionError is true only when the throwable is a network error.
     */
    fun handleError(throwable: Throwable) {
        Logger.error(throwable)
        router.i(
            FailScreen(
                FailScreenData(
                    "bonusesTypeVipFragment",
                    isConnectionError = throwable.isNetworkError()
                )
            )
        )
    }
}
