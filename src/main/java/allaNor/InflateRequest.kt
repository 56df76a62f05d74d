/*
 * Bundles the view name, context, optional attributes and parent, and the fallback creator that
 * are handed to an interceptor chain.
 */
package allaNor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator

internal data class InflateRequest (
    val name: String,
    val context: Context,
    val attrs: AttributeSet?,
    val parent: View?,
    val fallbackViewCreator: FallbackViewCreator
)
