/*
 * Declares saved address access: lookups as Singles, one limited to a VisibleRectangle, and
 * saving, removing a database model or deleting by id as Completables.
 */
package com.gartebex.domain.usecases

import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.VisibleRectangle

import io.reactivex.rxjava3.core.Completable as b

import io.reactivex.rxjava3.core.Single

interface MyAddressesUseCase {
    fun getMyAddresses(): Single<*>
    fun getAddresses(): Single<*>
    fun getAddressesInRect(rect: VisibleRectangle): Single<*>
    fun saveAddress(address: MyAddress): b
    fun removeAddressFromDb(address: MyAddressRoomModel): b
    fun deleteAddress(addressId: Long): b
}
