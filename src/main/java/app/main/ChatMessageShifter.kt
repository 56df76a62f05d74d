/*
 * Runnable that finds the chat message view, clears its horizontal offset and lifts it by 250 dp;
 * both kind branches do the same thing.
 */
package app.main

import android.util.TypedValue
import android.view.View
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity

class ChatMessageShifter(val activity: MainActivity, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.findViewById<View>(R.id.activityMainChatMessageView).also { chatMessageView ->
                    chatMessageView.translationX = 0.0f
                    // applyDimension scales dp by screen density, and toInt truncates toward zero;
                    // e.g. density 2.625 gives -656.25, which becomes -656 px.
                    var param = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -250.0f,
                        activity.resources.displayMetrics
                    ).toInt()
                    chatMessageView.translationY = param.toFloat()
                }
            }
            else -> {
                activity.findViewById<View>(R.id.activityMainChatMessageView).run {
                    translationX = 0.0f
                    var param = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, -250.0f, activity.resources.displayMetrics
                    ).toInt()
                    translationY = param.toFloat()
                }
            }
        }
    }
}
