/*
 * Cicerone screen that returns a fresh EditProfileNameFragment, without arguments, for every
 * navigation request.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class EditProfileNameScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = EditProfileNameFragment()
}
