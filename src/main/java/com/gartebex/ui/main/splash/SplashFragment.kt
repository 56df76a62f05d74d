/*
 * Hosts the splash screen as the Moxy view of SplashPresenter. onCreate copies the launch
 * arguments into the presenter so it can choose the first screen, and the view callbacks show one
 * indefinite snackbar, install the sliding menu with a drawer listener, and lock the drawer
 * through MainView. While the fragment is started, the activity window shows the launch_screen
 * drawable, and onStop or onDetach puts the default background colour back.
 */
package com.gartebex.ui.main.splash

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.base.BaseFragment
import app.splash.SplashDrawerListener
import app.ui.animation.showSnackbar
import com.google.android.material.snackbar.Snackbar
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.MainView
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class SplashFragment : BaseFragment(), SplashView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SplashPresenter

    /**
     * Holds the one snackbar showMessage may show; it is dismissed in onDestroyView but never set
     * back to null here, so after the first message later calls are ignored by this fragment
     * instance.
     */
    private var mSnackbar: Snackbar? = null

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
                ?: throw NullPointerException("rootView")
        return view as ConstraintLayout
    }

    override fun showMessage(messageRes: Int) {
        if (mSnackbar != null) return

        // LENGTH_INDEFINITE keeps the message up until it is dismissed in onDestroyView.
        mSnackbar = requireView().showSnackbar(getString(messageRes), Snackbar.LENGTH_INDEFINITE)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mSnackbar?.dismiss()
    }

    override fun showSlidingMenu() {
        activity?.also {
            it.supportFragmentManager.beginTransaction()
                    .replace(R.id.activityMainSlidingMenuContainer, SlidingMenuFragment())
                    .commit()
            // Assumes the host is MainActivity; the cast throws otherwise, and each call adds one
            // more SplashDrawerListener to the drawer.
            val drawerLayout: DrawerLayout = (activity as MainActivity).findViewById(R.id.activityMainDrawerLayout)
            drawerLayout.addDrawerListener(SplashDrawerListener())
        }
    }

    override fun lockDrawer() {
        val activity = activity
        // Does nothing when the host does not implement MainView.
        if (activity is MainView) activity.setDrawerLockEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // A missing orderId gives -1, the presenter's own default, and a missing
            // navigationType stays null, which sends routeToStartScreen to its default branch;
            // with no arguments at all the presenter keeps its defaults.
            val orderId: Long = it.getLong("orderId", -1)
            val chatLocation: String = it.getString("chatLocation", "")
            val navigationType: String? = it.getString("navigationType")

            presenter.orderId = orderId
            presenter.chatLocation = chatLocation
            presenter.navigationType = navigationType
        }
    }

    override fun onStart() {
        super.onStart()
        // Shows the launch-screen drawable behind the splash while the fragment is started.
        activity?.window?.setBackgroundDrawableResource(R.drawable.launch_screen)
    }

    override fun onStop() {
        super.onStop()
        val activity = activity ?: return
        // Same reset as onDetach; whichever runs first replaces the launch-screen background with
        // the default colour.
        val drawable = ColorDrawable(ContextCompat.getColor(activity, R.color.colorDefaultBackground))
        activity.window?.setBackgroundDrawable(drawable)
    }

    override fun onDetach() {
        super.onDetach()
        val activity = activity ?: return
        val drawable = ColorDrawable(ContextCompat.getColor(activity, R.color.colorDefaultBackground))
        activity.window?.setBackgroundDrawable(drawable)
    }
}
