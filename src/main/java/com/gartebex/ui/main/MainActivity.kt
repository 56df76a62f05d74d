/*
 * Hosts the main screen: a drawer layout, a chat message view that reacts to swipes, and a
 * container where screens routed through Cicerone appear. On creation it requests permissions and
 * stops early when Google Play services are unavailable. Otherwise it turns the launching intent's
 * push extras into a SplashScreen route through the presenter's router. Permission answers chain
 * onward: on Android 13+ the notification answer triggers the location request, and the location
 * answer checks location settings or lets the presenter start the connection manager. The
 * presenter holds the shared state (router, orderId, location, use cases), and the activity
 * implements MainView to show the dialogs, snackbars and animations the presenter asks for.
 */
package com.gartebex.ui.main

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.gartebex.client.by7204.R
import app.base.BaseFragment
import com.gartebex.ui.common.base.BaseActivity
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.main.profileScreen.ProfileFragment
import com.gartebex.ui.navigation.CiceroneNavigator
import com.gartebex.ui.navigation.SplashScreen
import com.gartebex.ui.scanQrCode.ScanQrCodeActivity
import com.gartebex.utils.SwipeListener
import app.delegates.TaggedDelegate
import app.ui.animation.dpToPx
import app.ui.animation.showSnackbar
import images.createCropIntent
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.terrakok.cicerone.android.support.SupportAppNavigator as b
import mainui.DefaultDialogBuilder
import mainui.MainGestureListener
import javax.inject.Inject

class MainActivity : BaseActivity(), MainView, SwipeListener {

    /**
     * Field-injected instance that providePresenter hands to Moxy, so injection has to be done
     * before Moxy asks for the presenter; reading the lateinit field earlier throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MainPresenter

    @ProvidePresenter
    fun providePresenter(): MainPresenter = presenter

    override val layoutId: Int = R.layout.activity_main

    /**
     * Built at construction with main_container as the target, so screens sent through
     * presenter.router appear in that container.
     */
    override val navigator: b = CiceroneNavigator.create(this, R.id.main_container)

