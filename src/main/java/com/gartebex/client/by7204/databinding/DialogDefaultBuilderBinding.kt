package com.gartebex.client.by7204.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R

/**
 * Binding of the app's plain dialog (dialog_default_builder): title, message, a container for an
 * optional layout, and the no and yes buttons.
 */
class DialogDefaultBuilderBinding(
    private val rootView: View,
    val dialogDefaultBuilderTitle: TextView,
    val dialogDefaultBuilderMessage: TextView,
    val dialogDefaultBuilderViewContainer: FrameLayout,
    val dialogDefaultBuilderNo: Button,
    val dialogDefaultBuilderYes: Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogDefaultBuilderBinding =
            bind(inflater.inflate(R.layout.dialog_default_builder, null, false))

        @JvmStatic
        fun bind(rootView: View): DialogDefaultBuilderBinding {
            // The first missing child throws with its resource name, checked in argument order:
            // title, message, container, no, yes. T is unchecked, so a child of another type fails
            // at its cast.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return DialogDefaultBuilderBinding(
                rootView,
                find(R.id.dialogDefaultBuilderTitle),
                find(R.id.dialogDefaultBuilderMessage),
                find(R.id.dialogDefaultBuilderViewContainer),
                find(R.id.dialogDefaultBuilderNo),
                find(R.id.dialogDefaultBuilderYes)
            )
        }
    }
}
