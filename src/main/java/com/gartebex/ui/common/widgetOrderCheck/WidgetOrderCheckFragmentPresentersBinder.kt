/*
 * Tells Moxy which field of WidgetOrderCheckFragment receives a presenter, and of which class,
 * through one FragmentPresenterField entry.
 */
package com.gartebex.ui.common.widgetOrderCheck

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

class `WidgetOrderCheckFragment$$PresentersBinder` : PresenterBinder<WidgetOrderCheckFragment>() {
    override fun getPresenterFields(): List<PresenterField<in WidgetOrderCheckFragment>> = arrayListOf(
        FragmentPresenterField("presenter", 23, null, WidgetOrderCheckPresenter::class.java)
    )
}