    /**
     * Kept so a second showCallDispatcherDialog or onDestroy can dismiss a dialog that is still
     * showing.
     */
    private var callDispatcherDialog: TaggedDelegate? = null
    /**
     * Holds the location-denied notice built in onRequestPermissionsResult, so onDestroy can
     * dismiss it.
     */
    private var geocodingDialog: TaggedDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below Android 13 there is no notification permission, so location is requested directly.
        // From 13 on, notifications are asked first with code 7, and the location request follows
        // from onRequestPermissionsResult, so only one system permission dialog is pending at a
        // time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          requestLocationPermissions()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                7
            )


        }
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // A non-zero result means Play services can't be used as they are. Every path below
        // finishes the activity and returns, so the drawer, gesture and routing setup after this
        // block never runs, although the permission request above has already gone out.
        if (resultCode != 0) {
            // User-resolvable Google Play services errors
            if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == 9) {
                // For these codes Google's resolution dialog is shown, and the activity finishes
                // only when it is dismissed, so the user can act on it first. If no dialog can be
                // built, control falls through to the immediate toast and finish.
                val dialog = googleApiAvailability.getErrorDialog(this, resultCode, 9000, null)
                if (dialog != null) {
                    dialog.setOnDismissListener {
                        Toast.makeText(applicationContext, R.string.info_restart, Toast.LENGTH_LONG).show()
                        finish()
                    }
                    dialog.show()
                    return
                }
            }
            Toast.makeText(applicationContext, R.string.info_restart, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // Locks the drawer closed at start; the false path also closes it through popBackStack.
        setDrawerLockEnabled(false)

        val gestureDetector = GestureDetector(
            findViewById<View>(R.id.activityMainChatMessageView).context,
            MainGestureListener(this)
        )

        // The lambda returns the detector's result, so the view consumes only the touches the
        // detector handles. The listener gets this activity as its SwipeListener.
        findViewById<View>(R.id.activityMainChatMessageView).setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        val intent = intent


        // Every launch, a plain launcher start included, goes through handleIntentExtras, which
        // itself falls back to the default screen when extras or kind are missing.
        if (intent != null) {
            handleIntentExtras(intent)
        } else {
            presenter.openDefaultScreen()
        }
        // Runs after the route for this launch has been sent, on every creation that gets past the
        // Play services check.
        val appSettings = presenter.appSettings
        appSettings.clearSession()

    }

    /**
     * Maps a push-style extras bundle to one SplashScreen route: the "kind" string picks
     * navigationType, and "orderId" is parsed with toLong, giving 0 when it is missing and
     * throwing NumberFormatException on non-numeric text. Example: kind "order-arrived" with
     * orderId "42" gives SplashScreen(42, presenter.location, "openOrder"), while an unknown kind
     * such as "promo" opens the default screen.
     */
    fun handleIntentExtras(intent: Intent) {

        val bundle = intent.extras
        if (bundle == null) {
            presenter.openDefaultScreen()
            return
        }

        val kind = bundle.getString("kind")
        if (kind == null) {
            presenter.openDefaultScreen()
            return
        }

        // These two kinds are handled apart from the mapping below and return at once;
        // chat-join-request also stores its data on the presenter.
        when (kind) {
            "order-completed" -> {
                val screenPath = "openOrderCompleted"
                val orderIdString = bundle.getString("orderId")
                val orderId = orderIdString?.toLong() ?: 0L
                // Inside with(presenter), location is the presenter's property: whatever an
                // earlier chat-join-request stored, otherwise null.
                with(presenter) {
                    router.h(
                        SplashScreen(
                            orderId = orderId,
                            chatLocation = location,
                            navigationType = screenPath
                        )
                    )
                }
                return
            }

            "chat-join-request" -> {
                val orderIdString = bundle.getString("orderId")
                val orderId = orderIdString?.toLong() ?: 0L
                // This local shadows the presenter's location inside the with block, which is why
                // the presenter's property is written and read as this.location below.
                val location = bundle.getString("location")

                with(presenter) {
                    // Stored on the presenter so a later openDefaultScreen route carries the same
                    // order and location.
                    this.orderId = orderId
                    this.location = location

                    router.h(
                        SplashScreen(
                            orderId = orderId,
                            chatLocation = this.location,
                            navigationType = "openChat"
                        )
                    )
                }
                return
            }
        }

        // Order lifecycle kinds open the order and bonus kinds open the bonus screen; any other
        // kind gives null and ends at the default screen.
        val screenPath = when (kind) {
            "order-assigned",
            "order-created",
            "order-unassigned",
            "order-arrived" -> {
                "openOrder"
            }

            "order-bonus-withdrawal",
            "order-bonus",
            "order-bonus-deposit" -> {
                "openBonusScreen"
            }


            else -> {
                null
            }
        }

        if (screenPath == null) {
            presenter.openDefaultScreen()
            return
        }

        val orderIdString = bundle.getString("orderId")
        val orderId = orderIdString?.toLong() ?: 0L

        with(presenter) {
            router.h(
                SplashScreen(
                    orderId = orderId,
                    chatLocation = location,
                    navigationType = screenPath
                )
            )
        }
        return
    }

    override fun isDrawerOpened(): Boolean =
        findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).isDrawerOpen(Gravity.START)

    /**
     * true sets LOCK_MODE_UNLOCKED so the user can open the drawer; false first closes the drawer
     * through popBackStack and then locks it closed.
     */
    override fun setDrawerLockEnabled(lockEnabled: Boolean) {
        if (lockEnabled) {
            findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
        } else {
            popBackStack()
            findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
        }
    }

    /**
     * Back closes the open sliding menu first; otherwise the screen on show handles it where it
     * says so (BaseFragment.isNavigationEnabled), or it leaves the screen.
     */
    @Deprecated("Overrides the activity's back")
    override fun onBackPressed() {
        if (isDrawerOpened()) popBackStack()
        else if ((supportFragmentManager.findFragmentById(R.id.main_container) as? BaseFragment)?.isNavigationEnabled() != true) super.onBackPressed()
    }

    /**
     * Closes the start drawer only; no fragment or router back stack is popped, which is what
     * onBackPressed and setDrawerLockEnabled rely on.
     */
    override fun popBackStack() {
        findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).closeDrawer(Gravity.START)
    }

    /**
     * Called for an intent delivered to this running instance. Only an intent with extras is
     * routed, so a bare relaunch leaves the current screen as it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras != null) {
            handleIntentExtras(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { }
            .addOnFailureListener(this) { }
    }

    override fun moveChatMessageUp() {
        // Slides the view 250dp up by animating translationY, with dpToPx converting for this
        // screen's density. The layout position is unchanged, and resetChatMessagePosition
        // animates it back to 0.
        findViewById<View>(R.id.activityMainChatMessageView).animate()
            .translationY(
                dpToPx(resources, -250f)
            )
    }

    override fun resetChatMessagePosition() {
        findViewById<View>(R.id.activityMainChatMessageView).animate()
            .translationY(0f)
    }

    override fun showCallDispatcherError() {
        // The drawer layout serves as the snackbar's anchor view, in the error and success
        // variants alike.
        val coordinatorView = findViewById<View>(R.id.activityMainDrawerLayout)
        val errorText = resources.getString(R.string.sliding_menu_call_dispatcher_error)
        coordinatorView.showSnackbar(errorText, Snackbar.LENGTH_SHORT)
    }

    override fun showCallDispatcherSuccess() {
        val coordinatorView = findViewById<View>(R.id.activityMainDrawerLayout)
        val successText =
            resources.getString(R.string.sliding_menu_call_dispatcher_request_success)
        coordinatorView.showSnackbar(successText, Snackbar.LENGTH_SHORT)
    }

    override fun showCallDispatcherDialog() {
        // Dismisses any earlier dialog first so only one stays on screen; the new one is stored so
        // onDestroy can dismiss it.
        callDispatcherDialog?.dismissDialog()

        val callDispatcherDialog = DefaultDialogBuilder(this)
            .run {
                title = getString(R.string.sliding_menu_call_dispatcher_title)
                message = getString(R.string.sliding_menu_call_dispatcher_dialog_message)
                noText = getString(R.string.no)
                yesText = getString(R.string.yes)
                // The local val declared below shadows the field, so the field is reached through
                // this@MainActivity; by the time Yes is tapped it holds this dialog.
                onYes = { this@MainActivity.callDispatcherDialog?.dismissDialog() }
                build()
            }
        this.callDispatcherDialog = callDispatcherDialog
        callDispatcherDialog.showDialog()
    }

    override fun callPhone(inputPhone: String) {
        // ACTION_DIAL opens a dialer with the number filled in and places no call, so no call
        // permission is needed. The number goes into the tel: URI unchanged.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$inputPhone"))
        startActivity(Intent.createChooser(intent, getString(R.string.call)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {


            // Only an OK result for request 1 is acted on. With background location granted the
            // presenter may start the connection manager; otherwise the location settings check
            // runs.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {

                    if (presenter.locationStatus.isBackgroundPermissionGranted()) {
                        presenter.checkLocationState()
                    } else {
                        checkLocationSettings2()
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart: the connection manager stops whenever the activity leaves the
        // screen and is restarted there only if the permissions allow.
        presenter.connectionManager.stop()
    }

    override fun onStart() {
        super.onStart()


        // Starts the connection manager only when both location permissions are granted.
        presenter.checkLocationState()
    }

    override fun onDestroy() {
        super.onDestroy()
        callDispatcherDialog?.dismissDialog()
        geocodingDialog?.dismissDialog()
        // A rotation or other configuration change keeps the route, payment method, time state and
        // details of the order; only a real destroy clears them.
        if (!isChangingConfigurations) {
            with(presenter.orderUseCase) {
                clearRoute()
                clearPaymentMethod()
                resetOrderTimeState()
                clearDetails()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Answer to the notification request from onCreate. Location is requested next
            // whatever the answer, so a denial doesn't stop the location flow.
            7 -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (grantResults.find { it == PackageManager.PERMISSION_GRANTED } == null) {

                        shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
                    }

                    requestLocationPermissions()
                }
            }

            1001 -> {
                // The notice shows when some location permission was denied and the system gives
                // no rationale to show. It is stored in geocodingDialog so onDestroy can dismiss
                // it.
                if ((PackageManager.PERMISSION_DENIED in grantResults) &&
                    !shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    DefaultDialogBuilder(this).run {
                        message = getString(R.string.geocoding_unavailable)
                        noText = getString(R.string.button_dialog_cancel)
                        yesText = getString(R.string.ok)
                        onYes = { dialog ->
                            dialog.dismiss()
                        }
                        build().run {
                            showDialog()
                            geocodingDialog = this
                        }
                    }
                }

                // Runs whether or not the notice was shown.
                if (presenter.locationStatus.isBackgroundPermissionGranted()) {
                    presenter.checkLocationState()
                } else {
                    checkLocationSettings2()
                }
            }

            5 -> {
                // Only a visible ProfileFragment gets the crop intent, and it is launched through
                // that fragment's own launcher so the result returns to it.
                this@MainActivity.supportFragmentManager.fragments.forEach { f ->
                    if (f is ProfileFragment)
                        if (f.isVisible) {
                            f.context?.let {
                                val cropIntent = createCropIntent(it)
                                f.cropImageLauncher.launch(cropIntent)
                            }

                        }
                }
            }

            6 -> {
                // An empty grantResults counts as denied, and this return leaves the whole method.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.profile_return_permission_error_message, Toast.LENGTH_SHORT).show()
                    return
                }

                this@MainActivity.supportFragmentManager.fragments.forEach { f ->
                    if (f is BonusesRegistrationFragment)
                        if (f.isVisible) {
                            // Started from the fragment with code 1004, so the scan result is
                            // delivered to that fragment's onActivityResult.
                            val intentScanQR = Intent(f.activity, ScanQrCodeActivity::class.java)
                            f.startActivityForResult(
                                intentScanQR,
                                1004
                            )

                        }
                }
            }
        }
    }



    /**
     * Coarse and fine location are asked in one request, and the answer comes back under code 1001
     * in onRequestPermissionsResult.
     */
    fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ),
            1001
        )
    }



    /**
     * Asks the settings client whether the current device settings satisfy a high-accuracy
     * request. Only success has a listener, and it leads to openDefaultScreen through
     * checkLocationPermission.
     */
    fun checkLocationSettings2() {

        val mContext = this@MainActivity
        val locationRequest =
            LocationRequest.create().apply { setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        LocationServices.getSettingsClient(mContext)
            .checkLocationSettings(builder.build())
            .apply {
                addOnSuccessListener {
                    checkLocationPermission()
                }
            }
    }


    /**
     * Routes to the default screen, carrying the presenter's orderId and location.
     */
    fun checkLocationPermission() {
        presenter.openDefaultScreen()

    }
}
