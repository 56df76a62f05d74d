/*
 * A numeric EditText that draws its own boxes: itemCount copies of a background drawable side by
 * side, with spacing between them and each typed character centred in its box. Styled attributes
 * set the colour, text size, box background, box count and spacing. onMeasure derives the box
 * width and offsets from the measured width, and onDraw uses them. A length filter caps input at
 * itemCount characters, and the cursor and the default background are turned off.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import constants.Styleable
import app.ui.animation.drawableToBitmap
import app.ui.callbacks.InputWatcher
import kotlin.math.min

class PinView(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    var completionListener: ((String) -> Any?)? = null

    /** The code's length: as many characters as boxes. */
    val maxLength: Int get() = itemCount

    private var textSize = 14f
    private var lineColor: Int = 0
    private var itemCount = 4
    private var itemBackground: Drawable? = null
    private var itemWidth = 0
    private var itemOffsets = floatArrayOf()
    private var spacing = 0

    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    init {
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(attrs, Styleable.pinView, 0, 0)

        // Attributes are read by their index in the styleable array
        try {
            lineColor =
                styledAttributes.getColor(0, lineColor)
            itemBackground =
                styledAttributes.getDrawable(2)
            // The default count is 4. The offsets filled here are placeholders until onMeasure
            // replaces them.
            itemCount = styledAttributes.getInt(3, 4)
            itemOffsets = FloatArray(itemCount)

            for (i in 0 until itemCount) {
                itemOffsets[i] = i.toFloat()
            }

            // Defaults go through dp conversion: 14 dp for the text size, while a spacing of 0
            // stays 0 px.
            textSize = styledAttributes.getDimension(
                1, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, textSize, context.resources.displayMetrics
                )
            )
            spacing = styledAttributes.getDimension(
                4, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, spacing.toFloat(), getContext().resources.displayMetrics
                )
            ).toInt()

        } finally {
            // The TypedArray is recycled even when reading an attribute throws.
            styledAttributes.recycle()
        }

        // Characters take the same colour as attribute 0, the line colour.
        textPaint.color = lineColor
        textPaint.textSize = textSize
        isFocusableInTouchMode = true
        isCursorVisible = false
        background = null
        inputType = InputType.TYPE_CLASS_NUMBER

        val filterArray = InputFilter.LengthFilter(itemCount)
        // Appends to the existing filters rather than replacing them.
        filters = filters.plus(filterArray)

        addTextChangedListener(InputWatcher(this, 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        var measuredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // UNSPECIFIED keeps the minimum size built from padding and the suggested minimum; AT_MOST
        // takes the smaller of that and the limit.
        when (widthMode) {
            MeasureSpec.AT_MOST -> measuredWidth = min(measuredWidth, widthSize)
            MeasureSpec.EXACTLY -> measuredWidth = widthSize
        }

        when (heightMode) {
            MeasureSpec.AT_MOST -> measuredHeight = min(measuredHeight, heightSize)
            MeasureSpec.EXACTLY -> measuredHeight = heightSize
        }

        // The width is shared by itemCount boxes and itemCount-1 gaps. With width 400, spacing 20
        // and 4 boxes, itemWidth is 420/4-20 = 85 and the offsets are 0, 105, 210 and 315, so the
        // last box ends at 400. Integer division drops any remainder.
        itemWidth = (measuredWidth + spacing) / itemCount - spacing
        itemOffsets.forEachIndexed { index, _ ->
            itemOffsets[index] = (itemWidth + spacing).times(index).toFloat()
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // A bitmap of the background at box size is made on every draw. With no background, no
        // boxes are drawn, but the text still is.
        val itemBitmap = itemBackground?.run {
            drawableToBitmap(itemWidth, height)
        }
        for (i in 0 until itemCount) {
            itemBitmap?.run {
                canvas.drawBitmap(this, itemOffsets[i], 0f, linePaint)
            }
        }

        // The length filter caps the text at itemCount characters, which keeps charIndex inside
        // itemOffsets.
        text?.forEachIndexed { charIndex, char ->
            val textBounds = Rect()
            val charText = char.toString()

            textPaint.getTextBounds(charText, 0, 1, textBounds)

            // Subtracting the centre of the glyph bounds centres each character's ink, not its
            // advance box, within its box.
            val centerY = height.toFloat() / 2 - textBounds.centerY()
            val centerX = itemWidth / 2 - textBounds.centerX()

            canvas.drawText(charText, itemOffsets[charIndex] + centerX, centerY, textPaint)
        }
    }
}
