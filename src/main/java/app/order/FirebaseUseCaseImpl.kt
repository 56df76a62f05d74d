/*
 * Reads and writes notification-related entries in shared preferences and sends a stored push
 * token to the server. getToken depends on a token already saved under "fcmToken". The enabled
 * flag, the last message and the last waypoint are plain preference writes.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.FirebaseUseCase
import com.gartebex.models.network.FsmInfoNetworkModel
import io.reactivex.rxjava3.core.Completable

class FirebaseUseCaseImpl(
    private val generalDataSource: CompositeDataSource
) : FirebaseUseCase {

    override fun isNotificationsEnabled(): Boolean {
        // Returns false when the flag has never been written.
        return generalDataSource.preferencesDataSourceImpl.preferences.getBoolean("fcmTokenStatus", false)
    }

    override fun getToken(): Completable {
        val token = generalDataSource.preferencesDataSourceImpl.preferences.getString("fcmToken", null)

        // With no saved token, no request is made and the Completable fails with an
        // IllegalArgumentException.
        return if (token != null) {
            generalDataSource.remoteDataSourceImpl.api.sendSavedTokenToServer(FsmInfoNetworkModel(token))
        } else {
            Completable.error(IllegalArgumentException("No token present"))
        }
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        val editor = generalDataSource.preferencesDataSourceImpl.preferences.edit()
        editor.putBoolean("fcmTokenStatus", enabled)
        // apply changes the in-memory preferences at once and writes to disk asynchronously.
        editor.apply()
    }

    override fun setLastMessage(body: String?) {
        // A null body is stored as a removal of the key, since SharedPreferences treats putString
        // with null that way.
        generalDataSource.preferencesDataSourceImpl.preferences.edit().putString("lastMessage", body).apply()
    }

    override fun setLastWaypoint(waypoint: String?) {
        generalDataSource.preferencesDataSourceImpl.preferences.edit().putString("lastWaypoint", waypoint).apply()
    }
}
