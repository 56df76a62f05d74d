package prefstore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.dispatch.ActionLambda

/**
 * Keeps one string in a preferences DataStore under VALUE_KEY; the edit block is ActionLambda's
 * case 20, which stores the value and reports it back here.
 */
class PreferenceWriter(private val dataStore: DataStore<Preferences>) {

    /** The value last written, null before the first write. */
    var storedValue: String? = null
        /**
         * Set only through onValueStored.
         */
        private set

    suspend fun write(value: String) {
        // DataStore applies the block's changes in one atomic write; if the block throws, nothing
        // is stored.
        dataStore.edit { ActionLambda(20, this, value).invoke(it) }
    }

    fun onValueStored(preferences: MutablePreferences, value: String) {
        storedValue = value
    }

    companion object {
        val VALUE_KEY = stringPreferencesKey("value")
    }
}
