/*
 * Presenter behind MainActivity. It holds the router used for every screen change, the order and
 * location that default routes carry, and the use cases the activity reaches through it. On the
 * first view attach it subscribes to bus events and, on the very first app start, copies the
 * device language. Attaching and detaching a view switches vibration on and off, and destruction
 * clears media. The activity calls checkLocationState on start to bring up the connection manager
 * and stops the manager itself on stop.
 */
package com.gartebex.ui.main

import events.EventBus
import com.gartebex.domain.InternetUnavailableEvent
import com.gartebex.domain.NoConnectionEvent
import com.gartebex.domain.OnNewMessage
import com.gartebex.domain.PushOrderStatusChanged
import com.gartebex.domain.usecases.FirebaseUseCase
import com.gartebex.domain.usecases.MediaUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.SplashScreen
import connection.IncludedBinding
import app.order.GeneralUseCases
import app.order.ServiceImpl
import moxy.InjectViewState
import ru.terrakok.cicerone.Router as b
import java.util.Locale

@InjectViewState
class MainPresenter(
    val router: b,
    val rxBusCommon: EventBus,
    val networkState: ServiceImpl,
    val appSettings: GeneralUseCases,
    val profileUseCase: ProfileUseCase,
    val firebaseUseCase: FirebaseUseCase,
    val locationStatus: GeneralUseCases,
    val connectionManager: IncludedBinding,
    val orderUseCase: OrderUseCase,
    val orderProcessingUseCase: OrderProcessingUseCase,
    val mediaUseCase: MediaUseCase,

    ) : BasePresenter<MainView>() {

    /**
     * Set by MainActivity on a chat-join-request push and null until then; every openDefaultScreen
     * route sends it.
     */
    var orderId: Long? = null

    /**
     * Same source as orderId, and also read as chatLocation by the activity's other push routes.
     */
    var location: String? = null

    /**
     * Media held by mediaUseCase is cleared together with the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaUseCase.clearMedia()

    }

    /**
     * Moxy calls this once for the presenter's first view, so the subscriptions are made once per
     * presenter, not on every attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribe(rxBusCommon, InternetUnavailableEvent::class.java) {
            onInternetUnavailable(it)
        }

        subscribe(rxBusCommon, NoConnectionEvent::class.java) {
            observe(it)
        }

        subscribe(rxBusCommon, OnNewMessage::class.java, ::onNewMessage)
        subscribe(rxBusCommon, PushOrderStatusChanged::class.java, ::orderStatusChanged)

        // On the very first start the device language becomes the app language
        if (!appSettings.generalDataSource.preferencesStorage.preferences.getBoolean("firstAppStart", false)) {
            // A missing flag reads as false, so a device set to German, for example, stores "de"
            // once; later changes to the device language are not copied.
            val language = Locale.getDefault().language
            appSettings.setLanguage(language)
            val editor = appSettings.generalDataSource.preferencesStorage.preferences.edit()
            editor.putBooleanValue("firstAppStart", true)
            editor.apply()
        }

    }

    private fun orderStatusChanged(event: PushOrderStatusChanged) {
        orderProcessingUseCase.handleServerUpdate(event.orderDetails)
    }


    private fun onNewMessage(push: OnNewMessage) {
        with(firebaseUseCase) {
            setLastMessage(push.body)
            setLastWaypoint(push.waypoint)
        }
    }

    private fun onInternetUnavailable(event: InternetUnavailableEvent) {

    }

    private fun observe(event: NoConnectionEvent) {
    }


    fun openDefaultScreen() {
        router.h(SplashScreen(orderId, location, "openDefault"))
    }

    /**
     * Needs both background and foreground location permission; if either is missing, nothing is
     * started.
     */
    fun checkLocationState() {


        val isPermissionsOk = locationStatus.isBackgroundPermissionGranted() &&
                locationStatus.isLocationPermissionGranted()

        if (isPermissionsOk) {
            connectionManager.start()
        }
    }

    override fun attachView(view: MainView?) {
        super.attachView(view)
        // Vibration is on while a view is attached, and detachView switches it off.
        appSettings.setVibrationEnabled(true)
    }

    override fun detachView(view: MainView?) {
        super.detachView(view)
        appSettings.setVibrationEnabled(false)
    }


}
