/*
 * An RxJava function that takes the count of start-time records for workId. When the count is
 * zero, it first inserts a record for workId stamped with the current time. It then returns the
 * DAO's Single query for that id.
 */
package app.repository

import com.gartebex.models.database.StartTimeStatusWorkRootModel

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class StartTimeStatusFunction(
    private val owner: DatabaseDataSourceImpl,
    private val workId: Long
) : Function<Int, Single<StartTimeStatusWorkRootModel>> {

    override fun apply(countTimeStart: Int): Single<StartTimeStatusWorkRootModel> {
        // The insert runs inside apply, before the query is returned. For example, a count of 0
        // inserts a row and then reads it, while a count of 3 only reads.
        if (countTimeStart == 0) {
            owner.timeStartWorkStatusInfoDao.insert(
                StartTimeStatusWorkRootModel(workId, System.currentTimeMillis())
            )
        }
        return owner.timeStartWorkStatusInfoDao.getByOrderId(workId)
    }
}
