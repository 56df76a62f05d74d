/*
 * Tells Moxy which ChatFragment field receives a presenter: one entry, named presenter, of type
 * ChatPresenter.
 */
package com.gartebex.ui.main.chat

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChatFragment$$PresentersBinder` : PresenterBinder<ChatFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in ChatFragment>> { return ArrayList<PresenterField<in ChatFragment>> (1).apply {
        add(PresenterBinder2("presenter", 29, null, ChatPresenter::class.java))
    }
        }

}
