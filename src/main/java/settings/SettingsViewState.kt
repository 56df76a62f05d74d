package settings

import com.gartebex.models.ui.Language
import com.gartebex.ui.main.settings.SettingsView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of the settings screen: each call is kept as a command under its method name
 * (only the latest of each, as SettingsView asks) and replayed to views attached later.
 * The language dialog and a language change run once.
 */
class SettingsViewState : MvpViewState<SettingsView>(), SettingsView {

    private fun command(name: String, strategy: Class<out StateStrategy> = AddToEndSingleTagStrategy::class.java, action: (SettingsView) -> Unit) {
        val command = object : ViewCommand<SettingsView>(name, strategy) {
            override fun apply(view: SettingsView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun setDisableVoiceChecked(checked: Boolean) = command("setDisableVoiceChecked") { it.setDisableVoiceChecked(checked) }
    override fun showLanguageDialog(languageList: ArrayList<Language>) = command("showLanguageDialog", OneExecutionStateStrategy::class.java) { it.showLanguageDialog(languageList) }
    override fun applyLanguage(selectedLanguage: String) = command("applyLanguage", OneExecutionStateStrategy::class.java) { it.applyLanguage(selectedLanguage) }
    override fun setLanguageText(language: String) = command("setLanguageText") { it.setLanguageText(language) }
    override fun setDisableSmsChecked(checked: Boolean) = command("setDisableSmsChecked") { it.setDisableSmsChecked(checked) }
    override fun setActivateMyLocationChecked(checked: Boolean) = command("setActivateMyLocationChecked") { it.setActivateMyLocationChecked(checked) }
}
