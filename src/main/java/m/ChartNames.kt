package m

import android.animation.ValueAnimator
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// The shortened names under which the bonus history screen (GalveTraFragment) uses the bar
// chart of the MPAndroidChart stand-in (stubs/com/github/mikephil/charting/charts).

/** The chart's animation listener, which redraws the chart on each frame. */
typealias c_2 = ValueAnimator.AnimatorUpdateListener

/**
 * Posted by the screen once it has fixed the content area: the chart's content keeps `small`
 * pixels from the left, right and bottom edges and `large` pixels from the top, where the
 * selected day's marker is drawn.
 */
class a_2(private val chart: BarChart, private val large: Float, private val small: Float) : Runnable {
    /**
     * setViewPortOffsets takes left, top, right and bottom, so large goes only to the top. For
     * example, large 60 and small 10 leave 60 px above the bars and 10 px on the other sides.
     */
    override fun run() = chart.setViewPortOffsets(small, large, small, small)
}

/** The data. */
var BarChart.a: BarData?
    get() = data
    set(value) { data = value }

/** Whether the content area is up to date. */
var BarChart.t_3: Boolean
    get() = mOffsetsCalculated
    set(value) { mOffsetsCalculated = value }

/** The selected values. */
var BarChart.u_3: Array<Highlight>?
    get() = highlighted
    set(value) { highlightValues(value) }

/**
 * This is the chart's touch listener, whose last selected value ChartTouchListener.b_3 reads and
 * sets.
 */
val BarChart.m_3: ChartTouchListener get() = onTouchListener

/** The formatter of values that have none of their own. */
val BarChart.e_3: DefaultValueFormatter get() = defaultValueFormatter

/** Takes in the data's changes and redraws. */
fun BarChart.l() = notifyDataSetChanged()

/** The selection listener. */
var BarChart.l: OnChartValueSelectedListener?
    get() = onChartValueSelectedListener
    set(value) { setOnChartValueSelectedListener(value) }

/**
 * This is the animator whose update listener, ChartAnimator.b_3, redraws the chart on each frame.
 */
val BarChart.s: ChartAnimator get() = animator

/**
 * This is the left-hand value axis, and K is the right-hand one.
 */
val BarChart.J: YAxis get() = axisLeft

val BarChart.K: YAxis get() = axisRight

/**
 * The horizontal axis is typed as AxisBase, so only the settings shared by all axes are reachable
 * through it.
 */
val BarChart.h: AxisBase get() = xAxis

/**
 * This is the chart's legend, and its shape type is Legend.LegendForm, named f.
 */
val BarChart.k: Legend get() = legend

/**
 * The description is seen only as a ComponentBase, so only the shared component settings are
 * reachable through it.
 */
val BarChart.j: ComponentBase get() = description

/** Whether the content area keeps the offsets set by setViewPortOffsets. */
var BarChart.S: Boolean
    get() = mCustomViewPortEnabled
    set(value) { mCustomViewPortEnabled = value }

/**
 * This sets whether pinching zooms horizontally; D is the vertical counterpart, and A covers
 * double-tap zoom.
 */
var BarChart.C: Boolean
    get() = isScaleXEnabled
    set(value) { isScaleXEnabled = value }

var BarChart.D: Boolean
    get() = isScaleYEnabled
    set(value) { isScaleYEnabled = value }

var BarChart.A: Boolean
    get() = isDoubleTapToZoomEnabled
    set(value) { isDoubleTapToZoomEnabled = value }

/** The text shown while there is no data. */
var BarChart.n_3: String
    get() = noDataText
    set(value) { setNoDataText(value) }

/** Whether a tap selects the value under it. */
var BarChart.b_3: Boolean
    get() = isHighlightPerTapEnabled
    set(value) { isHighlightPerTapEnabled = value }

/** The animator's listener, which redraws the chart. */
val ChartAnimator.b_3: ValueAnimator.AnimatorUpdateListener get() = mListener

/** The value the last tap selected. */
var ChartTouchListener.b_3: Highlight?
    get() = lastHighlighted
    set(value) { lastHighlighted = value }

/** Sets the number of decimals the formatter shows. */
fun DefaultValueFormatter.t(digits: Int) = setup(digits)
