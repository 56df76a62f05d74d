package com.gartebex.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewSimplePinSourceBinding
import app.ui.callbacks.DeferredTask

/**
 * Map pin container view whose content is created lazily on first access.
 *
 * @param context The context used for creating the view.
 * @param attrs Optional [AttributeSet] for XML-based configuration.
 */
class SimpleMapPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Content of this view, created lazily and attached to this container.
     */
    val binding by lazy { DeferredTask(1, context, this).invoke() as ViewSimplePinSourceBinding }

}
