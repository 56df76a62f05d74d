/*
 * Gathers seven data sources behind one object through Kotlin interface delegation, so callers
 * reach preference, app-state, database, remote, config, location and media operations from a
 * single reference. Each interface call goes to the matching constructor argument. The extra
 * methods here work on the concrete preference and app-state objects directly. markFirstAppStart
 * and saveClientInfo write into the same store that PreferencesDataSourceImpl reads, so the key
 * strings must match across both files.
 */
package app.repository

import com.gartebex.data.repositories.AppStateDataSource
import com.gartebex.data.repositories.ConfigDataSource
import com.gartebex.data.repositories.DatabaseDataSource
import com.gartebex.data.repositories.LocationDataSource
import com.gartebex.data.repositories.MediaDataSource
import com.gartebex.data.repositories.PreferencesDataSource
import com.gartebex.data.repositories.RemoteDataSource
import com.gartebex.models.toPreferencesModel
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.Option

class CompositeDataSource(
    val preferencesDataSourceImpl: PreferencesDataSourceImpl,
    val appStateDataSourceImpl: AppStateRepository,
    val databaseDataSourceImpl: DatabaseDataSourceImpl,
    val configDataSourceImpl: ConfigRepository,
    val remoteDataSourceImpl: RemoteDataSourceImpl,
    val locationDataSource: LocationDataSource,
    val mediaDataSource: MediaDataSource
) : 
    PreferencesDataSource by preferencesDataSourceImpl,
    AppStateDataSource by appStateDataSourceImpl,
    DatabaseDataSource by databaseDataSourceImpl,
    RemoteDataSource by remoteDataSourceImpl,
    ConfigDataSource by configDataSourceImpl,
    LocationDataSource by locationDataSource,
    MediaDataSource by mediaDataSource {

    /**
     * Swaps in the whole map on the app-state object rather than merging it with the existing
     * extras.
     */
    fun setAppState(state: Map<Long, List<Option>>) {
        appStateDataSourceImpl.extras = state
    }

    /**
     * Resets preferences to a first-start state while keeping the push token and the language.
     * Both values are read before the editor is cleared so they can be written back in the same
     * apply(). The token is written back only when it is neither null nor empty, so an empty token
     * is dropped. isDemoAccount is forced to false. "language acronyme", with its space, is the
     * key that PreferencesDataSourceImpl.languageAcronyme reads.
     */
    fun markFirstAppStart() {
        val fcmToken = preferencesDataSourceImpl.preferences.getString("fcmToken", null)
        val languageAcronyme = preferencesDataSourceImpl.languageAcronyme

        val editor = preferencesDataSourceImpl.preferences.edit()
        editor.clear()
        if (!fcmToken.isNullOrEmpty()) {
            editor.putString("fcmToken", fcmToken)
        }
        editor.putBoolean("firstAppStart", true)
        editor.putString("language acronyme", languageAcronyme)
        editor.putBoolean("isDemoAccount", false)
        editor.apply()
    }

    /**
     * Reads the same key as PreferencesDataSourceImpl.isDemoAccount and gives false when the key
     * was never set.
     */
    fun isDemoAccount(): Boolean {
        return preferencesDataSourceImpl.preferences.getBoolean("isDemoAccount", false)
    }

    /**
     * Stores the client info under "clientInfo". PreferencesDataSourceImpl registers that key as
     * persistable and reads it back in its clientInfo getter.
     */
    fun saveClientInfo(clientInfo: ClientInfo) {
        val model = clientInfo.toPreferencesModel()
        val editor = preferencesDataSourceImpl.preferences.edit()
        editor.putPersistable("clientInfo", model)
        editor.apply()
    }

}
