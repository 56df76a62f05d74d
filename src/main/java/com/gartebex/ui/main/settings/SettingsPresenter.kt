/*
 * Holds the settings screen's state: three flags and a language code read from shared preferences,
 * plus the list of selectable languages. onFirstViewAttach loads them and pushes each one to the
 * view. After that the fragment changes the flags directly and echoes them back through viewState.
 */
package com.gartebex.ui.main.settings

import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.Language
import com.gartebex.ui.common.base.BasePresenter
import app.constants2.AppConstants
import java.util.Locale
import moxy.InjectViewState
import ru.terrakok.cicerone.Router as b
import app.order.GeneralUseCases
import app.order.ServiceImpl
import app.repository.CompositeDataSource
import app.repository.PreferencesDataSourceImpl

@InjectViewState
class SettingsPresenter(val preferences: GeneralUseCases, val languageRepository: ServiceImpl,
                        val orderUseCase: OrderUseCase, val router: b) : BasePresenter<SettingsView>() {

    var doNotCall = false
    var doNotSendSms = false
    var activateMyLocation = false
    /**
     * Stays "en" until onFirstViewAttach replaces it with the stored acronym.
     */
    var language = "en"
    val languages = ArrayList<Language>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing key means false for both calls and SMS, but true for location.
        doNotCall = preferences.repository.storage.sharedPreferences.getBoolean("doNotCallMe", false)
        val repository = preferences.repository
        doNotSendSms = repository.storage.sharedPreferences.getBoolean("doNotSendSmsMe", false)
        activateMyLocation = repository.storage.sharedPreferences.getBoolean("isActivateMyLocation", true)

        language = preferences.getLanguage()

        // The name is shown in that language's own locale, so "de" gives "Deutsch".
        val lang = Locale(language).getDisplayName(Locale(language)).toString()
        // Each code becomes a Language, marked selected when it equals the stored code. From the
        // second entry on, the list is re-sorted after each add, so it ends up ordered by
        // capitalized display name.
        AppConstants.languageCodes.toList().forEach { code ->
            val arrLang = Locale(code).getDisplayName(Locale(code)).toString().capitalize(Locale.getDefault())
            languages.add(Language(code, arrLang, code.contentEquals(language)))
            if(languages.size > 1) languages.sortBy { it.name }
        }

        viewState.setDisableVoiceChecked(doNotCall)
        viewState.setDisableSmsChecked(doNotSendSms)
        viewState.setActivateMyLocationChecked(activateMyLocation)
        viewState.setLanguageText(lang.capitalize(Locale.getDefault()))
    }
}

/** The stored language's acronym ("en" when none is stored). */
private fun GeneralUseCases.getLanguage() = generalDataSource.preferencesDataSourceImpl.languageAcronyme

/**
 * Gives the sort key used above.
 */
private val Language.name
    get() = stringDisplayName

// The stored settings' layers under the names this presenter reads them by.
private val GeneralUseCases.repository
    get() = generalDataSource

private val CompositeDataSource.storage
    get() = preferencesDataSourceImpl

private val PreferencesDataSourceImpl.sharedPreferences
    get() = preferences
