package app.profile

import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.ui.main.profileScreen.ProfilePresenter

// The profile's members under the names ProfileClickHandler calls them by.

/** Signing out: the session's data is cleared. */
fun ProfileUseCase.fetchProfile() = clearSession()

/** A confirmed request's success: 0 signed out, 1 account deleted; either leaves the profile. */
fun ItemClickHandler(presenter: ProfilePresenter, kind: Int): () -> Any? =
    if (kind == 0) presenter::onYesExitClick else presenter::deleteImageFile
