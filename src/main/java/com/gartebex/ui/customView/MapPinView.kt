/*
 * Shows a map pin in one of five looks chosen by the state's type: text captions, an icon with
 * captions, a Lottie animation with a counter, a large pin image with an optional badge, or a
 * badge with a subtitle. setPinState publishes states into a subject. States equal to Choice.first
 * or Choice.fourth go out at once, and any other state is held back until at least DELAY ms after
 * the last Choice.fourth state. While the view is attached, one subscription applies each state on
 * the main thread. Detaching cancels that subscription together with any pending delayed states.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.Address2
import app.ui.callbacks.Choice
import com.airbnb.lottie.LottieAnimationView
import com.gartebex.client.by7204.R
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable as CounterState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class MapPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * The Lazy object itself is public, while iconImageView delegates to it; largePinImage and
     * pinImageView follow the same pattern.
     */
    val smallPinImage = lazy { findViewById<ImageView>(R.id.iconImageView) }
    private val iconImageView by smallPinImage
    private val titleTextView by lazy { findViewById<TextView>(R.id.titleTextView) }
    private val subtitleTextView by lazy { findViewById<TextView>(R.id.subTitleTextView) }
    private val lottieView by lazy { findViewById<LottieAnimationView>(R.id.lottieView) }

    val largePinImage = lazy { findViewById<ImageView>(R.id.pinImageView) }
    private val pinImageView by largePinImage
    private val pinCounterView by lazy { findViewById<TextView>(R.id.pinCounterView) }
    private val pinBadgeView by lazy { findViewById<View>(R.id.pinBadgeView) }
    private val containerLayout by lazy { findViewById<ConstraintLayout>(R.id.container) }

    init {
        inflate(getContext(), R.layout.view_pin_info_source, this)
    }

    /** The parts under the names that MapPinAnimator gives them. */
    val animationView get() = lottieView
    val subtitleView get() = subtitleTextView
    val captionView get() = titleTextView
    val statusView get() = pinCounterView
    val smallPinView get() = pinBadgeView
    val largePinView get() = containerLayout
    /**
     * Holds the pending delay timers and the subject subscription. clear() on detach disposes them
     * all but leaves the container usable for the next attach.
     */
    private val disposables = CounterState()

    private companion object {
        private const val DELAY = 700L
    }

    /**
     * A PublishSubject keeps no value, so a state published while no subscription exists, before
     * attach or after detach, is lost.
     */
    private val pinStateSubject = PublishSubject.create<Address2>()
    /**
     * Starts at construction time, so other states set within DELAY ms of creation are also held
     * back.
     */
    private var lastShownTime: Long = System.currentTimeMillis()

    fun setPinState(pinState: Address2) {
        // These states are published on the calling thread without delay; the subscription still
        // moves their handling to the main thread.
        if(pinState.equals(Choice.first)) return pinStateSubject.onNext(pinState)

        if(pinState.equals(Choice.fourth)) {
            lastShownTime = System.currentTimeMillis()
            return pinStateSubject.onNext(pinState)
        }

        // Other states are published no earlier than DELAY ms after the last fourth state
        val currentTime = System.currentTimeMillis()
        // Example: a fourth state at t=0 and another state at t=200 give timeDiff 200 and delay
        // 500, so the second is published at about t=700. At t=900 the delay is 0, but the state
        // still passes through the timer and the main-thread hop.
        val timeDiff = currentTime - lastShownTime
        val delay = if (timeDiff < DELAY) DELAY - timeDiff else 0L

        val unit = TimeUnit.MILLISECONDS
        val computationScheduler = Schedulers.computation()
        // Completable.timer fires on the computation scheduler it is given, and observeOn then
        // moves the publish to the main thread. A state still waiting here is published after any
        // first or fourth state sent in the meantime, and so replaces it on screen.
        val delayed = Completable.timer(delay, unit, computationScheduler).subscribeOn(Schedulers.io())
        val completable = delayed.observeOn(AndroidSchedulers.mainThread())
        val onComplete: () -> Unit = { pinStateSubject.onNext(pinState) }
        val disposable: Disposable = completable.subscribe(onComplete)
        disposables += disposable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach and detach keep one subscription at a time. An Address2 matching none of the five
        // types is ignored. Views that a branch does not touch keep the visibility an earlier
        // state gave them; for example, the First branch leaves pinBadgeView and pinCounterView as
        // they were.
        val disposable = pinStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { pinState ->
                when (pinState) {
                    is Choice.First -> {
                        titleTextView.text = pinState.title
                        subtitleTextView.text = pinState.subtitle
                        subtitleTextView.show()
                        containerLayout.show()
                        lottieView.setInvisibleOrGone(true)
                        iconImageView.setInvisibleOrGone(true)
                        pinImageView.setInvisibleOrGone(true)
                    }

                    is Choice.Second -> {
                        iconImageView.setImageResource(pinState.icon)
                        titleTextView.text = pinState.title
                        subtitleTextView.text = pinState.subtitle
                        containerLayout.show()
                        iconImageView.show()
                        subtitleTextView.setInvisibleOrGone(true)
                        pinImageView.setInvisibleOrGone(true)
                        lottieView.setInvisibleOrGone(true)
                    }

                    is Choice.Third -> {
                        subtitleTextView.text = pinState.subtitle
                        lottieView.setAnimation(pinState.icon)
                        lottieView.playAnimation()
                        // The counter is passed to setInvisibleOrGone with true when it is null or
                        // blank, and its text is set either way.
                        pinCounterView.setInvisibleOrGone(pinState.pinCounter.isNullOrBlank())
                        pinCounterView.text = pinState.pinCounter
                        containerLayout.show()
                        titleTextView.setInvisibleOrGone(true)
                        iconImageView.setInvisibleOrGone(true)
                        pinImageView.setInvisibleOrGone(true)
                        lottieView.show()
                    }

                    is Choice.Fourth -> {
                        pinImageView.setImageResource(pinState.icon)
                        pinCounterView.text = pinState.pinCounter
                        // A blank subtitle sends both the badge and the subtitle through
                        // setInvisibleOrGone; otherwise both are shown with the new text. The
                        // container is set invisible or gone in either case.
                        if (pinState.subtitle.isNotBlank()){
                            subtitleTextView.text = pinState.subtitle
                            pinBadgeView.show()
                            subtitleTextView.show()
                        } else {
                            pinBadgeView.setInvisibleOrGone(true)
                            subtitleTextView.setInvisibleOrGone(true)
                        }
                        containerLayout.setInvisibleOrGone(true)
                        pinImageView.show()
                    }

                    is Choice.Fifth -> {
                        subtitleTextView.text = pinState.subtitle
                        pinBadgeView.show()
                        subtitleTextView.show()
                        containerLayout.show()
                        titleTextView.setInvisibleOrGone(true)
                        iconImageView.setInvisibleOrGone(true)
                        pinImageView.setInvisibleOrGone(true)
                        lottieView.setInvisibleOrGone(true)
                    }
                }
            })
        disposables.add(disposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }
}
