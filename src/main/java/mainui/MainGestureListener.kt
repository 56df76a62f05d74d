/*
 * Handles taps and horizontal flings for the main screen's chat message view. A confirmed single
 * tap opens the chat for the current order through the presenter's router, but only when the
 * presenter has both an order id and a location. A fast sideways fling slides the chat message
 * view 500 dp off in the fling's direction. When that animation ends, a ChatMessageShifter runs
 * with shiftType 0 for leftward flings or 1 for rightward ones. Every fling path returns false, so
 * the detector never reports a fling as consumed.
 */
package mainui

import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import app.main.ChatMessageShifter

import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.navigation.ChatScreen
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen

import kotlin.math.absoluteValue

class MainGestureListener(val activity: MainActivity) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val presenter = activity.presenter
        if(presenter.orderId != null) {
            val orderId = presenter.orderId!!.toLong()
            // Without a location nothing happens, not even the chat message move.
            presenter.location?.let {
                presenter.viewState.moveChatMessageUp()
                // The three screens are passed in the order orders list, order processing, chat.
                presenter.router.g(
                    OrdersListScreen(),
                    OrderProcessingScreen(orderId),
                    ChatScreen(it, orderId)
                )
            }
        }

        return super.onSingleTapConfirmed(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // GestureDetector can supply a null first event; such flings are ignored.
        if(e1 != null) {
            val diffX: Float
            try {
                // MotionEvent coordinates are in pixels. A vertical travel over 200 px marks the
                // gesture as not horizontal, so it is dropped.
                val diffY: Float = (e1.y - e2.y).absoluteValue
                // A positive diffX means the finger moved left. Example: e1.x 400 and e2.x 300
                // give 100.
                diffX = (e1.x - e2.x)
                if (diffY > 200) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
            try {
                // Both a travel over 50 px and a horizontal speed over 200 px per second are
                // needed; a short fast flick or a long slow drag does nothing.
                if (diffX > 50 && velocityX.absoluteValue > 200) {
                    // The dp offset is converted to pixels, then truncated to a whole pixel before
                    // the animation uses it.
                    activity.findViewById<View>(R.id.activityMainChatMessageView).animate().translationX(
                        TypedValue
                            .applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -500f,
                                activity.resources.displayMetrics
                            ).toInt().toFloat()
                    ).withEndAction(
                        ChatMessageShifter(activity = activity, shiftType = 0)
                    )
                    return false
                } else if (-diffX > 50 && velocityX.absoluteValue > 200) {
                    // The rightward fling mirrors the leftward case and falls through to the final
                    // return false.
                    activity.findViewById<View>(R.id.activityMainChatMessageView).animate().translationX(
                        TypedValue
                            .applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                500f,
                                activity.resources.displayMetrics
                            ).toInt().toFloat()
                    ).withEndAction(
                        ChatMessageShifter(activity = activity, shiftType = 1)
                    )
                }
            } catch (ex: Exception) {
                return false
            }
        }
        return false
    }
}
