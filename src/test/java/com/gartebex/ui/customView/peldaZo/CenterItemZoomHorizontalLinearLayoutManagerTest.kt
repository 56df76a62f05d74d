package com.gartebex.ui.customView.peldaZo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // com.gartebex.App is not in the build yet
class CenterItemZoomHorizontalLinearLayoutManagerTest {

    @Test
    fun tariffCardsShrinkWithTheirDistanceFromTheCenter() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = CenterItemZoomHorizontalLinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Twelve items overfill the width, so the list is full from edge to edge.
            override fun getItemCount() = 12
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(250, 100) }) {}
        }
        // A 1000 px width with 250 px cards fits exactly four, so children 0 to 3 are the visible
        // cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 100)

        // Cards centered at 125, 375, 625, 875: 375 and 125 px from the center of 500, of an edge of 500.
        assertEquals(listOf(0.8125f, 0.9375f, 0.9375f, 0.8125f), (0 until 4).map { list.getChildAt(it).scaleX })
    }
}
