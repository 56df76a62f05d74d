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

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentBonusesTypevipTabHistoryBinding
import com.gartebex.models.ui.Transaction
import com.gartebex.models.ui.ResultDayStat
import com.gartebex.ui.customView.ChartMarkerView

import javax.inject.Inject

import app.base.BaseFragment
import app.constants2.Month
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.galvetra.GalveTraClickListener
import app.galvetra.GalveTraScrollListener
import app.galvetra.TransactionAdapter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max

class GalveTraFragment : BaseFragment(), GalveTraView, OnChartValueSelectedListener {
    private var binding: FragmentBonusesTypevipTabHistoryBinding? = null

    private val layoutRes = R.layout.fragment_bonuses_typevip_tab_history

    companion object {
        /**
         * This is shared by every instance of the fragment and outlives any single view.
         */
        var isDataLoaded = false
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: GalveTraPresenter

    @ProvidePresenter
    fun providePresenter(): GalveTraPresenter {
        return presenter
    }

    override fun getLayoutId(): Int = layoutRes

    override fun showDayStats(resultDayStatList: ArrayList<ResultDayStat>) {
        // An empty list leaves both the chart and the month title as they were, because there is
        // no first entry to read the year and month from.
        if (resultDayStatList.isEmpty()) return
        val year = resultDayStatList.first().year
        val date = resultDayStatList.first().date
        // keeps the "MM" part of a "yyyy-MM..." date
        val monthString = date.removeRange(7, date.length).removeRange(0, 5)
        var month = Month.UNDEFINE

        // Any value other than "01".."12" keeps Month.UNDEFINE, so the title still shows using
        // that entry's string resource.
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
        binding!!.galveTraTextViewMonth.text = resources.getString(month.monthStringResource) + " " + year

        val values: ArrayList<BarEntry> = arrayListOf()

        // maxValue never drops below zero, so for a month with no activity the axis spans exactly
        // 0 to 0.
        var maxValue = 0f
        var positiveBalance = 0f
        var negativeBalance = 0f

        resultDayStatList.forEach {
            val dayStatPositiveBalance = it.plusBalance.add(it.plusBalanceRef)
            // These hold only the current day's values; maxValue is the one figure carried across
            // days.
            positiveBalance = dayStatPositiveBalance.toFloat()
            negativeBalance = it.minusBalance.toFloat()
            if (maxValue < positiveBalance || maxValue < negativeBalance) {
                // Keeps the larger of the day's earned and spent amounts; for example earned 30
                // and spent 50 raise maxValue to 50 if it was lower.
                maxValue = if (positiveBalance > negativeBalance) positiveBalance else negativeBalance
            }
            val x = it.day.toFloat()
            // Spending is stored as a negative value, so it stacks below the axis and earning
            // stacks above it.
            val yValues = floatArrayOf(positiveBalance, -negativeBalance)
            var sum = 0f
            for (value in yValues) {
                sum += value
            }
            val entry = BarEntry()
            entry.y = sum
            entry.data = it
            entry.x = x
            entry.yVals = yValues
            var negativeSum = 0f
            var positiveSum = 0f
            for (value in yValues) {
                if (value <= 0f) {
                    negativeSum += abs(value)
                } else {
                    positiveSum += value
                }
            }
            entry.negativeSum = negativeSum
            entry.positiveSum = positiveSum
            // stacked ranges: negative values start at the total negative sum, positive ones at zero
            if (yValues.isNotEmpty()) {
                val ranges = arrayOfNulls<Range>(yValues.size)
                entry.ranges = ranges
                // For yValues {30, -50}: positive goes to the range 0..30 and negative to -50..0,
                // so each stack segment keeps its own bounds.
                var negativeRemain = -negativeSum
                var positiveRemain = 0f
                for (i in ranges.indices) {
                    val value = yValues[i]
                    if (value < 0f) {
                        val to = negativeRemain - value
                        ranges[i] = Range(negativeRemain, to)
                        negativeRemain = to
                    } else {
                        val to = value + positiveRemain
                        ranges[i] = Range(positiveRemain, to)
                        positiveRemain = to
                    }
                }
            }
            values.add(entry)
        }

        binding!!.galveTraBarChart.let {
            // Both axes are fixed to the same ±maxValue, so zero sits in the middle and up and
            // down bars use one scale.
            val minValue = -maxValue
            it.axisLeft.axisMinimum = minValue
            it.axisLeft.axisMaximum = maxValue
            it.axisRight.axisMinimum = minValue
            it.axisRight.axisMaximum = maxValue
        }

        val startColor1 = resources.getColor(R.color.colorBonusBalanceWhite)
        val startColor2 = resources.getColor(R.color.colorBonusBalanceYellow)
        val startColor3 = resources.getColor(R.color.colorSpendBonus)
        val startColor4 = resources.getColor(R.color.colorBonusBalanceWhite)
        // Index 0 colours the earned part of the stack and index 1 the spent part, matching the
        // order of yValues.
        val gradientFills = mutableListOf(GradientColor(startColor1, startColor2), GradientColor(startColor3, startColor4))

        val bds = BarDataSet()
        bds.colors = null
        bds.gradientColors = null
        bds.setValueTextColors(null)
        bds.label = "DataSet"
        bds.axisDependency = YAxis.AxisDependency.LEFT
        bds.isHighlightEnabled = true
        bds.form = Legend.LegendForm.DEFAULT
        bds.formSize = Float.NaN
        bds.formLineWidth = Float.NaN
        bds.setDrawValues(true)
        bds.setDrawIcons(true)
        bds.iconsOffset = MPPointF(0f, 0f)
        bds.valueTextSize = 17f
        bds.isVisible = true
        val colors: MutableList<Int> = ArrayList()
        bds.colors = colors
        val valueColors: MutableList<Int> = ArrayList()
        bds.setValueTextColors(valueColors)
        colors.add(Color.rgb(140, 234, 255))
        valueColors.add(Color.BLACK)
        bds.label = "History"

        bds.apply {
            // These start at the float extremes so that the first real entry replaces them during
            // the scan.
            yMax = -3.4028235E38f
            yMin = 3.4028235E38f
            xMax = -3.4028235E38f
            xMin = 3.4028235E38f

            this.values = values
            if (this.values.isNotEmpty()) {
                yMax = -3.4028235E38f
                yMin = 3.4028235E38f
                xMax = -3.4028235E38f
                xMin = 3.4028235E38f
                for (e in this.values) {
                    // Entries whose total is NaN are left out of the bounds, so they cannot
                    // stretch the axes.
                    if (e != null && !e.y.isNaN()) {
                        // The lower bound comes from the negated spent sum, so a stacked bar's
                        // full depth stays in range.
                        if (-e.negativeSum < yMin) yMin = -e.negativeSum
                        if (e.positiveSum > yMax) yMax = e.positiveSum
                        if (e.x < xMin) xMin = e.x
                        if (e.x > xMax) xMax = e.x
                    }
                }
            }
            highLightColor = Color.rgb(255, 187, 115)
            stackSize = 1
            Color.rgb(215, 215, 215)
            barBorderColor = Color.BLACK
            highLightAlpha = 120
            stackLabels = arrayOf("Stack")
            highLightColor = Color.rgb(0, 0, 0)
            // The stack size becomes the longest yValues array, which is two here.
            for (i in this.values.indices) {
                if (this.values[i].yVals.size > stackSize) stackSize = this.values[i].yVals.size
            }
            for (i in this.values.indices) {
                val yValues = this.values[i].yVals
            }
            setDrawValues(false)
        }
        bds.gradientColors = gradientFills
        val sets = arrayOf<IBarDataSet>(bds)
        val d = BarData()
        d.yMax = -3.4028235E38f
        d.yMin = 3.4028235E38f
        d.xMax = -3.4028235E38f
        d.xMin = 3.4028235E38f
        d.leftAxisMax = -3.4028235E38f
        d.leftAxisMin = 3.4028235E38f
        d.rightAxisMax = -3.4028235E38f
        d.rightAxisMin = 3.4028235E38f
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(sets[0])
        d.dataSets = dataSets
        d.yMax = -3.4028235E38f
        d.yMin = 3.4028235E38f
        d.xMax = -3.4028235E38f
        d.xMin = 3.4028235E38f
        for (iSet in dataSets) {
            if (d.yMax < iSet.yMax) d.yMax = iSet.yMax
            if (d.yMin > iSet.yMin) d.yMin = iSet.yMin
            if (d.xMax < iSet.xMax) d.xMax = iSet.xMax
            if (d.xMin > iSet.xMin) d.xMin = iSet.xMin
            if (iSet.axisDependency == YAxis.AxisDependency.LEFT) {
                if (d.leftAxisMax < iSet.yMax) d.leftAxisMax = iSet.yMax
                if (d.leftAxisMin > iSet.yMin) d.leftAxisMin = iSet.yMin
            } else {
                if (d.rightAxisMax < iSet.yMax) d.rightAxisMax = iSet.yMax
                if (d.rightAxisMin > iSet.yMin) d.rightAxisMin = iSet.yMin
            }
        }
        // The per-axis bounds are reset and then rebuilt from only the sets on each axis; a side
        // with no sets keeps the float extremes.
        d.leftAxisMax = -3.4028235E38f
        d.leftAxisMin = 3.4028235E38f
        d.rightAxisMax = -3.4028235E38f
        d.rightAxisMin = 3.4028235E38f
        val setLeft = dataSets.firstOrNull { it.axisDependency == YAxis.AxisDependency.LEFT }
        if (setLeft != null) {
            d.leftAxisMax = setLeft.yMax
            d.leftAxisMin = setLeft.yMin
            for (set in dataSets) {
                if (set.axisDependency == YAxis.AxisDependency.LEFT) {
                    if (set.yMin < d.leftAxisMin) d.leftAxisMin = set.yMin
                    if (set.yMax > d.leftAxisMax) d.leftAxisMax = set.yMax
                }
            }
        }
        val right = dataSets.firstOrNull { it.axisDependency == YAxis.AxisDependency.RIGHT }
        if (right != null) {
            d.rightAxisMax = right.yMax
            d.rightAxisMin = right.yMin
            for (set in dataSets) {
                if (set.axisDependency == YAxis.AxisDependency.RIGHT) {
                    if (set.yMin < d.rightAxisMin) d.rightAxisMin = set.yMin
                    if (set.yMax > d.rightAxisMax) d.rightAxisMax = set.yMax
                }
            }
        }
        // Bar width as a fraction of the one-unit gap between days.
        d.barWidth = 0.85f

        binding!!.galveTraBarChart.let {
            it.clear()
            it.data = d
            // With fewer than two entries the range falls back to the larger absolute bound, so
            // the digit count still comes from a non-zero span when a value is non-zero.
            val range = if (d.entryCount < 2) max(abs(d.yMin), abs(d.yMax)) else abs(d.yMax - d.yMin)
            val roundedRange = Utils.roundToNextSignificant(range.toDouble())
            // For a rounded range of 0.01, -log10 gives 2, so 4 digits are used; an infinite
            // range, as from an empty span, uses 0.
            val digits = if (!roundedRange.isInfinite()) ceil(-log10(roundedRange.toDouble())).toInt() + 2 else 0
            val yAxisFormatter = it.defaultValueFormatter
            yAxisFormatter.setup(digits)

            for (set in it.data.dataSets) {
                // Only sets with no formatter of their own, or that share the axis one, receive
                // the new precision.
                if (set.needsFormatter() || set.valueFormatter === yAxisFormatter) {
                    set.valueFormatter = yAxisFormatter
                }
            }

            it.notifyDataSetChanged()

            // animates both phases from 0 to 1
            val animator = it.animator
            val easing = Easing.Linear
            val animatorX = ObjectAnimator.ofFloat(animator, "phaseX", 0f, 1f)
            animatorX.setInterpolator(easing)
            val duration = 500L
            animatorX.setDuration(duration)
            val animatorY = ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f)
            animatorY.setInterpolator(easing)
            animatorY.setDuration(duration)
            // Only the Y animator redraws on each frame; both run for the same time, so X
            // progresses alongside it.
            animatorY.addUpdateListener(animator.mListener)
            animatorX.start()
            animatorY.start()

            // The marker is attached only while the chart still has a context.
            it.context?.let { context ->
                val mv = ChartMarkerView(context)
                it.marker = mv
                it.invalidate()
            }
        }
    }

