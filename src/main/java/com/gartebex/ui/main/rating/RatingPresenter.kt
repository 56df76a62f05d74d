package com.gartebex.ui.main.rating

import com.gartebex.ui.common.base.BasePresenter
import events.EventBus
import app.order.GeneralUseCases
import app.order.OrderProcessor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class RatingPresenter(
    @JvmField val router: Router,
    @JvmField val ratingStore: OrderProcessor,
    val generalUseCases: GeneralUseCases,
    val rxBus: EventBus
) : BasePresenter<RatingView>() {

    @JvmField var orderId: Long? = null
    @JvmField var suggestions: List<*> = emptyList<Any>()
    var comment: String = ""
    var navigationType: String = "regularNavigation"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Debouncing for 300ms means that during fast star changes only the last value loads
        // suggestions.
        val unit = TimeUnit.MILLISECONDS
        val subject = ratingSubject

        // flatMap does not drop responses; if a request is slow, an older answer can arrive after
        // a newer one. A request that fails ends alone, so later ratings still load suggestions.
        val disposable: Disposable = subject.debounce(300L, unit)
            .flatMap { rating -> ratingStore.getRatingSuggestions(rating).onErrorComplete() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { ratingQuestion ->
                    viewState.showQuestion(ratingQuestion.question, ratingQuestion.suggestions)
                },
                { }
            )
        compositeDisposable.add(disposable)

        // A rating that is already known is shown and then sent into the subject, so its
        // suggestions load too.
        ratingStore.getDriverRating()?.let { rating ->
            viewState.showRating(rating)
            subject.onNext(rating)
        }
    }

    /**
     * Values from the rating bar arrive here and go through the debounced pipeline set up at the
     * first attach. It keeps the latest value: the pipeline subscribes on an io thread, which may be
     * after the known rating was sent in.
     */
    val ratingSubject = BehaviorSubject.create<Int>()

    /** Sends a request whose answer carries nothing (the feedback); results come on the main thread. */
    fun subscribe(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) {
        subscribeCompletable(completable, onComplete, onError)
    }
}
