package com.gartebex.domain.usecases

import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.VisibleRectangle

import r8.b

import t8.g_2

/**
 * Saves take the ui MyAddress, removal takes the database model, and delete takes only an id.
 */
interface MyAddressesUseCase {
    fun getMyAddresses(): g_2
    fun getAddresses(): g_2
    /**
     * Returns only addresses inside the visible map rectangle.
     */
    fun getAddressesInRect(rect: VisibleRectangle): g_2
    fun saveAddress(address: MyAddress): b
    fun removeAddressFromDb(address: MyAddressRoomModel): b
    fun deleteAddress(addressId: Long): b
}