    override fun updateNavigationButtons(isFirstMonth: Boolean, isLastMonth: Boolean) {
        if (isFirstMonth) {
            binding!!.galveTraPreviousMonth.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_back_disabled))
        } else {
            binding!!.galveTraPreviousMonth.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_back_enabled))
        }

        if (isLastMonth) {
            binding!!.galveTraNextMonth.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_forward_disabled))
        } else {
            binding!!.galveTraNextMonth.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bonus_history_forward_enable))
        }
    }

    override fun showLoyaltyDays(transactionArrayList: ArrayList<Transaction>) {
        // Items are appended, not replaced, so repeated calls keep adding rows; the adapter must
        // already be set in onViewCreated.
        val adapter = binding!!.galveTraTransactionRecyclerView.adapter as TransactionAdapter
        adapter.items.addAll(transactionArrayList)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bonuses_typevip_tab_history, container, false)
        // missingId follows the view being checked at each step, so the exception names the first
        // required view that is absent.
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
                                                val layout = view as ConstraintLayout
                                                binding = FragmentBonusesTypevipTabHistoryBinding(layout, chart, nextMonthButton, previousMonthButton,
                                                    infoImage, nextMonthImage, previousMonthImage, monthText, transactionRecyclerView)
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
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the required child views is not in the inflated layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) { presenter.router.exit() }
        toolbar.findViewById<TextView>(R.id.toolbarTitleTextView).apply {
            show()
            setText(R.string.title_history_operations)
        }

        binding!!.galveTraInfoImageView.bringToFront()
        binding!!.galveTraInfoImageView.setOnClick(GalveTraClickListener(this, GalveTraClickListener.OPEN_BONUS_INFO))
        // bar chart
        binding!!.galveTraBarChart.run {
            // Both are converted from dp and truncated to whole pixels before the posted call uses
            // them, after layout.
            val largeOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics).toInt().toFloat()
            val smallOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt().toFloat()
            setViewPortOffsets(smallOffset, largeOffset, smallOffset, smallOffset)

            axisLeft.isEnabled = false
            axisRight.isEnabled = false

            xAxis.axisMinimum = 0f
            // The X axis covers days 0..31, so every day of a month has a fixed position no matter
            // how many entries arrive.
            xAxis.axisMaximum = 31f
            xAxis.isEnabled = false

            legend.isEnabled = false
            description.isEnabled = false
            isScaleXEnabled = false
            isScaleYEnabled = false
            setNoDataText("")
            isHighlightPerTapEnabled = true
            isDoubleTapToZoomEnabled = false

            // Bar selection callbacks come to this fragment.
            setOnChartValueSelectedListener(this@GalveTraFragment)
        }

        // recycler view
        binding!!.galveTraTransactionRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = TransactionAdapter()
            // The listener holds the fragment, so it can ask for more rows while the list scrolls.
            addOnScrollListener(GalveTraScrollListener(this@GalveTraFragment))
        }

        binding!!.galveTraButtonNextMonth.setOnClick(GalveTraClickListener(this, GalveTraClickListener.SHOW_NEXT_MONTH))

        binding!!.galveTraButtonPreviousMonth.setOnClick(GalveTraClickListener(this, GalveTraClickListener.SHOW_PREVIOUS_MONTH))
    }

    // The marker shows the selected day; the fragment itself has nothing to do on selection.
    override fun onValueSelected(e: Entry?, h: Highlight?) {}

    override fun onNothingSelected() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept alive; any later binding!! use before a new
        // onCreateView throws.
        binding = null
    }
}
