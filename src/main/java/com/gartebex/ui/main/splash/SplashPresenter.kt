/*
 * Drives the splash screen. On first attach it waits for a location update when both location
 * permissions are granted; otherwise it starts loading startup data at once. loadStartupData
 * fetches server data, passes it through step-numbered SplashPresenterCallbacks and retries
 * failures. routeToStartScreen opens the first screens chosen from navigationType, orderId,
 * chatLocation and hasActiveOrder, which must be set before it runs; the fragment sets the first
 * three from its arguments. Every subscription is added to compositeDisposable.
 */
package com.gartebex.ui.main.splash

import app.order.GeneralUseCases
import app.order.LoyaltyProgramUseCaseImpl
import app.order.ServiceImpl
import app.splash.LocationUpdateConsumer
import app.rx2.ErrorLogger
import app.splash.SplashPresenterAction
import app.splash.SplashPresenterCallbacks
import app.splash.SplashRxFunctions
import location.IncludedBinding
import com.gartebex.domain.usecases.FirebaseUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.ChatScreen
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCompletionScreen
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.terrakok.cicerone.Router

class SplashPresenter(val router: Router,
                      val serverDataSource: ServiceImpl,
                      val preferences: GeneralUseCases,
                      val orderProcessingUseCase: OrderProcessingUseCase,
                      val orderUseCase: OrderUseCase,
                      private val connectionState: GeneralUseCases,
                      val locationSource: IncludedBinding,
                      val firebaseUseCase: FirebaseUseCase,
                      val profileUseCase: ProfileUseCase,
                      private val bonusRepository: LoyaltyProgramUseCaseImpl): BasePresenter<SplashView>() {

    /**
     * -1 means no order id was given, the same default the fragment uses.
     */
    var orderId: Long = -1
    var chatLocation: String? = null
    var navigationType: String? = null

    /**
     * Set on the first loadStartupData call and never cleared, so any later call returns at once.
     */
    private var startedStart: Boolean = false
    var hasActiveOrder: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // with both location permissions granted, listen to location updates first
        if (connectionState.isLocationPermissionGranted() && connectionState.isBackgroundPermissionGranted()) {
            // retry() resubscribes after every upstream error; timeout comes after it, so a
            // 60-second stretch without an update ends the stream with an error that reaches
            // SplashPresenterCallbacks step 3 and is not retried.
            locationSource.locationUpdates
                .retry()
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(LocationUpdateConsumer(this), SplashPresenterCallbacks(this, 3))
                .addTo(compositeDisposable)
        } else {
            loadStartupData()
        }
    }

    fun loadStartupData() {
        if (startedStart) return
        startedStart = true

        // The menu is shown before the load starts. In the chain below, doOnError sits ahead of
        // retryWhen, so step 1 sees every failed attempt, and only an error that retryWhen gives
        // up on reaches ErrorLogger.
        viewState.showSlidingMenu()

        // the second argument of SplashPresenterCallbacks selects the step it handles
        serverDataSource.loadStartupData()
                .flatMap { SplashPresenterCallbacks(this, 0).apply(it) as Single<Any> }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(SplashPresenterCallbacks(this, 1))
                // A failed start is asked again ten seconds later (SplashRxFunctions' delay).
                .retryWhen { SplashRxFunctions(1).apply(it) as Flowable<*> }
                .subscribe(SplashPresenterCallbacks(this, 2), ErrorLogger)
                .addTo(compositeDisposable)
    }

    fun routeToStartScreen() {
        // The one-screen flag selects the single-screen order creation instead of the departure map.
        val isDeparture: Boolean = !preferences.isOneScreenOrderCreation()

        // Example: navigationType "openOrder" with hasActiveOrder false and the one-screen flag
        // off passes DepartureMapScreen then OrderProcessingScreen(orderId) to router.g; a null or
        // unknown value takes the else branch and passes a single screen to router.h.
        when (navigationType) {
            "openOrder" -> router.g(when {
                // An active order lists orders first instead of opening a new-order screen.
                !hasActiveOrder -> {
                    if (isDeparture) DepartureMapScreen() else OneScreenOrderCreation()
                }
                else -> OrdersListScreen()
            }, OrderProcessingScreen(orderId))
            "openChat" -> router.g(OrdersListScreen(),
                    OrderProcessingScreen(orderId), ChatScreen(chatLocation ?: "", orderId))
            "openOrderCompleted" -> router.g(OrderCompletionScreen(orderId, "targetingNavigation"))
            "openOrderList" -> router.g(OrdersListScreen())
            "openBonusScreen" -> subscribeWithCallbacks(bonusRepository.getLoyaltyProgramInfo(),
                    SplashPresenterAction(this, isDeparture, 0),
                    SplashPresenterAction(this, isDeparture, 1))

            else -> if (isDeparture) router.h(DepartureMapScreen()) else router.h(OneScreenOrderCreation())
        }
    }
}
