package app.options

import com.gartebex.models.ui.Option
import com.gartebex.ui.main.orderOptions.RangeOptionsView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Moxy's view state of the order options screen (RangeOptionsView): each command keeps only its
 * latest call and replays it to a view attached later.
 */
class RangeOptionsViewState : MvpViewState<RangeOptionsView>(), RangeOptionsView {

    private fun apply(tag: String, action: (RangeOptionsView) -> Unit) {
        val command = object : ViewCommand<RangeOptionsView>(tag, AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: RangeOptionsView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun showClearIcon() = apply("showClearIcon") { it.showClearIcon() }

    override fun hideClearIcon() = apply("hideClearIcon") { it.hideClearIcon() }

    override fun showOptions(sign: String, optionsOrder: List<Option>) = apply("showOptions") { it.showOptions(sign, optionsOrder) }

    override fun hideKeyboard() = apply("hideKeyboard") { it.hideKeyboard() }

    override fun setComment(commentOrder: String) = apply("setComment") { it.setComment(commentOrder) }

    override fun clearComment() = apply("clearComment") { it.clearComment() }
}
