/*
 * Once the first view attaches, reads the stored client info and, when it has an email, sends that
 * email to the view through Moxy's viewState.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.ui.common.base.BasePresenter
import events.EventBus
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class EditProfileEmailPresenter(
    val router: Router,
    val rxBusCommon: EventBus,
    val profileUseCase: ProfileUseCase
) : BasePresenter<EditProfileEmailView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null email sends nothing and leaves the field empty.
        profileUseCase.getClientInfo().email?.let{
            viewState.showEmail(email = it )
        }
    }


}
