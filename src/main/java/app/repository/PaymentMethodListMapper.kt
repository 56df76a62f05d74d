/*
 * An RxJava function that converts a list of payment method network models into payment method
 * types, element by element. Input that is not a list fails at the cast, and a wrong element type
 * fails during mapping.
 */
package app.repository

import com.gartebex.models.network.PaymentMethodNetworkModel
import com.gartebex.models.toTypePaymentMethod

import io.reactivex.rxjava3.functions.Function

object PaymentMethodListMapper : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val models = input as List<PaymentMethodNetworkModel>
        return models.map { it.toTypePaymentMethod() }
    }
}
