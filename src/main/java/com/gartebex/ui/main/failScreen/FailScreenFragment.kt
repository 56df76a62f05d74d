/*
 * Shows a failure screen with a message and a retry control, and on retry sends the user back to
 * the screen the failure came from. onCreateView inflates the layout, checks that the required
 * child views exist and builds the binding the other methods read. onViewCreated takes
 * FailScreenData from the arguments, hands it to the presenter, picks the message and wires the
 * retry tap; retryOrNavigateBack later reads that data back from the presenter. Without a network,
 * retry only repeats the connection message and runs requestPushToken again; with one it routes by
 * previousScreenKey.
 */
package com.gartebex.ui.main.failScreen

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.binding.MessageItemBinding
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.navigation.ConfirmRegistrationScreen
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.HistoryDetailsScreen
import com.gartebex.ui.navigation.MyOrdersScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.Screens
import com.gartebex.ui.navigation.SplashScreen
import debug.DebugFlags
import app.ui.animation.setOnClick
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class FailScreenFragment : BaseFragment(), FailScreenView {

    override fun getLayoutId(): Int = R.layout.fragment_fail_screen

    @Inject
    @InjectPresenter
    lateinit var presenter: FailScreenPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads in showMessage and
     * onViewCreated assume the view exists.
     */
    private var binding: MessageItemBinding? = null

    /**
     * Reached through the presenter's view state, so the latest message resource is replayed when
     * the view attaches again.
     */
    override fun showMessage(resId: Int) {
        val messageItemBinding = binding!!
        messageItemBinding.subtitle.setText(resId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflate =
            inflater.inflate(R.layout.fragment_fail_screen, container, false)
        ViewBindings.findChildViewById<View>(inflate, R.id.failScreenBaseView)
        // missingId always names the view about to be checked, so when a lookup fails the
        // exception below reports that view's resource name.
        var missingId = R.id.failScreenButtonTextView
        val buttonTextView =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.failScreenButtonTextView)
        if (buttonTextView != null) {
            missingId = R.id.failScreenMessage
            val messageTextView =
                ViewBindings.findChildViewById<TextView>(inflate, R.id.failScreenMessage)
            if (messageTextView != null) {
                missingId = R.id.failScreenSomethingWrongTextView
                if (ViewBindings.findChildViewById<TextView>(inflate, R.id.failScreenSomethingWrongTextView) != null) {
                    // All three views were found; the cast throws if the layout's root is not a
                    // ConstraintLayout.
                    val layout = inflate as ConstraintLayout
                    binding = MessageItemBinding(
                        layout,
                        buttonTextView,
                        messageTextView,
                        1
                    )
                    return layout
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the "failScreenData" argument failData stays null and retry does nothing once
        // the network is back; the tap handler and network check below still run.
        arguments?.getParcelable<FailScreenData>("failScreenData")?.let {
            presenter.failData = it
            // A connection error shows the connection text; otherwise a given message goes
            // straight onto the subtitle, bypassing the view state so it is not replayed on
            // reattach; otherwise the generic text is used.
            if (it.isConnectionError) {
                presenter.viewState.showMessage(R.string.fail_screen_please_check_connection)
            } else if (it.message != null) {
                binding!!.subtitle.text = it.message
            } else {
                presenter.viewState.showMessage(R.string.fail_screen_something_went_wrong)
            }
        }
        val messageItemBinding = binding!!
        messageItemBinding.title.setOnClick { retryOrNavigateBack() }
        // Checked after the data-based choice, so a missing network overrides any message from the
        // arguments.
        if (!isNetworkAvailable()) {
            presenter.viewState.showMessage(R.string.fail_screen_please_check_connection)
        }
        // Runs on each view creation; the lambda it stores calls retryOrNavigateBack through the
        // view state.
        presenter.requestPushToken()
    }

    /**
     * Returns false when the fragment has no context. Otherwise a connected active network or a
     * Wi-Fi supplicant in COMPLETED state is enough, so Wi-Fi association alone counts even when
     * activeNetworkInfo is null.
     */
    fun isNetworkAvailable(): Boolean {
        val context = context
        if (context != null) {
            val mConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            if (mNetworkInfo != null && mNetworkInfo.isConnected ||
                connectionInfo.supplicantState == SupplicantState.COMPLETED
            ) {
                return true
            }
        }
        return false
    }

    override fun retryOrNavigateBack() {
        // Offline, retry does not navigate: the message is shown again and requestPushToken runs
        // again.
        if (!isNetworkAvailable()) {
            presenter.viewState.showMessage(R.string.fail_screen_please_check_connection)
            presenter.requestPushToken()
        } else {
            if (DebugFlags.current != null) {
                p_2(1).c()
            }
            // Without failure data there is no screen to return to, so nothing happens.
            val failData = presenter.failData ?: return
            val previousScreenKey = failData.previousScreenKey
            val orderFlow = presenter.orderFlow
            val router = presenter.router
            when (previousScreenKey) {
                "departureMapFragment" -> {
                    // With the one-screen flag on, one-screen order creation opens instead of the departure
                    // map.
                    if (orderFlow.isOneScreenOrderCreation()) {
                        router.i(OneScreenOrderCreation())
                        return
                    }
                    router.i(DepartureMapScreen())
                    return
                }
                "orderProcessingFragment" -> {
                    // The previous screen's data becomes the Long passed to OrderProcessingScreen;
                    // with no data, nothing happens.
                    presenter.failData?.let {
                        it.previousScreenData?.let { screenData ->
                            router.i(
                                OrderProcessingScreen(screenData.toLong())
                            )
                        }
                    }
                }
                "editOrderOptionsFragment" -> {
                    router.c()
                }
                "historyItemDetailsFragment" -> {
                    presenter.failData?.let {
                        // previousScreenParcelable must be a ShortOrderInfo here; another type
                        // makes the cast throw, and null skips navigation.
                        it.previousScreenParcelable?.let { screenData ->
                            router.i(
                                HistoryDetailsScreen(screenData as ShortOrderInfo)
                            )
                        }
                    }
                }
                "confirmRegistrationFragment" -> {
                    presenter.failData?.let {
                        // Same rule as above, with ConfirmRegistrationScreenData as the required
                        // type.
                        it.previousScreenParcelable?.let { screenData ->
                            router.i(
                                ConfirmRegistrationScreen(screenData as ConfirmRegistrationScreenData)
                            )
                        }
                    }
                }
                "MainActivity" -> {
                    // router.g() runs first; recreateScreen then goes through the view state once
                    // and recreates the host activity.
                    router.g()
                    presenter.viewState.recreateScreen()
                }

                "agreementFragment" -> {
                    // If the key resolves to no screen, the fallback is the same one-screen or
                    // departure-map choice as above.
                    val screen = Screens.createFrom(failData.previousScreenKey)
                    // Here Screens.createFrom gets the literal key "agreementFragment"; a screen
                    // it returns goes to router.a, and null leads to router.d() before one of the
                    // router.g calls.
                    if (screen == null) {
                        router.d()
                        if (orderFlow.isOneScreenOrderCreation()) {
                            router.g(OneScreenOrderCreation())
                            return
                        }
                        router.g(DepartureMapScreen())
                        return
                    }
                    router.a(screen)
                }

                "HitchhikingCreateTicket", "HitchhikingEditTicket" -> {
                    router.i(MyOrdersScreen())
                }

                else -> {
                    // Example: a key unknown to Screens.createFrom leads through router.h to
                    // SplashScreen with "openDefault"; a known key's screen goes through router.i.
                    val screen = Screens.createFrom(failData.previousScreenKey)
                    if (screen == null) {
                        router.h(SplashScreen(null, null, "openDefault"))
                        return
                    }
                    router.i(screen)
                }

            }
        }
    }

    /**
     * Restarts the whole host activity, not only this fragment.
     */
    override fun recreateScreen() {
        requireActivity().recreate()
    }
}
