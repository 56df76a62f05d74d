/*
 * Parcelable named address wrapping a ClientAddress; both factories build one with roomId 0 and an
 * empty name.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MyAddress(
    val roomId: Long = 0,
    var name: String,
    var clientAddress: ClientAddress
) : Parcelable {
    companion object {
        /**
         * Converts the Address through the ClientAddress constructor, then defers to the other
         * factory.
         */
        fun create(address: Address): MyAddress {
            return this.create(ClientAddress(address))
        }

        fun create(clientAddress: ClientAddress): MyAddress {
            return MyAddress(0, "", clientAddress)
        }
    }
}
