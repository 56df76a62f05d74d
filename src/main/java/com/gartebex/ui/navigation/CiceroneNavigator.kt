/*
 * Builds the Cicerone navigator for an activity's fragment container and chooses the animation for
 * each fragment transaction it performs. The returned SupportAppNavigator subclass overrides only
 * setupFragmentTransaction, which Cicerone calls while preparing a transaction. It picks one of
 * three styles by checking the target fragment first and the command second.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.splash.SplashFragment
import commands.FadeCommand
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

object CiceroneNavigator {

    fun create(activity: FragmentActivity, containerId: Int): SupportAppNavigator {
        return object : SupportAppNavigator(activity, containerId) {
            override fun setupFragmentTransaction(
                command: Command,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction
            ) {
                // The splash check comes first, so even a FadeCommand whose target is
                // SplashFragment gets no animation.
                if (nextFragment is SplashFragment) {
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                } else {
                    if (command is FadeCommand) {
                        // The two-argument form sets only the enter and exit animations, so
                        // popping back from this transaction uses no custom animation.
                        fragmentTransaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    } else {
                        // Default slide: on push, the new screen enters from the right and the old
                        // one exits to the left. On back, the reverse pair is used, so the screens
                        // move the opposite way.
                        fragmentTransaction.setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                    }
                }
            }
        }
    }
}
