/*
 * Gson-mapped wrapper holding one mutable PaymentMethodNetworkModel under the key paymentMethod.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class EditPaymentMethod(
    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethodNetworkModel
) {
}
