/*
 * When the first view attaches, reads the stored client info and, if it has a name, sends that
 * name to the view through Moxy's viewState.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.ui.common.base.BasePresenter
import events.EventBus
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class EditProfileNamePresenter(
    val router: Router,
    val rxBusCommon: EventBus,
    val profileUseCase: ProfileUseCase
) : BasePresenter<EditProfileNameView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Under SkipStrategy the name reaches only a view attached at this moment, and a null name
        // sends nothing.
        profileUseCase.getClientInfo().name?.let {
            viewState.showName(name = it)
        }
    }

}
