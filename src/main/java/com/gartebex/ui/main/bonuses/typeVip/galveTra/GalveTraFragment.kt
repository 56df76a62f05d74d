/*
 * Shows one month of bonus history as a stacked bar chart of daily credits and debits, with a
 * scrolling list of transactions below it. An injected presenter drives it by calling
 * showDayStats, showLoyaltyDays and updateNavigationButtons. onCreateView must run first: it
 * inflates the layout, checks every required child and builds the binding. onViewCreated then sets
 * up the chart, the list and the month arrows. All view work goes through the binding with !!, so
 * any callback after onDestroyView clears it throws.
 */
package com.gartebex.ui.main.bonuses.typeVip.galveTra

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.internal.settings.g_2
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ResultDayStat
import com.gartebex.models.ui.Transaction
import com.gartebex.ui.customView.ChartMarkerView

import javax.inject.Inject

import app.base.BaseFragment
import app.galvetra.GalveTraClickListener
import app.constants2.Month
import app.ui.animation.setOnClick
import app.ui.animation.show
import history.BonusHistoryTransactionAdapter
import history.BonusHistoryTransactionScrollListener

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max

import n.f
import n.n_2

import o.b
import o.c_2

import q.d

import m.*
import n.*
import o.*

class GalveTraFragment : BaseFragment(), GalveTraView, OnChartValueSelectedListener {
    // Set in onCreateView and nulled in onDestroyView; every use is `!!`, so calls outside that
    // window throw NullPointerException.
    private var binding: g_2? = null

    // Returned by getLayoutId; onCreateView inflates the same layout directly.
    private val layoutRes = R.layout.fragment_bonuses_typevip_tab_history

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance of the fragment
         * and outlives view recreation.
         */
        var isDataLoaded = false
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: GalveTraPresenter

    // Gives Moxy the injected instance, so injection must finish before Moxy asks for the
    // presenter; otherwise the lateinit read throws.
    @ProvidePresenter
    fun providePresenter(): GalveTraPresenter {
        return presenter
    }

    override fun getLayoutId(): Int = layoutRes

