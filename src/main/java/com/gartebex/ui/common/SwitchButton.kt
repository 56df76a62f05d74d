package com.gartebex.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.dispatch.SwitchAnimatorListener
import com.gartebex.client.by7204.R

/**
 * The app's on/off switch: a rounded track with a round thumb. A tap (or setting [isChecked])
 * slides the thumb; when the slide ends (SwitchAnimatorListener) the state flips and
 * [onSwitchChanged] is told.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    /** What is drawn: the thumb's place (0 off, 1 on), the checked line's colour and the thumb's radius. */
    class DrawState {
        var buttonX = 0f
        var lineColor = 0
        var radius = 0f
    }

    val stateStarting = 1
    val stateActive = 2
    val stateResetting = 3
    val stateSettling = 4
    val stateToggling = 5

    /** 0 while idle, else one of the states above. */
    var animationState = 0

    @JvmField
    var checked = false

    var onSwitchChanged: OnCheckedChangeListener? = null
    var drawState: DrawState? = DrawState()
    var buttonRadius = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200L
        addUpdateListener {
            val fraction = it.animatedValue as Float
            drawState?.buttonX = if (checked) 1f - fraction else fraction
            postInvalidate()
        }
        addListener(SwitchAnimatorListener(this@SwitchButton, 2))
    }

    init {
        isClickable = true
        setOnClickListener { if (isEnabled) toggle() }
    }

    var isChecked: Boolean
        get() = checked
        set(value) {
            if (value == checked) {
                postInvalidate()
                return
            }
            // Before the first layout there is nothing to slide, so the state flips at once.
            if (width == 0) {
                checked = value
                drawState?.buttonX = if (value) 1f else 0f
                notifyStateChanged()
                return
            }
            toggle()
        }

    private fun toggle() {
        if (animator.isRunning) return
        animationState = stateToggling
        animator.start()
    }

    fun notifyStateChanged() {
        drawState?.buttonX = if (checked) 1f else 0f
        onSwitchChanged?.onCheckedChanged(this, checked)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((52 * density).toInt(), widthMeasureSpec),
            resolveSize((32 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buttonRadius = h / 2f - h / 10f
        drawState?.radius = buttonRadius
        drawState?.buttonX = if (checked) 1f else 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val state = drawState ?: return
        val h = height.toFloat()
        val inset = h / 10f
        track.set(inset, inset, width - inset, h - inset)
        val on = state.buttonX
        paint.color = if (on >= 0.5f) ContextCompat.getColor(context, R.color.colorPrimary)
            else ContextCompat.getColor(context, R.color.colorGrey)
        paint.alpha = if (isEnabled) 255 else 110
        canvas.drawRoundRect(track, h / 2f, h / 2f, paint)
        paint.color = Color.WHITE
        val left = h / 2f
        val right = width - h / 2f
        canvas.drawCircle(left + (right - left) * on, h / 2f, (state.radius - inset).coerceAtLeast(1f), paint)
    }
}
