/*
 * Draws an image span's drawable at a custom height instead of the base alignment. It saves the
 * canvas, shifts it to the span's x and to a y where the drawable's bottom sits on the line bottom
 * raised by half the font descent, draws, then restores.
 */
package app.orderCreation.listeners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class ArrowImageSpan(
    context: Context,
    resourceId: Int,
    verticalAlignment: Int,
    private val mode: Int
) : ImageSpan(context, resourceId, verticalAlignment) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        when (mode) {
            0 -> {
                canvas.save()
                // Example: bottom 40, drawable bounds bottom 24 and descent 7 give 40 - 24 - 3 =
                // 13, because integer division turns 7/2 into 3.
                canvas.translate(x, (((bottom - drawable.bounds.bottom) - (paint.fontMetricsInt.descent / 2)).toFloat()))
                drawable.draw(canvas)
                // Restoring undoes the translate so text drawn after the span is not shifted.
                canvas.restore()
            }
            else -> {
                canvas.save()
                canvas.translate(x, (((bottom - drawable.bounds.bottom) - (paint.fontMetricsInt.descent / 2)).toFloat()))
                drawable.draw(canvas)
                canvas.restore()
            }
        }
    }
}
