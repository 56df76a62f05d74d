package com.google.firebase.crashlytics.internal.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.BarChart

/**
 * Binding of fragment_bonuses_typevip_tab_history (the bonus history screen): the month's bar
 * chart (c), the next and previous month buttons (d, e) with their arrows (g, h), the info icon
 * (f_3), the month title (i) and the transaction list (j). b is the layout's number in the
 * binding the app shares between layouts.
 */
class g_2(
    val a: ConstraintLayout,
    val c: BarChart,
    val d: View,
    val e: View,
    val f_3: ImageView,
    val g: ImageView,
    val h: ImageView,
    val i: TextView,
    val j: RecyclerView,
    val b: Int
) : ViewBinding {
    /**
     * Returns a, the top ConstraintLayout. The other fields are child views, except b, which is a
     * number.
     */
    override fun getRoot(): View = a
}
