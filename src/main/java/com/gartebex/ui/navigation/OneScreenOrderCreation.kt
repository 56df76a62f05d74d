/*
 * Cicerone screen that creates a new OneScreenOrderCreationFragment with no arguments each time
 * getFragment is called.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OneScreenOrderCreation: SupportAppScreen() {
    override fun getFragment(): Fragment {
        return OneScreenOrderCreationFragment()
    }
}
