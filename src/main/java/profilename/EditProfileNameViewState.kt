package profilename

import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Moxy view state of the name editing screen: calls reach the attached views only and are not
 * kept (SkipStrategy, as EditProfileNameView asks).
 */
class EditProfileNameViewState : MvpViewState<EditProfileNameView>(), EditProfileNameView {

    /**
     * SkipStrategy keeps nothing. A hideKeyboard or showName sent while no view is attached is
     * lost, not replayed.
     */
    private fun command(name: String, action: (EditProfileNameView) -> Unit) {
        val command = object : ViewCommand<EditProfileNameView>(name, SkipStrategy::class.java) {
            override fun apply(view: EditProfileNameView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() = command("hideKeyboard") { it.hideKeyboard() }
    override fun showName(name: String) = command("showName") { it.showName(name) }
}
