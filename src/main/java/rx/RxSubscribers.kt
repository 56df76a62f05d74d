package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Subscribes observers given as the app's callbacks. */
object RxSubscribers {
    /** onNext gets each item and onError the failure; flags is kept as the callers pass it. */
    fun <T : Any> subscribeBy(observable: Observable<T>, onError: (Any?) -> Any?, onNext: Consumer<in T>, flags: Int): Disposable =
        observable.subscribe(onNext, { onError(it) })
}
