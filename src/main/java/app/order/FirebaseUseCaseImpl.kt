package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.FirebaseUseCase
import com.gartebex.models.network.FsmInfoNetworkModel
import io.reactivex.rxjava3.core.Completable

class FirebaseUseCaseImpl(
    private val generalDataSource: CompositeDataSource
) : FirebaseUseCase {

    override fun isNotificationsEnabled(): Boolean {
        // Defaults to false when the flag was never stored.
        return generalDataSource.preferencesDataSource.preferences.getBoolean("fcmTokenStatus", false)
    }

    override fun getToken(): Completable {
        val token = generalDataSource.preferencesDataSource.preferences.getString("fcmToken", null)

        // With no saved token, no request is made and an IllegalArgumentException is passed to
        // r8.b.
        return if (token != null) {
            generalDataSource.remoteDataSource.api.sendSavedTokenToServer(FsmInfoNetworkModel(token))
        } else {
            r8.b(IllegalArgumentException("No token present"), 1)
        }
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        val editor = generalDataSource.preferencesDataSource.preferences.edit()
        // Stored under the same key that isNotificationsEnabled reads.
        editor.putBoolean("fcmTokenStatus", enabled)
        editor.apply()
    }
}
