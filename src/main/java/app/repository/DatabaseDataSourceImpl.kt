/*
 * Exposes three DAOs as public properties for DatabaseDataSource. StartTimeStatusFunction reaches
 * timeStartWorkStatusInfoDao through this object.
 */
package app.repository

import com.gartebex.data.database.ChatNotificationsDao
import com.gartebex.data.database.MyAddressDao
import com.gartebex.data.database.TimeStartWorkStatusInfoDao
import com.gartebex.data.repositories.DatabaseDataSource

class DatabaseDataSourceImpl(
    val myAddressDao: MyAddressDao,
    val timeStartWorkStatusInfoDao: TimeStartWorkStatusInfoDao,
    val chatNotificationsDao: ChatNotificationsDao
) : DatabaseDataSource
