/*
 * Profile use case: it keeps an in-memory ClientInfo, loaded at construction, that the setters
 * change and save through the data source at once. Phone and similar values go straight to shared
 * preferences. Signing out and deleting the account replace that ClientInfo with an empty one
 * before the returned Completable runs.
 */
package app.order

import android.net.Uri

import com.freshchat.consumer.sdk.Freshchat
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.ui.ClientInfo
import app.repository.CompositeDataSource

import io.reactivex.rxjava3.core.Completable

class ProfileImpl (dataSource: CompositeDataSource): ProfileUseCase {

    val dataSource = dataSource
    /**
     * Must stay below dataSource, which getClientInfo needs; declared above it, it would read
     * dataSource before it is set. For a demo account the copy already has the name demo.
     */
    private var clientInfo = getClientInfo()

    /**
     * Saves clientInfo as the setters left it, when the returned Completable is subscribed.
     */
    override fun updateProfile(): Completable {
        return Completable.fromAction {
            dataSource.saveClientInfo(clientInfo)
        }
    }

    override fun setAvatar(photoUri: Uri) {
        clientInfo.photoPath = photoUri
        dataSource.saveClientInfo(clientInfo)
    }

    override fun getName(): String? {
        return dataSource.preferencesDataSourceImpl.preferences.getString("referralCode", null)
    }

    override fun setEmail(email: String?) {
        clientInfo.email = email
        dataSource.saveClientInfo(clientInfo)
    }

    override fun isVerified(): Boolean {
        return dataSource.preferencesDataSourceImpl.regKeyClient.isNotEmpty()
    }

    override fun clearSession(): Completable {
        // Reset when called, not when subscribed, so the in-memory profile is empty even if the
        // Completable never runs.
        clientInfo = ClientInfo()
        return Completable.fromAction(SignOutAction(this, 0))
    }

    /**
     * Deletes the account on the server, then clears the local data as signing out does.
     */
    override fun deleteAccount(): Completable {
        clientInfo = ClientInfo()
        return Completable.fromAction(SignOutAction(this, 1))
    }

    override fun getClientInfo(): ClientInfo {
        val clientInfo = dataSource.preferencesDataSourceImpl.clientInfo
        return if (dataSource.isDemoAccount()) {
            clientInfo.copy(name = "demo")
        } else clientInfo
    }

    override fun isProfileComplete(): Boolean {
        if (dataSource.isDemoAccount()) return true
        return false
    }

    override fun setPhone(value: String?) {
        val editor = dataSource.preferencesDataSourceImpl.preferences.edit()
        // Writes the key that getName reads; getPhone reads regPhoneClient instead.
        editor.putString("referralCode", value)
        editor.apply()
    }

    override fun setName(name: String?) {
        clientInfo.name = name
        dataSource.saveClientInfo(clientInfo)
        // Also puts the name on the Freshchat user as its last name.
        val instance = Freshchat.getInstance(dataSource.appStateDataSourceImpl.context)
        val user = instance.user
        user.setLastName(name)
        instance.setUser(user)
    }

    override fun getPhone(): String? {
        return dataSource.preferencesDataSourceImpl.preferences.getString("regPhoneClient", null)
    }
}
