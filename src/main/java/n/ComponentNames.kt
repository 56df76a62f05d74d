package n

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis

// The shortened names under which the bonus history screen (GalveTraFragment) uses the chart
// parts of the MPAndroidChart stand-in (stubs/com/github/mikephil/charting/components).

typealias f = Legend.LegendForm

/**
 * YAxis.AxisDependency selects which of the two y-axes, LEFT or RIGHT, a data set's values are
 * scaled against.
 */
typealias n_2 = YAxis.AxisDependency

/** Whether the part is drawn. */
var ComponentBase.a: Boolean
    get() = isEnabled
    set(value) { isEnabled = value }

/** Whether the axis minimum is fixed. */
var AxisBase.v: Boolean
    get() = isAxisMinCustom
    set(value) { isAxisMinCustom = value }

/** Whether the axis maximum is fixed. */
var AxisBase.w: Boolean
    get() = isAxisMaxCustom
    set(value) { isAxisMaxCustom = value }

/** The axis maximum. */
var AxisBase.x: Float
    get() = mAxisMaximum
    set(value) { mAxisMaximum = value }

/** The axis minimum. */
var AxisBase.y: Float
    get() = mAxisMinimum
    set(value) { mAxisMinimum = value }

/** The span from the axis minimum to its maximum. */
var AxisBase.z: Float
    get() = mAxisRange
    set(value) { mAxisRange = value }
