/*
 * Handles the bonus payment screen's clicks and text changes, with num choosing the action. Modes
 * 0 to 3 step selectedIndex over capabilities.options, or show min or max for non-option types,
 * and toggle the plus and minus buttons. Mode 5 validates the typed amount and starts the order
 * stream once. Mode 6 takes the input text rather than a View, and every mode returns Unit.
 */
package app.order2

import android.view.View
import app.constants2.CapabilityType
import app.ui.animation.focusAndShowKeyboard
import app.ui.animation.hideKeyboard
import app.ui.animation.showToastRes
import com.gartebex.client.by7204.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Collections

class OrderClickHandler(
    val screen: BonusPaymentFragment,
    val num: Int
) : ((Any?) -> Any) {
    override fun invoke(value: Any?): Any {
        when (num) {
            0 -> {
                value as View
                screen.presenter.apply {
                    if (capabilities.type == CapabilityType.OPTIONS) {
                        capabilities.options?.apply {
                            if (isNotEmpty()) {
                                view?.showBalanceForPay(first())
                                view?.setMinusBonusVisible(false)
                                selectedIndex = 0
                                view?.setPlusBonusVisible(canSelectNextOption(this))
                            }
                        }
                    } else {
                        // For other types the minimum is shown only when the balance covers it; a
                        // null min shows nothing.
                        capabilities.min?.apply {
                            if (capabilities.balance >= this) {
                                view?.showBalanceForPay(this)
                            }
                        }
                    }
                }
            }
            1 -> {
                value as View
                screen.presenter.apply {
                    capabilities.options?.apply {
                        // Stepping down from index 0 reaches -1, which shows a zero amount and
                        // hides minus.
                        selectedIndex -= 1
                        if (selectedIndex >= 0) {
                            view?.showBalanceForPay(get(selectedIndex))
                        } else if (selectedIndex == -1) {
                            view?.showBalanceForPay(BigDecimal(0))
                        }
                        view?.setPlusBonusVisible(true)
                        view?.setMinusBonusVisible(selectedIndex > -1)
                    }
                }
            }
            2 -> {
                value as View
                screen.presenter.apply {
                    capabilities.options?.apply {
                        // An option is taken only if it exists and the balance covers it. With
                        // options [5, 10, 20], balance 12 and index 0, a press moves to index 1
                        // and shows 10; the next press keeps index 1, since 20 exceeds 12.
                        if (size > selectedIndex + 1 && get(selectedIndex + 1) <= capabilities.balance) {
                            view?.showBalanceForPay(get(++selectedIndex))

                        }
                        view?.setPlusBonusVisible(canSelectNextOption(this))
                        view?.setMinusBonusVisible(selectedIndex > -1)
                    }
                }
            }
            // Mode 3 picks the largest amount. An exact balance match in the options selects that
            // option, otherwise the largest one below the balance. For options [5, 10, 20] and
            // balance 10 or 12 that is index 1; for balance 3 none is selected.
            3 -> {
                value as View
                screen.presenter.apply {
                    if (capabilities.type == CapabilityType.OPTIONS) {
                        capabilities.options?.apply {
                            if (isNotEmpty()) {
                                val index = Collections.binarySearch(asList(), capabilities.balance).let {
                                    // binarySearch needs ascending options and returns -(insertion
                                    // point) - 1 on a miss, so -it - 2 is the insertion point
                                    // minus one. Balance 12 gives -3 and index 1; balance 3 gives
                                    // -1 and index -1.
                                    if (it >= 0) it else -it - 2
                                }
                                if (index >= 0) {
                                    selectedIndex = index
                                    view?.showBalanceForPay(get(selectedIndex))
                                    view?.setMinusBonusVisible(true)
                                    view?.setPlusBonusVisible(false)
                                }
                            }
                        }
                    } else {
                        // Non-option types show max capped at the balance, or nothing when max is
                        // null.
                        capabilities.max?.apply {
                            view?.showBalanceForPay(minOf(this, capabilities.balance))
                        }
                    }

                }
            }
            4 -> {
                value as View
                screen.presenter.refreshState()

            }
            5 -> {
                val view5 = value as View
                view5.hideKeyboard()
                screen.presenter.apply {
                    // Commas are read as points, and empty or unparsable text counts as zero.
                    val price = screen.binding.run {
                        amountInput.text?.toString()?.replace(",", ".")?.toBigDecimalOrNull()
                            ?: BigDecimal.ZERO
                    }
                    // Only VOLUNTARY capabilities have a lower bound, falling back to the whole
                    // balance when min is null; the upper bound is max capped at the balance.
                    val min: BigDecimal =
                        if (capabilities.type == CapabilityType.VOLUNTARY) {
                            capabilities.min ?: capabilities.balance
                        } else BigDecimal(0)

                    val max: BigDecimal = capabilities.max?.let {
                        minOf(capabilities.balance, it)
                    } ?: capabilities.balance
                    // Example with balance 50, min 10 and max 30: 40 and 5 each raise a toast and
                    // are not applied, 20 is applied, and 0 passes without any toast.
                    if (price > max) {
                        view?.showToastRes(R.string.number_big_than_max)
                    }
                    // Zero is compared with equals, which counts scale, so input like 0.00 is not
                    // treated as zero here or below and is held to min.
                    if (price < min && price != BigDecimal.ZERO) {
                        view?.showToastRes(R.string.number_small_than_min)
                    }

                    if ((price >= min && price <= max) || price == BigDecimal.ZERO) {
                        orderUseCase.run {
                            setPrice(price)
                            // The order stream is subscribed only on the first accepted amount;
                            // later accepted amounts only call setPrice, and the subscription is
                            // kept in counter.
                            if (!initialized) {
                                initialized = true
                                counter.add(
                                    getOrderObservable()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(OrderSubscribeConsumer(this@apply, 0))
                                        .subscribe(
                                            OrderResultConsumer(this@apply, 0),
                                            OrderResultConsumer(this@apply, 1)
                                        )
                                )
                            }
                        }
                    }
                }


            }
            6 -> {
                val text = value as String
                screen.binding.run {
                    // Only an empty text or exactly 0 gets the no-bonus label; 0.0 shows the
                    // use-bonuses label.
                    if (text == "0" || text.isEmpty()) {
                        confirmButton.setText(R.string.next_to_order_without_bonus_pay)
                    } else confirmButton.setText(R.string.use_bonuses)
                }
            }
            7 -> {
                value as View
                screen.binding.run {
                    amountInput.text.clear()
                }
            }
            8 -> {
                value as View
                screen.binding.run {
                    amountInput.apply {
                        focusAndShowKeyboard()
                        setSelection(text.length)
                    }
                }
            }
            else -> {
                value as View
                screen.presenter.refreshState()
            }
        }
        return Unit
    }
}
