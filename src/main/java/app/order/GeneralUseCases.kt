/*
 * Gathers app settings, driver lookup, map lines and permission checks in one class that delegates
 * to a shared data source. Most methods forward to app state, preferences or the location source.
 * getLines and getNearestDrivers call the API, but return empty results for a demo account.
 * getNearestDrivers resolves the payment method and tariff before its request and turns their
 * failures into an error Single instead of throwing.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.AppSettingsUseCase
import com.gartebex.domain.usecases.DriversUseCase
import com.gartebex.domain.usecases.MapUseCase
import com.gartebex.domain.usecases.PermissionUseCase
import com.gartebex.models.network.LinesInfoNetworkModel
import com.gartebex.models.network.ParamsNearestDriversBodyNetworkModel
import com.gartebex.models.toNetworkModel
import com.gartebex.models.ui.AppInfo
import io.reactivex.rxjava3.core.Single

class GeneralUseCases(
    val generalDataSource: CompositeDataSource
) : AppSettingsUseCase, DriversUseCase, MapUseCase, PermissionUseCase {

    override fun getAppVersion(): String {
        // Returns the fixed version name; the number passed alongside it is not read here.
        return AppInfo("3.19.7", 3872).appVersion
    }

    override fun initAppInfo() {
        // Intentionally empty
    }

    override fun getLines(id: Long): Single<LinesInfoNetworkModel> {
        // A demo account answers with an empty model and makes no network call.
        if (generalDataSource.isDemoAccount()) {
            return Single.just(LinesInfoNetworkModel())
        }
        return generalDataSource.remoteDataSourceImpl.api.getLines(id)
    }

    override fun getNearestDrivers(tariffId: Long?): Single<*> {
        // A demo account yields an empty list rather than an error, so observers just show no
        // drivers.
        if (generalDataSource.isDemoAccount()) {
            return Single.just(emptyList<Any>())
        }
        // A payment method that can't be converted throws IllegalArgumentException, which is
        // returned as an error Single.
        val paymentMethod = try {
            generalDataSource.preferencesDataSourceImpl.selectedPaymentMethod.toNetworkModel()
        } catch (e: IllegalArgumentException) {
            return Single.error<Any>(e)
        }
        val appState = generalDataSource.appStateDataSourceImpl
        val body = try {
            // The tariff id falls back in order: the argument, then the saved tariff, then the
            // first tariff of the service model; if none exists the result is an error. For
            // example, a null argument and no saved tariff, with service tariffs [5, 9], uses 5.
            val resolvedTariffId = tariffId
                ?: appState.tariff?.id
                ?: appState.serviceModel.get().tariffs?.firstOrNull()?.id
                ?: throw IllegalArgumentException("No Tariff ID present for getNearestDrivers method")
            ParamsNearestDriversBodyNetworkModel(paymentMethod, resolvedTariffId)
        } catch (e: IllegalArgumentException) {
            return Single.error<Any>(e)
        }
        // Drivers are fetched only when the service model's kind is "service"; other kinds get an
        // empty list, but only after the tariff has resolved.
        if (appState.serviceModel.get().kind != "service") {
            return Single.just(emptyList<Any>())
        }
        // Each driver is converted to a UI model by the shared driversMapper.
        return generalDataSource.remoteDataSourceImpl.api.getNearestDrivers(body)
            .map(UiModelMapper.driversMapper)
    }

    /** Drops the stored session id, so the next getSessionId starts a new session. */
    fun clearSession() {
        generalDataSource.preferencesDataSourceImpl.preferences.edit().remove("sessionId").apply()
    }

    override fun getSessionId(): String {
        return generalDataSource.preferencesDataSourceImpl.sessionId
    }

    override fun isNotificationsEnabled(): Boolean {
        return generalDataSource.appStateDataSourceImpl.isNotificationsEnabled
    }

    override fun isLocationPermissionGranted(): Boolean {
        // Location permission counts as granted when the location source reports that it is ready.
        return generalDataSource.locationDataSource.isReady()
    }

    override fun isBackgroundPermissionGranted(): Boolean {
        // Background permission is answered by whether GPS is enabled.
        return generalDataSource.locationDataSource.isGpsEnabled()
    }

    override fun isVibrationEnabled(): Boolean {
        return generalDataSource.appStateDataSourceImpl.isVibrationEnabled
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        generalDataSource.appStateDataSourceImpl.isNotificationsEnabled = enabled
    }

    override fun setVibrationEnabled(enabled: Boolean) {
        generalDataSource.appStateDataSourceImpl.isVibrationEnabled = enabled
    }

    override fun isOneScreenOrderCreation(): Boolean {
        return generalDataSource.appStateDataSourceImpl.isOneScreenOrderCreation
    }

    override fun setOneScreenOrderCreation(enabled: Boolean) {
        generalDataSource.appStateDataSourceImpl.isOneScreenOrderCreation = enabled
    }

    override fun setLanguageAcronym(languageAcronym: String) {
        val editor = generalDataSource.preferencesDataSourceImpl.preferences.edit()
        // The key is "language acronyme", spelled exactly so; any reader must use the same key.
        editor.putString("language acronyme", languageAcronym)
        editor.apply()
    }

}
