/*
 * Applies a registration response to app state, chosen by mode. Mode 0 stores a confirmed id, key
 * and phone, and sets the phone as the Freshchat user's name and number. Any other mode keeps the
 * submitted id as lastUpdate and tags Crashlytics with the phone.
 */
package app.order

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartebex.models.network.ConfirmedNetworkModel
import com.gartebex.models.network.SubmittedNetworkModel
import io.reactivex.rxjava3.functions.Consumer

class RegistrationCallback(
    val useCase: RegistrationUseCaseImpl,
    val phone: String,
    val mode: Int
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (mode) {
            0 -> {
                // A value of another type throws ClassCastException here, which errors the stream
                // this consumer is attached to.
                val model = it as ConfirmedNetworkModel
                useCase.dataSource.apply {
                    setRegIdClient(model.id)
                    setRegKeyClient(model.key)
                    setRegPhoneClient(phone)
                    val freshchat = Freshchat.getInstance(appStateDataSourceImpl.context)
                    val user = freshchat.user
                    user.setFirstName(phone)
                    user.setPhone("", phone)
                    freshchat.setUser(user)
                }
            }
            else -> {
                val model = it as SubmittedNetworkModel
                useCase.dataSource.appStateDataSourceImpl.lastUpdate = model.id
                FirebaseCrashlytics.getInstance().setCustomKey("ClientPhoneNumber", phone)
            }
        }
    }

}
