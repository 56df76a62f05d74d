package com.gartebex.ui.common.widgetListAddress

import moxy.MvpPresenter

/** The binder's presenter field, with the view and presenter types named. */
fun <V, P : MvpPresenter<*>> FragmentPresenterField(target: String, index: Int, presenterTag: String?, presenterClass: Class<P>) =
    app.presenter.FragmentPresenterField(target, index, presenterTag, presenterClass)
