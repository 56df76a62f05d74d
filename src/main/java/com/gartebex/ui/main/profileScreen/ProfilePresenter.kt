/*
 * Feeds the profile screen and handles its actions. Each attach pushes phone, name and avatar from
 * ProfileUseCase. Taps either open view dialogs or go through updateName. Leaving the screen posts
 * OrderEvent and ProfileUpdatedEvent and then passes the order-creation screen chosen by
 * isOneScreenOrderCreation to router.h.
 */
package com.gartebex.ui.main.profileScreen

import android.net.Uri
import androidx.core.net.toFile
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import events.EventBus
import events.OrderEvent
import events.ProfileUpdatedEvent
import io.reactivex.rxjava3.core.Completable
import moxy.InjectViewState
import app.order.GeneralUseCases
import app.dispatch.ActionLambda
import ru.terrakok.cicerone.Router

@InjectViewState
class ProfilePresenter(
    val router: Router,
    private val rxBusCommon: EventBus,
    private val orderProcessingUseCase: OrderProcessingUseCase,
    private val authRepository: GeneralUseCases,
    val profileUseCase: ProfileUseCase
) : BasePresenter<ProfileView>() {

    /**
     * Runs on every attach, so edits made elsewhere appear when the screen returns.
     */
    override fun attachView(view: ProfileView?) {
        super.attachView(view)

        profileUseCase.getPhone()?.let { viewState.showPhone(it) }

        profileUseCase.getClientInfo().let { clientInfo ->

            clientInfo.name?.let { name ->
                if (name.isNotEmpty()) {
                    viewState.showName(name)
                } else {
                    viewState.showEmailError()
                }
            } ?: viewState.showEmailError()

            // The avatar is shown only when photoPath points to a file that exists. toFile accepts
            // only file-scheme URIs.
            val avatarAvailable = clientInfo.photoPath?.toFile()?.exists() == true
            if (avatarAvailable) {
                clientInfo.photoPath?.let {
                    viewState.showAvatar(it)
                }
            } else {
                viewState.showNameError()
            }
        }
    }

    /**
     * Opens the dialog that name stands for once getCurrentOrder succeeds, or the active-orders
     * warning (ActionLambda 24); if it fails, the error is ignored and nothing is shown.
     */
    fun updateName(name: String) {
        subscribeSingle(
            orderProcessingUseCase.getCurrentOrder()!!,
            ActionLambda(24, this, name),
            { }
        )
    }

    fun openOrderCreation() {
        // Both events are posted before navigation, so listeners get them before the screen
        // changes.
        rxBusCommon.postEvent(OrderEvent(null, null))
        rxBusCommon.postEvent(ProfileUpdatedEvent())

        val screenToShow = if (authRepository.isOneScreenOrderCreation()) {
            OneScreenOrderCreation()
        } else {
            DepartureMapScreen()
        }

        router.h(screenToShow)
    }

    /**
     * The avatar is stored first, then shown, then announced to other screens.
     */
    fun setAvatar(uri: Uri) {
        profileUseCase.setAvatar(uri)
        viewState.showAvatar(uri)
        rxBusCommon.postEvent(ProfileUpdatedEvent())
    }

    fun profileNameClick() {
        updateName(profileUseCase.getClientInfo().name.orEmpty())
    }

    /**
     * Opens the change-phone dialog that the fragment builds in hideLoading.
     */
    fun profilePhoneClick() {
        viewState.hideLoading()
    }

    /**
     * Opens the exit confirmation that the fragment builds in showLoading.
     */
    fun profileExitClick() {
        viewState.showLoading()
    }

    /**
     * Opens the delete-profile confirmation.
     */
    fun profileDeleteClick() {
        viewState.showAvatarPicker()
    }

    fun onYesExitClick() {
        openOrderCreation()
    }

    fun deleteImageFile() {
        openOrderCreation()
    }

    /**
     * Passes the phone rather than the name through updateName.
     */
    fun changePhoneClick() {
        updateName(profileUseCase.getPhone().orEmpty())
    }

    /** The name the profile's dialog actions (app.profile) run their requests by. */
    fun execute(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) =
        subscribeCompletable(completable, onComplete, onError)
}
