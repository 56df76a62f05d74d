/*
 * Draws a chart popup for a highlighted day. It inflates the popup layout into itself, then
 * measures and lays itself out, because it is drawn straight onto the chart's canvas. On each
 * highlight it fills a date line and four signed amounts from the entry's day statistics. Each
 * amount's row is shown only when that amount is above zero. The popup is centred horizontally on
 * the touched point and raised by popupHeight, so it sits above that point.
 */
package com.gartebex.ui.customView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.constants2.Month
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.show
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ResultDayStat
import java.math.BigDecimal
import java.util.Locale

@SuppressLint("ViewConstructor")
class  ChartMarkerView(
    context: Context
) : RelativeLayout(context), IMarker {

    /**
     * Looked up once in init, unlike the lazy views below, and kept nullable.
     */
    private val dateTextView: TextView?

    private val plusBalanceTextView by lazy { findViewById<TextView>(R.id.chartPopupTransactionPlusTextView) }
    private val plusBalanceRefTextView by lazy { findViewById<TextView>(R.id.chartPopupTransactionPlusRefTextView) }
    private val minusBalanceTextView by lazy { findViewById<TextView>(R.id.chartPopupTransactionMinusTextView) }

    private val plusFriendsTextView by lazy { findViewById<TextView>(R.id.chartPopupFriendsTextView) }


    private val plusBalanceContainer by lazy { findViewById<View>(R.id.chartTransactionPlusContainer) }
    private val plusBalanceRefContainer by lazy { findViewById<View>(R.id.chartTransactionPlusRefContainer) }
    private val minusBalanceContainer by lazy { findViewById<View>(R.id.chartTransactionMinusContainer) }

    private val plusFriendsContainer by lazy { findViewById<View>(R.id.chartFriendsContainer) }

    private var popupHeight: Int = DEFAULT_VALUE


    init {
        // With a root given, inflate attaches the layout to this view and returns this view. The
        // layout params, measure and layout below therefore apply to the marker itself, and
        // UNSPECIFIED lets it take its natural size.
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_popup, this)
        dateTextView = view.findViewById(R.id.chartPopupDateTextView)
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        popupHeight = view.measuredHeight
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        // The cast to a nullable type leaves balance null when the entry carries no data, and the
        // texts then keep their previous values. Data of any other type makes the cast throw.
        val balance = entry.data as ResultDayStat?
        balance?.let {
            val month = resources.getString(Month.parseMonth(it.date).monthStringResourceWithEnding)
            // For day 5 and a month string such as "March", this gives "5 march", lowercased in
            // the default locale.
            val monthAndDay = buildString {
                append(it.day)
                append(" ")
                append(month.lowercase(Locale.getDefault()))
            }
            dateTextView?.text = monthAndDay
            plusBalanceTextView?.text = "+${it.plusBalance}"
            plusBalanceRefTextView?.text = "+${it.plusBalanceRef}"
            minusBalanceTextView?.text = "-${it.minusBalance}"
            plusFriendsTextView?.text = "+${it.plusFriends}"

            // compareTo ignores BigDecimal scale, so 0.00 counts as zero and its row is hidden;
            // equals would treat 0.00 and 0 as different.
            if (it.plusBalance.compareTo(BigDecimal.ZERO) <= 0) {
                plusBalanceContainer?.setInvisibleOrGone(true)
            } else {
                plusBalanceContainer?.show()
            }

            if (it.plusBalanceRef.compareTo(BigDecimal.ZERO) <= 0) {
                plusBalanceRefContainer?.setInvisibleOrGone(true)
            } else {
                plusBalanceRefContainer?.show()
            }

            if (it.minusBalance.compareTo(BigDecimal.ZERO) <= 0) {
                minusBalanceContainer?.setInvisibleOrGone(true)
            } else {
                minusBalanceContainer?.show()
            }

            if (it.plusFriends <= 0) {
                plusFriendsContainer?.setInvisibleOrGone(true)
            } else {
                plusFriendsContainer?.show()
            }
        }

        popupHeight = measuredHeight
        // Re-measures and lays out after the texts and visibilities change, since no parent does
        // this for the marker.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Example: a popup 200 px wide with popupHeight 80 gets offset (-100, -80), so drawing at
     * (300, 400) puts its top-left corner at (200, 320).
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -popupHeight.toFloat())

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF = offset

    /**
     * Translates the canvas to the offset point, draws the whole view there, and restores the
     * canvas so the chart's later drawing is not shifted.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val drawOffset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        canvas.translate(posX + drawOffset.x, posY + drawOffset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    companion object {
        private const val  DEFAULT_VALUE = 0
    }
}
