package editcomment

import com.gartebex.ui.main.orderOptions.renriZo.RenriZoView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Moxy's view state of the order comment screen (RenriZoView): each command keeps only its latest
 * call and replays it to a view attached later.
 */
class EditOrderCommentViewState : MvpViewState<RenriZoView>(), RenriZoView {

    private fun apply(tag: String, action: (RenriZoView) -> Unit) {
        val command = object : ViewCommand<RenriZoView>(tag, AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: RenriZoView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun hideCloseIcon() = apply("hideCloseIcon") { it.hideCloseIcon() }

    override fun showCloseIcon() = apply("showCloseIcon") { it.showCloseIcon() }

    override fun hideKeyboard() = apply("hideKeyboard") { it.hideKeyboard() }

    override fun clearText() = apply("clearText") { it.clearText() }

    override fun setCommentText(commentOrder: String) = apply("setCommentText") { it.setCommentText(commentOrder) }
}
