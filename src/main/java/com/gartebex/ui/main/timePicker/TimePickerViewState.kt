package com.gartebex.ui.main.timePicker

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import org.joda.time.LocalDateTime

/**
 * Moxy's view state of the time picker: SkipStrategy, so each command reaches only the views
 * attached when it is made.
 */
class TimePickerViewState : MvpViewState<TimePickerView>(), TimePickerView {

    /**
     * The tag names the command for its strategy; each method passes its own method name.
     */
    private fun apply(tag: String, action: (TimePickerView) -> Unit) {
        val command = object : ViewCommand<TimePickerView>(tag, SkipStrategy::class.java) {
            override fun apply(view: TimePickerView) = action(view)
        }
        viewCommands.beforeApply(command)
        // With no view attached the command is dropped, since SkipStrategy keeps none for later.
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun showIncorrectOrderDelayError() = apply("showIncorrectOrderDelayError") { it.showIncorrectOrderDelayError() }

    override fun showOrderTime(orderTime: LocalDateTime) = apply("showOrderTime") { it.showOrderTime(orderTime) }

    override fun hideKeyboard() = apply("hideKeyboard") { it.hideKeyboard() }
}