    // Only the first day's year and date set the header text; an empty list returns before any
    // view is touched, so the chart keeps its previous data.
    override fun showDayStats(resultDayStatList: ArrayList<ResultDayStat>) {
        if (resultDayStatList.isEmpty()) return
        val year = resultDayStatList.first().year
        // The date must have at least 7 characters, or the removeRange calls below throw.
        val date = resultDayStatList.first().date
        // keeps the "MM" part of a "yyyy-MM..." date
        val monthString = date.removeRange(7, date.length).removeRange(0, 5)
        // Stays UNDEFINE when the two characters are not 01 to 12, and the header then uses
        // UNDEFINE's string resource.
        var month = Month.UNDEFINE

        when (monthString) {
            "01" -> month = Month.JANUARY
            "02" -> month = Month.FEBRUARY
            "03" -> month = Month.MARCH
            "04" -> month = Month.APRIL
            "05" -> month = Month.MAY
            "06" -> month = Month.JUNE
            "07" -> month = Month.JULY
            "08" -> month = Month.AUGUST
            "09" -> month = Month.SEPTEMBER
            "10" -> month = Month.OCTOBER
            "11" -> month = Month.NOVEMBER
            "12" -> month = Month.DECEMBER
        }
        (binding!!.i as TextView).text = resources.getString(month.monthStringResource) + " " + year

        // One entry per day, in the list's order.
        val values: ArrayList<c_2> = arrayListOf()

        // maxValue ends as the largest single credit or debit over all days and sets a range
        // symmetric about zero; if every value is 0 the range is 0 to 0.
        var maxValue = 0f
        var positiveBalance = 0f
        var negativeBalance = 0f

        resultDayStatList.forEach {
            // Credits are plusBalance plus plusBalanceRef. Example: plus 30, ref 20 and minus 15
            // give yValues [50, -15].
            val dayStatPositiveBalance = it.plusBalance.add(it.plusBalanceRef)
            positiveBalance = dayStatPositiveBalance.toFloat()
            negativeBalance = it.minusBalance.toFloat()
            // Raises maxValue when either side exceeds it; with 50 and 15 it becomes 50.
            if (maxValue < positiveBalance || maxValue < negativeBalance) {
                maxValue = if (positiveBalance > negativeBalance) positiveBalance else negativeBalance
            }
            // The day number is the x position, matching the fixed range up to 31 set in
            // onViewCreated.
            val x = it.day.toFloat()
            val yValues = floatArrayOf(positiveBalance, -negativeBalance)
            // Net value of the day, 50 + (-15) = 35 in the example, stored in a.
            var sum = 0f
            for (value in yValues) {
                sum += value
            }
            val entry = c_2()
            entry.a = sum
            entry.b = it
            entry.c = x
            entry.d = yValues
            // Zero values fall into the negative branch but add nothing; the example gives
            // negativeSum 15 and positiveSum 50.
            var negativeSum = 0f
            var positiveSum = 0f
            for (value in yValues) {
                if (value <= 0f) {
                    negativeSum += abs(value)
                } else {
                    positiveSum += value
                }
            }
            entry.f = negativeSum
            entry.g = positiveSum
            // stacked ranges: negative values start at the total negative sum, positive ones at zero
            if (yValues.isNotEmpty()) {
                // Example [50, -15]: 50 gets range (0, 50) and positiveRemain becomes 50; -15 gets
                // range (-15, -15 - (-15)) = (-15, 0).
                val ranges = arrayOfNulls<d>(yValues.size)
                entry.e = ranges
                var negativeRemain = -negativeSum
                var positiveRemain = 0f
                for (i in ranges.indices) {
                    val value = yValues[i]
                    if (value < 0f) {
                        val to = negativeRemain - value
                        ranges[i] = d(negativeRemain, to)
                        negativeRemain = to
                    } else {
                        val to = value + positiveRemain
                        ranges[i] = d(positiveRemain, to)
                        positiveRemain = to
                    }
                }
            }
            values.add(entry)
        }

        (binding!!.c as BarChart).let {
            // J and K get the same bounds, -maxValue and maxValue, with z recomputed after each
            // bound; for maxValue 50 both end at -50 to 50 with z = 100.
            val minValue = -maxValue
            it.J.v = true
            it.J.y = minValue
            it.J.z = abs(it.J.x - minValue)
            it.J.w = true
            it.J.x = maxValue
            it.J.z = abs(maxValue - it.J.y)
            it.K.v = true
            it.K.y = minValue
            it.K.z = abs(it.K.x - minValue)
            it.K.w = true
            it.K.x = maxValue
            it.K.z = abs(maxValue - it.K.y)
        }

        // Two fill pairs: white to yellow, and spend colour to white.
        val startColor1 = resources.getColor(R.color.colorBonusBalanceWhite)
        val startColor2 = resources.getColor(R.color.colorBonusBalanceYellow)
        val startColor3 = resources.getColor(R.color.colorSpendBonus)
        val startColor4 = resources.getColor(R.color.colorBonusBalanceWhite)
        val gradientFills = mutableListOf(s.a_2(startColor1, startColor2), s.a_2(startColor3, startColor4))

        // The data set's fields are filled in directly; its label is set twice, and "History" is
        // the value that stays.
        val bds = b()
        bds.a = null
        bds.b = null
        bds.c = null
        bds.d_3 = "DataSet"
        bds.e = n_2.LEFT
        bds.f = true
        bds.h = f.DEFAULT
        bds.i = Float.NaN
        bds.j = Float.NaN
        bds.k = true
        bds.l = true
        bds.m = u.d(0)
        bds.n = 17f
        bds.o_3 = true
        val colors: MutableList<Int> = ArrayList()
        bds.a = colors
        val valueColors: MutableList<Int> = ArrayList()
        bds.c = valueColors
        colors.add(Color.rgb(140, 234, 255))
        valueColors.add(Color.BLACK)
        bds.d_3 = "History"

        bds.apply {
            // Bounds start at minus and plus Float.MAX_VALUE, so the first real entry replaces
            // them; with no entries they keep these sentinel values.
            q = -3.4028235E38f
            r = 3.4028235E38f
            s = -3.4028235E38f
            t = 3.4028235E38f

            p = values
            if (p.isNotEmpty()) {
                q = -3.4028235E38f
                r = 3.4028235E38f
                s = -3.4028235E38f
                t = 3.4028235E38f
                // Entries that are null or have a NaN sum are skipped. Example with days 3 (50,
                // -15) and 10 (20, -40): q = 50, r = -40, t = 3, s = 10.
                for (e in p) {
                    if (e != null && !e.a.isNaN()) {
                        if (-e.f < r) r = -e.f
                        if (e.g > q) q = e.g
                        if (e.c < t) t = e.c
                        if (e.c > s) s = e.c
                    }
                }
            }
            u_3 = Color.rgb(255, 187, 115)
            v = 1
            Color.rgb(215, 215, 215)
            w = Color.BLACK
            x = 120
            y = arrayOf("Stack")
            u_3 = Color.rgb(0, 0, 0)
            for (i in p.indices) {
                // v starts at 1 and grows to the largest stack size; each entry here has two
                // values, so it ends at 2.
                if (p[i].d.size > v) v = p[i].d.size
            }
            for (i in p.indices) {
                val yValues = p[i].d
            }
            k = false
        }
        // The gradient pairs are assigned after the apply block, so nothing in that block sees
        // them.
        bds.b = gradientFills
        val sets = arrayOf<IBarDataSet>(bds)
        // Combined data for the chart: a and c take the maximum of b() and x() over all sets,
        // while b and d take the minimum of g() and a().
        val d = o.a_2()
        d.a = -3.4028235E38f
        d.b = 3.4028235E38f
        d.c = -3.4028235E38f
        d.d = 3.4028235E38f
        d.e = -3.4028235E38f
        d.f = 3.4028235E38f
        d.g = -3.4028235E38f
        d.h = 3.4028235E38f
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(sets[0])
        d.i = dataSets
        d.a = -3.4028235E38f
        d.b = 3.4028235E38f
        d.c = -3.4028235E38f
        d.d = 3.4028235E38f
        // With only one set here, every bound equals that set's own values; the per-side split
        // depends on what D() reports.
        for (iSet in dataSets) {
            if (d.a < iSet.b()) d.a = iSet.b()
            if (d.b > iSet.g()) d.b = iSet.g()
            if (d.c < iSet.x()) d.c = iSet.x()
            if (d.d > iSet.a()) d.d = iSet.a()
            if (iSet.D() == n_2.LEFT) {
                if (d.e < iSet.b()) d.e = iSet.b()
                if (d.f > iSet.g()) d.f = iSet.g()
            } else {
                if (d.g < iSet.b()) d.g = iSet.b()
                if (d.h > iSet.g()) d.h = iSet.g()
            }
        }
        // The per-side bounds from the loop above are reset and rebuilt below, starting from the
        // first set on each side.
        d.e = -3.4028235E38f
        d.f = 3.4028235E38f
        d.g = -3.4028235E38f
        d.h = 3.4028235E38f
        val setLeft = dataSets.firstOrNull { it.D() == n_2.LEFT }
        if (setLeft != null) {
            d.e = setLeft.b()
            d.f = setLeft.g()
            for (set in dataSets) {
                if (set.D() == n_2.LEFT) {
                    if (set.g() < d.f) d.f = set.g()
                    if (set.b() > d.e) d.e = set.b()
                }
            }
        }
        // If no set reports RIGHT, g and h keep their sentinel values.
        val right = dataSets.firstOrNull { it.D() == n_2.RIGHT }
        if (right != null) {
            d.g = right.b()
            d.h = right.g()
            for (set in dataSets) {
                if (set.D() == n_2.RIGHT) {
                    if (set.g() < d.h) d.h = set.g()
                    if (set.b() > d.g) d.g = set.b()
                }
            }
        }
        d.j = 0.85f

        (binding!!.c as BarChart).let {
            // The old data and state are cleared and the chart is redrawn before the new data is
            // assigned.
            it.a = null
            it.t_3 = false
            it.u_3 = null
            it.m_3.b_3 = null
            it.invalidate()
            it.a = d
            it.t_3 = false
            // With fewer than 2 from c(), the larger magnitude is used; otherwise the spread. For
            // example, 50 and -40 give 90.
            val range = if (d.c() < 2) max(abs(d.b), abs(d.a)) else abs(d.a - d.b)
            val roundedRange = u.h_2.e(range)
            // digits = ceil(-log10(v)) + 2, where v is the value from u.h_2.e(range). v = 100
            // gives 0 digits and v = 0.5 gives 3; an infinite value gives 0.
            val digits = if (!roundedRange.isInfinite()) ceil(-log10(roundedRange.toDouble())).toInt() + 2 else 0
            val yAxisFormatter = it.e_3
            yAxisFormatter.t(digits)

            // Sets whose p() is true, or that already use this formatter, receive it.
            for (set in it.a.i) {
                if (set.p() || set.i() === yAxisFormatter) {
                    set.n(yAxisFormatter)
                }
            }

            it.l()

            // animates both phases from 0 to 1
            val animator = it.s
            val easing = k.b.a
            val animatorX = ObjectAnimator.ofFloat(animator, "phaseX", 0f, 1f)
            animatorX.setInterpolator(easing)
            // Both phases run for 500 ms and start together; only the Y animator has an update
            // listener, so its updates drive the redraws.
            val duration = 500L
            animatorX.setDuration(duration)
            val animatorY = ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f)
            animatorY.setInterpolator(easing)
            animatorY.setDuration(duration)
            animatorY.addUpdateListener(animator.b_3 as m.c_2)
            animatorX.start()
            animatorY.start()

            // A new marker is attached on every call, and only while the chart has a context.
            it.context?.let { context ->
                val mv = ChartMarkerView(context)
                it.marker = mv
                it.invalidate()
            }
        }
    }

    // Each arrow shows its disabled drawable at the matching end of the range, and its enabled
    // drawable otherwise.
    override fun updateNavigationButtons(isFirstMonth: Boolean, isLastMonth: Boolean) {
        if (isFirstMonth) {
            (binding!!.h as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_back_disabled))
        } else {
            (binding!!.h as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_back_enabled))
        }

        if (isLastMonth) {
            (binding!!.g as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_forward_disabled))
        } else {
            (binding!!.g as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_forward_enable))
        }
    }

    override fun showLoyaltyDays(transactionArrayList: ArrayList<Transaction>) {
        // The cast relies on the adapter installed in onViewCreated. Items are appended without
        // clearing, so earlier items stay in the list.
        val adapter = (binding!!.j as RecyclerView).adapter as BonusHistoryTransactionAdapter
        adapter.items.addAll(transactionArrayList)
        adapter.notifyDataSetChanged()
    }

    // Checks each required child in a fixed order; missingId always holds the id being checked, so
    // the exception names the first view that is absent. The title and top views are only checked,
    // not kept, and the toolbar is not checked here.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bonuses_typevip_tab_history, container, false)
        var missingId = R.id.galveTraBarChart
        val chart = ViewBindings.findChildViewById<BarChart>(view, R.id.galveTraBarChart)
        if (chart != null) {
            missingId = R.id.galveTraButtonNextMonth
            val nextMonthButton = ViewBindings.findChildViewById<View>(view, R.id.galveTraButtonNextMonth)
            if (nextMonthButton != null) {
                missingId = R.id.galveTraButtonPreviousMonth
                val previousMonthButton = ViewBindings.findChildViewById<View>(view, R.id.galveTraButtonPreviousMonth)
                if (previousMonthButton != null) {
                    missingId = R.id.galveTraInfoImageView
                    val infoImage = ViewBindings.findChildViewById<ImageView>(view, R.id.galveTraInfoImageView)
                    if (infoImage != null) {
                        missingId = R.id.galveTraLastOperationTitleTextView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.galveTraLastOperationTitleTextView) != null) {
                            missingId = R.id.galveTraNextMonth
                            val nextMonthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.galveTraNextMonth)
                            if (nextMonthImage != null) {
                                missingId = R.id.galveTraPreviousMonth
                                val previousMonthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.galveTraPreviousMonth)
                                if (previousMonthImage != null) {
                                    missingId = R.id.galveTraTextViewMonth
                                    val monthText = ViewBindings.findChildViewById<TextView>(view, R.id.galveTraTextViewMonth)
                                    if (monthText != null) {
                                        missingId = R.id.galveTraTopView
                                        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.galveTraTopView) != null) {
                                            missingId = R.id.galveTraTransactionRecyclerView
                                            val transactionRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.galveTraTransactionRecyclerView)
                                            if (transactionRecyclerView != null) {
                                                // Throws ClassCastException if the root of the
                                                // layout is not a ConstraintLayout.
                                                val layout = view as ConstraintLayout
                                                binding = g_2(layout, chart, nextMonthButton, previousMonthButton,
                                                    infoImage, nextMonthImage, previousMonthImage, monthText, transactionRecyclerView, 1)
                                                return layout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name so the message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Needs the binding built in onCreateView; every block below dereferences it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) { presenter.onBackPressed() }
        toolbar.findViewById<TextView>(R.id.toolbarTitleTextView).apply {
            show()
            setText(R.string.title_history_operations)
        }

        (binding!!.f_3 as ImageView).bringToFront()
        (binding!!.f_3 as ImageView).setOnClick {
            presenter.onInfoClick()
        }
        // bar chart
        (binding!!.c as BarChart).run {
            // 120 dp and 8 dp are converted to pixels and cut to whole pixels. They go to m.a_2,
            // which is posted to run later from the view's message queue.
            val largeOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics).toInt().toFloat()
            val smallOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt().toFloat()
            S = true
            post(m.a_2(this, largeOffset, smallOffset))

            J.a = false
            K.a = false

            // h gets a fixed range of 0 to 31, matching the day numbers used as x in showDayStats;
            // z ends at 31.
            h.v = true
            h.y = 0f
            h.z = abs(h.x - 0f)
            h.w = true
            h.x = 31f
            h.z = abs(31f - h.y)
            h.z = 31f
            h.a = false

            k.a = false
            j.a = false
            C = false
            D = false
            n_3 = ""
            b_3 = true
            A = false

            // This fragment, which implements OnChartValueSelectedListener, is assigned to l.
            l = this@GalveTraFragment
        }

        // recycler view
        (binding!!.j as RecyclerView).run {
            // The adapter created here is the one showLoyaltyDays casts and appends to.
            layoutManager = LinearLayoutManager(context)
            adapter = BonusHistoryTransactionAdapter()
            addOnScrollListener(BonusHistoryTransactionScrollListener(this@GalveTraFragment))
        }

        (binding!!.d as View).setOnClick {
            // Each click builds a new GalveTraClickListener and calls it with the clicked view.
            GalveTraClickListener(this, GalveTraClickListener.SHOW_NEXT_MONTH)(it)
        }

        (binding!!.e as View).setOnClick {
            GalveTraClickListener(this, GalveTraClickListener.SHOW_PREVIOUS_MONTH)(it)
        }
    }

    // The marker shows the selected day; the fragment itself has nothing to do on a selection.
    override fun onValueSelected(e: Entry?, h: Highlight?) {}

    override fun onNothingSelected() {}

    // The fragment can outlive its view, so the binding is dropped to stop holding views after
    // they are destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
