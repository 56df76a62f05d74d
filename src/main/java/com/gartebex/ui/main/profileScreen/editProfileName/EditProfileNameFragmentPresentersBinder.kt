/*
 * Tells Moxy which field of EditProfileNameFragment receives a presenter: a single entry named
 * presenter, of type EditProfileNamePresenter.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditProfileNameFragment$$PresentersBinder` : PresenterBinder<EditProfileNameFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileNameFragment>> = mutableListOf(FragmentPresenterField ("presenter", 19, null, EditProfileNamePresenter::class.java))
}
