package com.gartebex.ui.main.agreement

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment

/**
 * titleId goes in as the toolbar's image resource id.
 */
fun BaseFragment.setupToolbar(toolbar: Toolbar, titleId: Int, clickListener: View.OnClickListener) =
    setupToolbar(toolbarView = toolbar, imageResId = titleId, listener = clickListener)
