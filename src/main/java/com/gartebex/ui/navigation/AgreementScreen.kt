/*
 * Cicerone screen for AgreementFragment that forwards an optional screen key to the fragment as a
 * string argument.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.agreement.AgreementFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class AgreementScreen(private val backToScreenKey: String?) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = AgreementFragment()
        // The key is stored as isBackToScreenKey. A null key leaves the arguments unset instead of
        // storing a null value.
        backToScreenKey?.let {
            val bundle = Bundle()
            bundle.putString("isBackToScreenKey", it)
            fragment.arguments = bundle
        }
        return fragment
    }
}
