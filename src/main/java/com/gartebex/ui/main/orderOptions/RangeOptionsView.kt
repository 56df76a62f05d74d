/*
 * Lists the commands sent to the options screen; AddToEndSingleStrategy keeps only the latest call
 * of each for replay.
 */
package com.gartebex.ui.main.orderOptions

import com.gartebex.models.ui.Option
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RangeOptionsView : MvpView {
    fun showClearIcon()
    fun hideClearIcon()
    fun showOptions(sign: String, optionsOrder: List<Option>)
    fun hideKeyboard()
    fun setComment(commentOrder: String)
    fun clearComment()
}
