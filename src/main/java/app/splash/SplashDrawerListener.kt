/*
 * Hides the keyboard from the drawer view on each slide step of the drawer; opening, closing and
 * state changes do nothing.
 */
package app.splash

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.animation.hideKeyboard

/**
 * Listener to monitor drawer changes
 *
 */
class SplashDrawerListener : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        drawerView.hideKeyboard()
    }

    override fun onDrawerClosed(drawerView: View) {}

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}
}
