/*
 * Drives phone registration through the remote API and the shared CompositeDataSource. verifyCode
 * submits a number, and its success callback stores the returned id as lastUpdate. requestLogin,
 * sendCode and registerUser then send that id, so they rely on verifyCode having succeeded first.
 * clearRegistration resets that id and the stored number.
 */
package app.order

import app.constants2.AppConstants
import app.repository.CompositeDataSource
import debug.DebugFlags
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.data.network.HiveApiException
import com.gartebex.domain.usecases.UserRegistrationUseCase
import com.gartebex.models.network.ParamsRecaptcha
import com.gartebex.models.network.SubmitRequestNetworkModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class RegistrationUseCaseImpl(
    val dataSource: CompositeDataSource
) : UserRegistrationUseCase {
    override fun getCountries() = dataSource.remoteDataSourceImpl.api.getCountries()

    override fun clearRegistration() {
        // Clearing regNumberClient keeps the early return in verifyCode from matching the previous
        // number.
        dataSource.appStateDataSourceImpl.apply {
            lastUpdate = -1L
            regNumberClient = null
        }
        p_2(5).c()
        p_2(0).c()
    }

    override fun setRegistrationPhone(country: String) {
        dataSource.preferencesDataSourceImpl.apply {
            setCountries(country)
        }
    }

    override fun requestLogin(captcha: String): Completable {
        return dataSource.remoteDataSourceImpl.api.recapthaValidate(
            ParamsRecaptcha(
                dataSource.appStateDataSourceImpl.lastUpdate,
                captcha,
                "Android"
            )
        )


    }

    override fun setLanguage(phone: String) {
        // Stores the number that getVerificationCode returns and that verifyCode's early return
        // compares against.
        dataSource.appStateDataSourceImpl.regNumberClient = phone
    }

    override fun getVerificationCode(): String? =
        dataSource.appStateDataSourceImpl.regNumberClient

    override fun verifyCode(phoneNumber: String, code: String?): Single<String> {
        // The same number was already submitted in this session
        if (DebugFlags.current != null && phoneNumber == dataSource.appStateDataSourceImpl.regNumberClient) {
            return Single.just("")
        }
        p_2(5).c()
        p_2(0).c()
        // Listed numbers are flagged as demo and never reach the server; any other number clears
        // the flag.
        if (phoneNumber in AppConstants.phoneNumbers) {
            dataSource.preferencesDataSourceImpl.isDemoAccount = true
            return Single.just("")
        }
        dataSource.preferencesDataSourceImpl.isDemoAccount = false
        // doOnSuccess runs before map, so lastUpdate is saved first; the result is the Android
        // site key, or an empty string when either level is null.
        return dataSource.remoteDataSourceImpl.api.registrationPhone(
            SubmitRequestNetworkModel(
                "sms",
                phoneNumber,
                referralCode = code
            )
        ).doOnSuccess(RegistrationCallback(this, phoneNumber, 1))
            .map { it.siteKey?.android.orEmpty() }
    }

    override fun sendCode(code: String): Completable {
        return dataSource.remoteDataSourceImpl.api.registrationReSubmit(
            dataSource.appStateDataSourceImpl.lastUpdate,
            code
        )
    }

    override fun saveCountry(phone: String) {
        dataSource.apply {
            setRegPhoneClient(phone)
        }
    }

    override fun registerUser(phone: String, smsCode: String): Completable {
        // Demo accounts accept only this fixed code and fail any other with a HiveApiException,
        // without a request.
        if (dataSource.isDemoAccount()) {
            return if (smsCode == "1123") {
                Completable.complete()
            } else Completable.error(
                HiveApiException(
                    -10008,
                    "Incorrect confirmation code."
                )
            )
        }
        // Both ConfirmedOrderMapper steps must leave a ConfirmedNetworkModel for the mode 0
        // callback; ignoreElement then drops it, so callers see only completion or error.
        return dataSource.remoteDataSourceImpl
            .api
            .registrationConfirm(dataSource.appStateDataSourceImpl.lastUpdate, smsCode)
            .flatMap(ConfirmedOrderMapper(0, this))
            .flatMap(ConfirmedOrderMapper(1, this))
            .doOnSuccess(RegistrationCallback(this, phone, 0))
            .ignoreElement()
    }
}
