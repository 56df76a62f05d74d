package actions

import com.gartebex.ui.main.history.HistoryPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 2: takes the position that OrderIndexFinder found for the order deleted meanwhile and
 * drops that row from the history list and the view; -1 (not in the list) changes nothing.
 */
class PresenterAction(val presenter: HistoryPresenter, val kind: Int) : Consumer<Any> {

    /**
     * Any result other than an Int throws ClassCastException here.
     */
    override fun accept(result: Any) {
        val position = result as Int
        if (position >= 0) {
            // List and view drop the same position, so the two stay in step.
            presenter.historyList.removeAt(position)
            presenter.viewState.removeItem(position)
        }
    }
}
