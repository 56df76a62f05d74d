package o

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.utils.MPPointF

// The shortened names under which the bonus history screen (GalveTraFragment) fills the data
// of the MPAndroidChart stand-in (stubs/com/github/mikephil/charting/data): a bar per day,
// stacked from what the day earned and spent, in one data set.

typealias a_2 = BarData

/**
 * One data set holds the bars of every day.
 */
typealias b = BarDataSet

/**
 * One entry per day: x is the day's position and yVals holds its stacked parts.
 */
typealias c_2 = BarEntry

// A bar (BarEntry)

/** The sum of the bar's values. */
var BarEntry.a: Float
    get() = y
    set(value) { y = value }

/** The app's object for the bar (the day's ResultDayStat). */
var BarEntry.b: Any?
    get() = data
    set(value) { data = value }

/** The bar's position on the x axis. */
var BarEntry.c: Float
    get() = x
    set(value) { x = value }

/** The stacked values. */
var BarEntry.d: FloatArray
    get() = yVals
    set(value) { yVals = value }

/** The span each stacked value covers. */
var BarEntry.e: Array<Range?>?
    get() = ranges
    set(value) { ranges = value }

/** The sum of the negative values, as a positive number. */
var BarEntry.f: Float
    get() = negativeSum
    set(value) { negativeSum = value }

/** The sum of the positive values. */
var BarEntry.g: Float
    get() = positiveSum
    set(value) { positiveSum = value }

// A set of bars (BarDataSet)

var BarDataSet.a: MutableList<Int>?
    get() = colors
    set(value) { colors = value }

/**
 * The gradient fills of the bars. The screen names the GradientColor type s.a_2.
 */
var BarDataSet.b: MutableList<GradientColor>?
    get() = gradientColors
    set(value) { gradientColors = value }

var BarDataSet.c: MutableList<Int>?
    get() = valueTextColors
    set(value) { setValueTextColors(value) }

var BarDataSet.d_3: String
    get() = label
    set(value) { label = value }

/**
 * Which Y axis scales this set. This decides whether BarData's e/f or g/h bounds include its
 * values.
 */
var BarDataSet.e: YAxis.AxisDependency
    get() = axisDependency
    set(value) { axisDependency = value }

/**
 * When false, tapping a bar highlights nothing.
 */
var BarDataSet.f: Boolean
    get() = isHighlightEnabled
    set(value) { isHighlightEnabled = value }

var BarDataSet.h: Legend.LegendForm
    get() = form
    set(value) { form = value }

var BarDataSet.i: Float
    get() = formSize
    set(value) { formSize = value }

var BarDataSet.j: Float
    get() = formLineWidth
    set(value) { formLineWidth = value }

/**
 * Written through setDrawValues because the getter is isDrawValuesEnabled. The two names do not
 * form one Kotlin property that could be assigned.
 */
var BarDataSet.k: Boolean
    get() = isDrawValuesEnabled
    set(value) { setDrawValues(value) }

/**
 * Written through setDrawIcons for the same reason: its getter is isDrawIconsEnabled.
 */
var BarDataSet.l: Boolean
    get() = isDrawIconsEnabled
    set(value) { setDrawIcons(value) }

var BarDataSet.m: MPPointF
    get() = iconsOffset
    set(value) { iconsOffset = value }

var BarDataSet.n: Float
    get() = valueTextSize
    set(value) { valueTextSize = value }

var BarDataSet.o_3: Boolean
    get() = isVisible
    set(value) { isVisible = value }

/** The bars. */
var BarDataSet.p: MutableList<BarEntry>
    get() = values
    set(value) { values = value }

var BarDataSet.q: Float
    get() = yMax
    set(value) { yMax = value }

var BarDataSet.r: Float
    get() = yMin
    set(value) { yMin = value }

var BarDataSet.s: Float
    get() = xMax
    set(value) { xMax = value }

var BarDataSet.t: Float
    get() = xMin
    set(value) { xMin = value }

var BarDataSet.u_3: Int
    get() = highLightColor
    set(value) { highLightColor = value }

/**
 * The number of values stacked in each bar.
 */
var BarDataSet.v: Int
    get() = stackSize
    set(value) { stackSize = value }

var BarDataSet.w: Int
    get() = barBorderColor
    set(value) { barBorderColor = value }

/**
 * The alpha of the highlight: 0 is clear and 255 is opaque.
 */
var BarDataSet.x: Int
    get() = highLightAlpha
    set(value) { highLightAlpha = value }

/**
 * One label per stacked value, matched by index to each entry's d.
 */
var BarDataSet.y: Array<String>
    get() = stackLabels
    set(value) { stackLabels = value }

// What a chart reads from a set (IBarDataSet)

fun IBarDataSet.a(): Float = xMin

fun IBarDataSet.b(): Float = yMax

fun IBarDataSet.g(): Float = yMin

fun IBarDataSet.x(): Float = xMax

/**
 * The axis the set is drawn against; it agrees with the set's e property.
 */
fun IBarDataSet.D(): YAxis.AxisDependency = axisDependency

/** Whether the set has no formatter of its own. */
fun IBarDataSet.p(): Boolean = needsFormatter()

/**
 * Null when the set has no formatter of its own; p() reports the same case.
 */
fun IBarDataSet.i(): ValueFormatter? = valueFormatter

fun IBarDataSet.n(formatter: ValueFormatter) {
    valueFormatter = formatter
}

// The data of a bar chart (BarData)

var BarData.a: Float
    get() = yMax
    set(value) { yMax = value }

var BarData.b: Float
    get() = yMin
    set(value) { yMin = value }

var BarData.c: Float
    get() = xMax
    set(value) { xMax = value }

var BarData.d: Float
    get() = xMin
    set(value) { xMin = value }

/**
 * Bounds of the sets on the left axis only; g and h hold the bounds of the sets on the right axis.
 */
var BarData.e: Float
    get() = leftAxisMax
    set(value) { leftAxisMax = value }

var BarData.f: Float
    get() = leftAxisMin
    set(value) { leftAxisMin = value }

var BarData.g: Float
    get() = rightAxisMax
    set(value) { rightAxisMax = value }

var BarData.h: Float
    get() = rightAxisMin
    set(value) { rightAxisMin = value }

/** The data sets (also read through the chart's nullable data). */
var BarData?.i: MutableList<IBarDataSet>
    get() = this!!.dataSets
    set(value) { this!!.dataSets = value }

/**
 * The width of a bar in x-axis units. With bars one unit apart, a width of 0.5 leaves a gap as
 * wide as a bar.
 */
var BarData.j: Float
    get() = barWidth
    set(value) { barWidth = value }

/** The number of bars of all sets. */
fun BarData.c(): Int = entryCount
