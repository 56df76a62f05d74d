package profile

import android.net.Uri
import com.gartebex.ui.main.profileScreen.ProfileView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of the profile screen: each call is kept as a command under its method name
 * (only the latest of each, as ProfileView asks) and replayed to views attached later.
 * A dialog (the avatar picker, the saved profile) is shown once.
 */
class ProfileViewState : MvpViewState<ProfileView>(), ProfileView {

    private fun command(name: String, strategy: Class<out StateStrategy> = AddToEndSingleTagStrategy::class.java, action: (ProfileView) -> Unit) {
        val command = object : ViewCommand<ProfileView>(name, strategy) {
            override fun apply(view: ProfileView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun showAvatarPicker() = command("showAvatarPicker", OneExecutionStateStrategy::class.java) { it.showAvatarPicker() }
    override fun showAvatar(imuruLink: Uri) = command("showAvatar") { it.showAvatar(imuruLink) }
    override fun showLoading() = command("showLoading") { it.showLoading() }
    override fun hideLoading() = command("hideLoading") { it.hideLoading() }
    override fun showPhone(phone: String) = command("showPhone") { it.showPhone(phone) }
    override fun showName(name: String) = command("showName") { it.showName(name) }
    override fun showNameError() = command("showNameError") { it.showNameError() }
    override fun showEmailError() = command("showEmailError") { it.showEmailError() }
    override fun showProfileSaved() = command("showProfileSaved", OneExecutionStateStrategy::class.java) { it.showProfileSaved() }
}
