/*
 * Commands the presenter sends to the time picker screen; under SkipStrategy, calls made while no
 * view is attached are dropped.
 */
package com.gartebex.ui.main.timePicker

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.joda.time.LocalDateTime

@StateStrategyType(SkipStrategy::class)
interface TimePickerView : MvpView {

    fun showIncorrectOrderDelayError()

    fun showOrderTime(orderTime: LocalDateTime)

    fun hideKeyboard()
}
