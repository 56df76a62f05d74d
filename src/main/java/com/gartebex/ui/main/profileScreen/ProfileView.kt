/*
 * Lists the commands a profile presenter can send its screen: avatar picker and avatar, loading on
 * and off, phone, name, field errors and a saved notice.
 */
package com.gartebex.ui.main.profileScreen

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command keeps only its latest call, which is replayed to a view that re-attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : MvpView {
    fun showAvatarPicker()
    fun showAvatar(imuruLink: Uri)
    fun showLoading()
    fun hideLoading()
    fun showPhone(phone: String)
    fun showName(name: String)
    fun showNameError()
    fun showEmailError()
    fun showProfileSaved()

    /** The name the shared view command (app.dispatch.ObjectViewCommand) calls showAvatar by. */
    fun showClientPhoto(uri: Uri) = showAvatar(uri)
}
