/*
 * Tells Moxy which fields of LoginFragment hold presenters; here it declares a single field named
 * presenter of type LoginPresenter.
 */
package com.gartebex.ui.main.login

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in LoginFragment>>().apply {
        add(PresenterBinder2("presenter", 2, null,
            LoginPresenter::class.java
        ))
    }

}
