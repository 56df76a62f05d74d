/*
 * Callback whose behaviour depends on kind. Kind 1 saves a referral code taken from a pending
 * dynamic link. Kind 0 opens this app's system settings page. Any other kind asks the API to call
 * the dispatcher for the stored registration phone, sending success to
 * MainPresenterSuccessCallback kind 2 and failure to ErrorCallback(14).
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.gartebex.ui.main.MainActivity
import common.ErrorCallback
import deeplink.PendingLinkData

class MainActivityCallback(val activity: MainActivity, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val linkData = p1 as PendingLinkData?
                val presenter = activity.presenter
                if (linkData != null) {
                    val dynamicLink = linkData.linkData?.b
                    val uri = if (dynamicLink != null) Uri.parse(dynamicLink) else null
                    // A link whose query has referral=ABC stores ABC under referralCode; a null
                    // link or a link with no such parameter stores nothing.
                    val referral = uri?.getQueryParameter("referral")
                    if (referral != null) {
                        presenter.appSettings.generalDataSource.preferencesDataSourceImpl.preferences.edit().putString("referralCode", referral).apply()
                    }
                }
                return Unit
            }
            0 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)

                activity.apply {
                    startActivity(intent)
                }
                return Unit
            }
            else -> {
                val presenter = activity.presenter
                val repository = presenter.mainUseCase.repository
                val storedPhone = repository.localPreferences.sharedPreferences.getString("regPhoneClient", null)
                // A missing phone becomes an empty string, and spaces are removed; e.g. "12 34" is
                // sent as "1234".
                val phone = (storedPhone ?: "").replace(" ", "")
                presenter.execute(
                    repository.remoteDataSource.api.findDispatcherCall(phone),
                    MainPresenterSuccessCallback(presenter, 2),
                    ErrorCallback(14)
                )
                return Unit
            }
        }
    }
}
