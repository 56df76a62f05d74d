/*
 * Lists the commands the presenter sends to the settings screen. Under AddToEndSingleStrategy only
 * the latest call of each command is kept and replayed to a reattached view. The three default
 * methods forward to the main ones.
 */
package com.gartebex.ui.main.settings

import com.gartebex.models.ui.Language
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsView : MvpView {
    fun setDisableVoiceChecked(checked: Boolean)
    fun showLanguageDialog(languageList: ArrayList<Language>)
    fun applyLanguage(selectedLanguage: String)
    fun setLanguageText(language: String)
    fun setDisableSmsChecked(checked: Boolean)
    fun setActivateMyLocationChecked(checked: Boolean)

    // The names the shared view commands (app.dispatch) call these by.
    fun showLanguageSelectionDialog(languageList: ArrayList<Language>) = showLanguageDialog(languageList)
    fun changeLanguage(selectedLanguage: String) = applyLanguage(selectedLanguage)
    fun showSelectedLanguage(language: String) = setLanguageText(language)
}
