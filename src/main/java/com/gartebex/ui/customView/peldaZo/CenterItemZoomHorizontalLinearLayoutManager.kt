/*
 * Lays out RecyclerView items in one horizontal row and shrinks each item by its distance from the
 * row's center. Items are rescaled after every layout pass and every horizontal scroll.
 * smoothScrollToPosition also starts the CenterSmoothScroller built with this manager, aimed at
 * the requested position.
 */
package com.gartebex.ui.customView.peldaZo

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min
import peldazo.CenterSmoothScroller

class CenterItemZoomHorizontalLinearLayoutManager(
    context: Context?,
) : LinearLayoutManager(
    context,
    LinearLayoutManager.HORIZONTAL,
    false
) {

    private val edgeRatio = 1.0f
    private val zoomAmount = 0.25f
    private val zoomSpeed = 5f
    private val smoothScroller = CenterSmoothScroller(context, this)


    fun zoomCenterItems() {
        // Center is computed with integer division of the width.
        val center = (width / 2).toFloat()
        val edge = center * edgeRatio

        for (i in 0 until childCount) {
            val child = getChildAt(i) as View

            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val absDelta = min(edge, abs(center - childCenter))
            // Scale falls linearly from 1 at the center to 1 - zoomAmount (0.75) at the edge or
            // beyond. For example, with width 1000: center 500, child center 750, delta 250, scale
            // 1 - 0.25 * 250 / 500 = 0.875.
            val scale = 1f - zoomAmount * absDelta / edge

            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        zoomCenterItems()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ): Int {
        // When the orientation is not horizontal, returning 0 reports that no scroll distance was
        // consumed.
        return if (orientation == HORIZONTAL) {
            super.scrollHorizontallyBy(dx, recycler, state).also {
                zoomCenterItems()
            }
        } else 0
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        super.smoothScrollToPosition(recyclerView, state, position)
        (smoothScroller as RecyclerView.SmoothScroller).apply {
            targetPosition = position
        }.also(::startSmoothScroll)
    }
}
