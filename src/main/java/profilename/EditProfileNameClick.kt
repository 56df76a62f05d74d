package profilename

import android.view.View
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment
import events.ProfileUpdatedEvent

/**
 * Clicks of the name editing screen. Kind 0 (erase) empties the field; kind 1 (save) stores the
 * typed name, sends the profile to the server, tells the other screens, and goes back.
 */
class EditProfileNameClick(val fragment: EditProfileNameFragment, val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        // Needs the fragment's view: binding!! throws once the view is gone.
        val editText = fragment.binding!!.editText
        if (kind == 0) {
            editText.setText("")
            return
        }
        val presenter = fragment.presenter
        presenter.viewState.hideKeyboard()
        // Trimmed, so leading and trailing spaces are not saved.
        presenter.profileUseCase.setName(editText.text.toString().trim())
        // The screen closes only after the server accepts the name. A failure is logged and the
        // screen stays open.
        presenter.subscribeCompletable(presenter.profileUseCase.updateProfile(), {
            presenter.rxBusCommon.postEvent(ProfileUpdatedEvent())
            presenter.router.exit()
        }, { logging.Logger.error(it) })
    }
}
