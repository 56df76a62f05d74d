/*
 * Tells Moxy which field of EditProfileEmailFragment receives a presenter: a single entry for the
 * field named presenter, of type EditProfileEmailPresenter.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditProfileEmailFragment$$PresentersBinder` : PresenterBinder<EditProfileEmailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileEmailFragment>> = mutableListOf(FragmentPresenterField ("presenter", 17, null, EditProfileEmailPresenter::class.java))
}
