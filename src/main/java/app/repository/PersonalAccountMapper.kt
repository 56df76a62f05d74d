/*
 * An RxJava function that converts an account state network model into a personal account. Input
 * of any other type throws ClassCastException at the cast.
 */
package app.repository

import com.gartebex.models.network.AccountStateNetworkModel
import com.gartebex.models.toPersonalAccount

import io.reactivex.rxjava3.functions.Function

object PersonalAccountMapper : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val accountState = input as AccountStateNetworkModel
        return accountState.toPersonalAccount()
    }
}
