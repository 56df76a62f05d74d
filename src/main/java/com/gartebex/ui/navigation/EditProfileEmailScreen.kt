/*
 * Cicerone screen that constructs a new EditProfileEmailFragment with no arguments each time it is
 * resolved.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class EditProfileEmailScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = EditProfileEmailFragment()
}
