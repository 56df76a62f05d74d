package com.gartebex.client.by7204.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R

/**
 * Binding of the included toolbar (view_toolbar): its Toolbar and, where the layout has one, the
 * title text.
 */
class ViewToolbarBinding(private val rootView: View, val toolbar: Toolbar, val title: TextView?) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ViewToolbarBinding {
            // Only the Toolbar is required; without it binding fails and names R.id.toolbar.
            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
            // The title is optional. It is null where the included layout has no
            // toolbarTitleTextView, so callers must null-check it.
            return ViewToolbarBinding(rootView, toolbar,
                ViewBindings.findChildViewById<TextView>(rootView, R.id.toolbarTitleTextView))
        }
    }
}
