/*
 * Formats a hint string once its text view is laid out, turning every '#' into an arrow icon. The
 * mode picks the fragment type and view: 0 fills the subtitle of the one-screen order fragment,
 * and any other value fills the time text of the order creation map fragment. After the text is
 * set, a post is queued on the view. Then the next layout step starts: a map padding listener on
 * the card, or the map fragment's own layout observer.
 */
package app.orderCreation.listeners

import android.text.SpannableString
import android.view.ViewTreeObserver

import androidx.activity.f

import com.gartebex.client.by7204.R
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment

class TextArrowLayoutListener(
    private val fragment: BaseMapFragment<*, *>,
    private val text: String,
    private val position: Int,
    private val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                // The cast throws if mode 0 is paired with any other fragment type.
                val containedBinding = fragment as OneScreenOrderCreationFragment
                val binding = containedBinding.binding
                if (binding != null) {
                    val subtitleText = binding.subtitleText
                    // Removed first so the listener runs once per registration.
                    subtitleText.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val spannableString = SpannableString(text)
                    val textLength = text.length
                    var index = 0
                    // Each '#' in the text is drawn as the arrow icon
                    if (0 < textLength) {
                        // Empty text skips the loop and is set unchanged.
                        while (true) {
                            if (text[index] == '#') {
                                val context = containedBinding.context
                                // A detached fragment has no context. No span is made then, and
                                // the '#' stays as a plain character.
                                val span = if (context != null) ArrowImageSpan(context, R.drawable.ic_next_arrow_client, 0, 0) else null
                                if (span != null) {
                                    // Each span covers exactly the one '#' character, so the icon
                                    // replaces it in place.
                                    spannableString.setSpan(span, index, index + 1, 256)
                                }
                            }
                            index++
                            if (index >= textLength) break
                        }
                    }
                    subtitleText.text = spannableString
                    subtitleText.post(f(subtitleText, containedBinding, position, 3))
                    val binding2 = containedBinding.binding
                    if (binding2 != null) {
                        val viewTreeObserver = binding2.cardLayout.viewTreeObserver
                        if (viewTreeObserver != null) {
                            // forceUpdate is false here, so the new padding can raise the zoom but
                            // never lower it.
                            viewTreeObserver.addOnGlobalLayoutListener(MapPaddingLayoutListener(containedBinding, false))
                        }
                    }
                }
            }
            else -> {
                // The cast throws if a non-zero mode is paired with any other fragment type. This
                // branch builds spans with ArrowImageSpan mode 1, while the other branch uses mode
                // 0.
                val orderCreationMapFragment = fragment as OrderCreationMapFragment
                val binding = orderCreationMapFragment.binding
                if (binding != null) {
                    val timeText = binding.timeText
                    // Removed first so this branch also runs once per registration.
                    timeText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val spannableString = SpannableString(text)
                    val textLength = text.length
                    var index = 0
                    if (0 < textLength) {
                        while (true) {
                            if (text[index] == '#') {
                                val context = orderCreationMapFragment.context
                                val span = if (context != null) ArrowImageSpan(context, R.drawable.ic_next_arrow_client, 0, 1) else null
                                if (span != null) {
                                    spannableString.setSpan(span, index, index + 1, 256)
                                }
                            }
                            index++
                            if (index >= textLength) break
                        }
                    }
                    timeText.text = spannableString
                    timeText.post(f(timeText, orderCreationMapFragment, position, 4))
                    // Called after the text and post are set, so the map observes a layout that
                    // already includes the formatted time text.
                    orderCreationMapFragment.observeMapLayout()
                }
            }
        }
    }
}
