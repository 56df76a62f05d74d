/*
 * Navigation screen that creates a new service-not-supported overlay fragment, with no arguments,
 * each time its fragment is requested.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedOverlayFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class ServiceNotSupportedOverlayScreen : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return ServiceNotSupportedOverlayFragment()
    }
}
