package com.gartebex.ui.main.profileScreen

import android.net.Uri
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.ui.ClientInfo
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNamePresenter
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameView
import events.EventBus
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Router

/**
 * Robolectric is needed because the presenter's types use Android classes such as Uri.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // com.gartebex.App is not in the build yet
class EditProfileNamePresenterTest {

    /**
     * Reads come from info. Writes are ignored, and every call completes at once.
     */
    private fun profile(info: ClientInfo) = object : ProfileUseCase {
        override fun getPhone(): String? = null
        override fun setPhone(value: String?) {}
        override fun getName(): String? = info.name
        override fun setName(value: String?) {}
        override fun isVerified() = true
        override fun getClientInfo() = info
        override fun setEmail(value: String?) {}
        override fun setAvatar(uri: Uri) {}
        override fun updateProfile(): Completable = Completable.complete()
        override fun clearSession(): Completable = Completable.complete()
        override fun deleteAccount(): Completable = Completable.complete()
        override fun isProfileComplete() = true
    }

    /**
     * Records every name the presenter pushes.
     */
    private class View : EditProfileNameView {
        val names = ArrayList<String>()
        override fun hideKeyboard() {}
        override fun showName(name: String) { names.add(name) }
    }

    @Test
    fun storedNameFillsTheFieldOnceAndAMissingNameLeavesItEmpty() {
        val presenter = EditProfileNamePresenter(Router(), EventBus(), profile(ClientInfo(name = "Anna")))
        val first = View()
        presenter.attachView(first)
        presenter.detachView(first)
        val later = View()
        presenter.attachView(later)
        // The stored name fills the field on the first attach only. Re-attaching after a detach
        // must not overwrite what was typed.
        assertEquals(listOf("Anna"), first.names)
        assertEquals(emptyList<String>(), later.names)

        val unnamed = View()
        EditProfileNamePresenter(Router(), EventBus(), profile(ClientInfo())).attachView(unnamed)
        // With no stored name, showName is never called, not even with an empty string.
        assertEquals(emptyList<String>(), unnamed.names)
    }
}
