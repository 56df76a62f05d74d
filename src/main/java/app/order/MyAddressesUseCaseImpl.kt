/*
 * Manages saved addresses in the local database and looks up pickup points inside a map rectangle
 * through the remote API. Both reads start from the DAO's getAll and map the rows either to client
 * addresses or to saved-address models. Writes are wrapped in Completable.fromAction, so the
 * insert or delete runs only when the Completable is subscribed, on the subscriber's thread, and
 * any exception from the DAO becomes an error signal.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.toRoomModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.PickupPointInfo
import com.gartebex.models.ui.VisibleRectangle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MyAddressesUseCaseImpl(
    private val dataSource: CompositeDataSource
) : MyAddressesUseCase {

    override fun getMyAddresses(): Single<List<ClientAddress>> {
        return dataSource.databaseDataSourceImpl.myAddressDao.getAll().map(MyAddressListMapper)
    }

    override fun saveAddress(myAddress: MyAddress): Completable {
        return Completable.fromAction {
            // The UI model is converted to the database model before it is inserted.
            dataSource.databaseDataSourceImpl.myAddressDao.insert(myAddress.toRoomModel())
        }
    }

    override fun getAddresses(): Single<List<MyAddress>> {
        return dataSource.databaseDataSourceImpl.myAddressDao.getAll().map(
            UiModelMapper.myAddressesMapper
        ) as Single<List<MyAddress>>
    }

    override fun deleteAddress(id: Long): Completable {
        return dataSource.databaseDataSourceImpl.run {
            Completable.fromAction {
                myAddressDao.deleteById(id)
            }
        }
    }

    override fun removeAddressFromDb(myAddress: MyAddressRoomModel): Completable {
        return dataSource.databaseDataSourceImpl.run {
            Completable.fromAction {
                // Deletes by passing the whole record, whereas deleteAddress deletes by id alone.
                myAddressDao.delete(myAddress)
            }
        }
    }

    override fun getAddressesInRect(mapRectangle: VisibleRectangle): Single<List<PickupPointInfo>> {
        // The corners are sent as left-top latitude and longitude, then right-bottom latitude and
        // longitude, in that order.
        return dataSource.remoteDataSourceImpl.api.getPickupPoints(
            mapRectangle.leftTopLat,
            mapRectangle.leftTopLong,
            mapRectangle.rightBottomLat,
            mapRectangle.rightBottomLon
        ).map(UiModelMapper.pickupPointsMapper) as Single<List<PickupPointInfo>>
    }
}
