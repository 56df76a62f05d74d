package app.main

import app.order.GeneralUseCases
import app.repository.AppStateRepository
import app.repository.CompositeDataSource
import app.repository.PreferencesDataSourceImpl
import com.gartebex.ui.main.MainPresenter
import com.gartebex.ui.main.MainView
import io.reactivex.rxjava3.core.Completable

// The members the main screen's callbacks reach under other names.

val MainPresenter.mainUseCase: GeneralUseCases
    get() = appSettings

/**
 * These getters only read the member of the same name under another name. Nothing is created or
 * cached.
 */
val GeneralUseCases.repository: CompositeDataSource
    get() = generalDataSource

val CompositeDataSource.localPreferences: PreferencesDataSourceImpl
    get() = preferencesDataSourceImpl

/**
 * The type is whatever preferences holds. The chain
 * mainUseCase.repository.localPreferences.sharedPreferences reaches it.
 */
val PreferencesDataSourceImpl.sharedPreferences
    get() = preferences

val CompositeDataSource.remoteDataSource
    get() = remoteDataSourceImpl

val CompositeDataSource.serviceStorage: AppStateRepository
    get() = appStateDataSourceImpl

val AppStateRepository.service
    get() = serviceModel

/**
 * Both callbacks return Any?, so any lambda fits. Their results are not read here.
 */
fun MainPresenter.execute(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) =
    subscribeCompletable(completable, onComplete, onError)

/**
 * The number is passed to callPhone unchanged.
 */
fun MainView.callDispatcherDirectly(number: String) = callPhone(number)

/** The dispatcher calls back: the user confirms the call request. */
fun MainView.callDispatcherViaServer() = showCallDispatcherDialog()

/**
 * Shown when the dispatcher call could not be requested.
 */
fun MainView.showDispatcherCallUnavailable() = showCallDispatcherError()

/** The link the app was opened with, with its text as b. */
val com.google.firebase.dynamiclinks.PendingDynamicLinkData.linkData: deeplink.LinkText?
    get() = link?.let { deeplink.LinkText(it.toString()) }
