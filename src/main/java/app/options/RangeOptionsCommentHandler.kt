/*
 * Routes one comment event to the fragment's presenter by kind. Kind 0 expects a View and resets
 * the comment; any other kind expects the new comment String and passes it to editComment.
 */
package app.options

import android.view.View
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment
import kotlin.Unit as VoidResult

class RangeOptionsCommentHandler(
    val fragment: RangeOptionsFragment,
    private val kind: Int
) : Function1<Any, VoidResult> {

    override fun invoke(value: Any): VoidResult {
        when (kind) {
            0 -> {
                value as View
                fragment.presenter.resetComment()
            }
            else -> fragment.presenter.editComment(value as String)
        }
        return VoidResult
    }
}
