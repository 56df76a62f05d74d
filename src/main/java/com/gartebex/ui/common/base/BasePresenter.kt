package com.gartebex.ui.common.base

import events.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Base of every screen presenter: requests run on the io scheduler and report on the main thread,
 * and every subscription is kept until the presenter is destroyed.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    val compositeDisposable = CompositeDisposable()

    fun <T : Any> createSubscription(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })

    fun <T : Any> subscribeSingle(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) {
        compositeDisposable.add(createSubscription(single, onSuccess, onError))
    }

    fun <T : Any> subscribeWithCallbacks(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) =
        subscribeSingle(single, onSuccess, onError)

    fun subscribeCompletable(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) {
        compositeDisposable.add(
            completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onComplete() }, { onError(it) })
        )
    }

    /** Delivers the events of this type posted on the bus, on the main thread. */
    fun <T : Any> subscribeToEvent(eventBus: EventBus, eventClass: Class<T>, onEvent: (T) -> Any?) {
        compositeDisposable.add(
            eventBus.subject.ofType(eventClass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onEvent(it) }
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
