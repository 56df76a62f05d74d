package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Where the app's background work runs: RxJava's I/O pool. */
object AppSchedulers {
    /**
     * A pool that grows for blocking I/O; it is not meant for CPU-heavy work.
     */
    val background: Scheduler = Schedulers.io()
}
