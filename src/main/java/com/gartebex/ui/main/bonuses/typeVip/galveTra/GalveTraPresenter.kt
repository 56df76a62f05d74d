package com.gartebex.ui.main.bonuses.typeVip.galveTra

import app.order.LoyaltyProgramUseCaseImpl
import app.ui.animation.isNetworkError
import galvetra.ThreadSchedulers
import com.gartebex.models.ui.ResultDayStat
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import logging.Logger
import mappers.LoyaltyMappers
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * Loads the bonus transaction history and the per-day loyalty statistics for this screen; any load
 * failure opens the fail screen.
 */
@InjectViewState
class GalveTraPresenter(
    val bonusInteractor: LoyaltyProgramUseCaseImpl,
    val router: Router
) : BasePresenter<GalveTraView>() {

    var lastUpdateTime = 0L

    var currentYear = 0
    var currentMonth = 0
    val stats = ArrayList<ResultDayStat>()

    /**
     * True when no stat falls in a later month than currentMonth/currentYear, so forward
     * navigation has nothing to show.
     */
    fun isNoStatsAfterCurrentMonth(): Boolean {
        return stats.filter {
            (it.year >= currentYear && it.month > currentMonth) || (it.year > currentYear)
        }.isEmpty()
    }

    /**
     * True when no stat falls in an earlier month than currentMonth/currentYear; with an empty
     * stats list both checks return true.
     */
    fun isNoStatsBeforeCurrentMonth(): Boolean {
        return stats.filter {
            (it.year <= currentYear && it.month < currentMonth) || (it.year < currentYear)
        }.isEmpty()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only the failure of this request matters here; its success result is ignored.
        subscribe(
            bonusInteractor
                .getLoyaltyProgramTransactions(null)
                .f(ThreadSchedulers.IO),
            {},
            {
                handleError(it)
            }
        )

        // Delivered on MAIN because the success handler calls the view state directly.
        subscribe(
            bonusInteractor.repository.remote.api
                .getLoyaltyProgramByDay()
                .f(LoyaltyMappers.BY_DAY)
                .f(ThreadSchedulers.MAIN),
            {
                // The cast assumes loyaltyDays is already an ArrayList; any other list type throws
                // ClassCastException here.
                viewState.showLoyaltyDays(it.first.loyaltyDays as ArrayList<Any?>)
                // Copies the second part into a fresh ArrayList so the view holds its own list.
                viewState.showDayStats(ArrayList(it.second))
            },
            {
                handleError(it)
            }
        )
    }


    /**
     * Logs the error, then routes to the fail screen tagged for the VIP bonuses fragment, marking
     * whether it was a network error.
     */
    fun handleError(throwable: Throwable) {
        Logger.error(throwable)
        router.i(
            FailScreen(
                FailScreenData(
                    tag = "bonusesTypeVipFragment",
                    isNetworkError = isNetworkError(throwable)
                )
            )
        )
    }
}
