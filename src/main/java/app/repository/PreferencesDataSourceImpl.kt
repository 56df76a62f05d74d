/*
 * Keeps client registration data, the session id, the language and payment choices in a binary
 * preferences store, exposed as typed properties and setters. Each instance builds its own store.
 * It first migrates the "com.gartebex.client" shared preferences and registers three keys that can
 * hold objects. Getters supply defaults for missing keys, and every setter writes with apply().
 * CompositeDataSource reads this same store and also clears it.
 */
package app.repository

import android.content.Context

import com.gartebex.data.repositories.PreferencesDataSource
import com.gartebex.models.preferences.ClientInfoPreferencesModel
import com.gartebex.models.preferences.PaymentMethodPreferencesModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientInfo

import com.dalritia.binaryprefs.BinaryPreferencesBuilder
import com.dalritia.binaryprefs.Preferences

class PreferencesDataSourceImpl(context: Context) : PreferencesDataSource {

    /**
     * Only the keys registered here with registerPersistable can hold objects through
     * getPersistable and putPersistable.
     */
    val preferences: Preferences = BinaryPreferencesBuilder(context)
        .migrateFrom(
            context.getSharedPreferences("com.gartebex.client", Context.MODE_PRIVATE)
        )
        .registerPersistable("clientInfo", ClientInfoPreferencesModel::class.java)
        .registerPersistable("selectedPaymentMethod", PaymentMethodPreferencesModel::class.java)
        .registerPersistable("selectedPaymentMethodByUser", PaymentMethodPreferencesModel::class.java)
        .build()

    /**
     * A missing entry yields an empty ClientInfo() instead of null, so callers cannot tell an
     * unset value from an empty one.
     */
    val clientInfo: ClientInfo
        get() {
            val prefModel: ClientInfoPreferencesModel? = preferences.getPersistable<ClientInfoPreferencesModel>(
                "clientInfo",
                null
            )
            return prefModel?.toUiModel() ?: ClientInfo()
        }

    /**
     * Returns 0 when the value was never set.
     */
    val regIdClient: Long
        get() = preferences.getLong("regIdClient", 0L)

    /**
     * A missing key comes back as null, and orEmpty turns that into an empty string.
     */
    val regKeyClient: String
        get() = preferences.getString("regKeyClient", null).orEmpty()

    override fun setRegIdClient(id: Long) {
        preferences.edit().putLong("regIdClient", id).apply()
    }

    override fun setRegKeyClient(key: String) {
        preferences.edit().putString("regKeyClient", key).apply()
    }

    override fun setRegPhoneClient(phone: String) {
        preferences.edit().putString("regPhoneClient", phone).apply()
    }

    /**
     * The country (ISO code) that the phone number was entered for.
     */
    fun setCountries(country: String) {
        preferences.edit().putString("regCountryClient", country).apply()
    }

    /**
     * Uses the same key that CompositeDataSource.isDemoAccount reads and that markFirstAppStart
     * resets to false.
     */
    var isDemoAccount: Boolean
        get() = preferences.getBoolean("isDemoAccount", false)
        set(value) = preferences.edit().putBoolean("isDemoAccount", value).apply()

    /**
     * Made once and kept until the preferences are wiped.
     */
    val sessionId: String
        get() = preferences.getString("sessionId", null) ?: java.util.UUID.randomUUID().toString()
            .also { preferences.edit().putString("sessionId", it).apply() }

    /**
     * Defaults to "en" when the key is absent. The key must match the one that markFirstAppStart
     * writes back after clearing.
     */
    val languageAcronyme: String
        get() = preferences.getString("language acronyme", "en").orEmpty()

    /**
     * When nothing is stored, returns a model built from "cash". The result is cast, so a stored
     * value of another type would throw.
     */
    var selectedPaymentMethod: PaymentMethodPreferencesModel
        get() = preferences.getPersistable(
            "selectedPaymentMethod",
            PaymentMethodPreferencesModel("cash")
        ) as PaymentMethodPreferencesModel
        set(value) = preferences.edit().putPersistable("selectedPaymentMethod", value).apply()

}
