/*
 * Activity-level Cicerone screen: navigating to it starts MainActivity through a plain explicit
 * Intent with no extras or flags.
 */
package com.gartebex.ui.navigation

import android.content.Context
import android.content.Intent

import com.gartebex.ui.main.MainActivity

import ru.terrakok.cicerone.android.support.SupportAppScreen

class MainActivityScreen: SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }
}
