package app.order2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs when the order request of the bonus payment sheet starts; type 0 turns the confirm button
 * off until the result arrives.
 */
class OrderSubscribeConsumer(private val presenter: BonusesPresenter,
                             private val type: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // The when has only an else branch, so every type turns the button off.
        when (type) {
            else -> presenter.view?.run { binding.confirmButton.isEnabled = false }
        }
    }
}
