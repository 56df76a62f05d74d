package dao

import androidx.sqlite.SQLiteConnection
import com.gartebex.data.database.BaseDao
import com.gartebex.data.database.ChatNotificationsDao
import com.gartebex.data.database.MyAddressDao
import com.gartebex.data.database.TimeStartWorkStatusInfoDao

// The Room DAOs under the names of their generated implementations.
typealias ChatNotificationDaoImpl = ChatNotificationsDao
/**
 * These aliases only rename. The types and their behaviour stay those of the DAO interfaces.
 */
typealias MyAddressDaoImpl = MyAddressDao
typealias StartTimeStatusWorkDaoImpl = TimeStartWorkStatusInfoDao

/** A DAO's insert, in the form of Room's insert adapter (the connection is the DAO's own). */
class InsertAdapter<T>(private val dao: BaseDao<T>) {
    /**
     * The connection argument is ignored. The insert runs through the DAO's own connection.
     */
    fun insert(connection: SQLiteConnection, entity: T) = dao.insert(entity)
}
