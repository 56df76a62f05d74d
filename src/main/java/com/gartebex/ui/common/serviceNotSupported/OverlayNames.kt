package com.gartebex.ui.common.serviceNotSupported

import android.view.View
import android.widget.TextView
import moxy.MvpPresenter

/** The overlay's warning, a TextView held as a View by the shared binding. */
var View.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/** The binder's presenter field, with the view and presenter types named. */
@Suppress("UNUSED_PARAMETER")
fun <V, P : MvpPresenter<*>> FragmentPresenterField(target: String, index: Int, presenterTag: String?, presenterClass: Class<P>) =
    app.presenter.FragmentPresenterField(target, index, presenterTag, presenterClass)
