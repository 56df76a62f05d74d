/*
 * Cicerone screen for ConfirmRegistrationFragment that passes ConfirmRegistrationScreenData under
 * the key confirmationInfo.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class ConfirmRegistrationScreen(
    private val confirmRegistrationScreenData: ConfirmRegistrationScreenData? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = ConfirmRegistrationFragment()
        val bundle = Bundle()
        // Unlike the other optional screens, this one always sets arguments. With null data, the
        // Bundle holds a null value under the key.
        bundle.putParcelable("confirmationInfo", confirmRegistrationScreenData)
        fragment.arguments = bundle
        return fragment
    }
}
