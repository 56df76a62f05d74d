/*
 * A RecyclerView that carries paging state (loading and last-page flags, and a page number
 * starting at 1) plus a listener for page requests.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class PagingRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    interface PagingListener {
        fun onPageRequested(page: Int)
    }

    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    var currentPage: Int = 1
    var pagingListener: PagingListener? = null

}
