/*
 * Routes clicks on the profile screen to presenter work, choosing the branch by the action code
 * fixed at construction. Codes 0 to 4 expect a View and codes 5 and up expect an AlertDialog. In
 * every branch the parameter is only type-cast and never used.
 */
package app.profile

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.gartebex.ui.main.profileScreen.ProfileFragment
import com.gartebex.ui.navigation.EditProfileNameScreen
import com.gartebex.ui.navigation.LoginScreen

import common.ErrorCallback as ErrorConsumer

import util.DebugFlags

/**
 * Action 0 opens name editing, and actions 1 to 3 pass a dialog key to the presenter. Action 4
 * handles the camera and photo pick, 5 fetches the profile and 6 goes to login. Any other value
 * deletes the account.
 */
class ProfileClickHandler(
    val fragment: ProfileFragment,
    val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(parameter: Any?) {
        when (action) {
            0 -> {
                (parameter as View?)
                val presenter = fragment.presenter
                val screen = EditProfileNameScreen()
                presenter.router.navigateTo(screen)
            }

            1 -> {
                (parameter as View?)
                fragment.presenter.updateName("dialogChangePhone")
            }

            2 -> {
                (parameter as View?)
                fragment.presenter.updateName("dialogExit")
            }

            3 -> {
                (parameter as View?)
                fragment.presenter.updateName("dialogDelete")
            }

            4 -> {
                (parameter as View?)
                val context = fragment.context
                if (context != null) {
                    val permissions = arrayListOf(
                        "android.permission.CAMERA"
                    )
                    // 0 is PackageManager.PERMISSION_GRANTED. When granted, a pick intent goes to
                    // cropLauncher; otherwise camera permission is requested with request code 5,
                    // and nothing is launched on this click.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.CAMERA"
                        ) == 0
                    ) {
                        val currentContext = fragment.context
                        // The context is read again, so nothing launches if the fragment has lost
                        // it in the meantime.
                        if (currentContext != null) {
                            val pickIntent = DebugFlags.createPickIntent(currentContext)
                            fragment.cropLauncher.launch(pickIntent)
                        }
                    } else {
                        ActivityCompat.requestPermissions(
                            fragment.requireActivity(),
                            permissions.toTypedArray(),
                            5
                        )
                    }
                }
            }

            5 -> {
                parameter as AlertDialog?
                val presenter = fragment.presenter
                val completable = presenter.profileUseCase.fetchProfile()
                val onComplete = ItemClickHandler(presenter, 0)
                val onError = ErrorConsumer(15)
                // The presenter runs the fetch with ItemClickHandler action 0 on completion and
                // ErrorConsumer(15) on error.
                presenter.execute(completable, onComplete, onError)
            }

            6 -> {
                parameter as AlertDialog?
                val presenter = fragment.presenter
                val screen = LoginScreen("profileFragment")
                presenter.router.navigateTo(screen)
            }

            else -> {
                parameter as AlertDialog?
                val presenter = fragment.presenter
                val completable = presenter.profileUseCase.deleteAccount()
                val onComplete = ItemClickHandler(presenter, 1)
                val onError = ErrorConsumer(16)
                // This mirrors the fetch branch but deletes the account, using ItemClickHandler
                // action 1 and ErrorConsumer(16).
                presenter.execute(completable, onComplete, onError)
            }
        }
    }
}
