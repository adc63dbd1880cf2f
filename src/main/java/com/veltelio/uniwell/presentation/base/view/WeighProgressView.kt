/*
 * Draws a half-circle gauge across the top of a circle as wide as the view: a full track arc, a
 * progress arc over it, and, if a segment count is set, a dashed tick arc set slightly inside.
 * Colors, initial progress and segment count come from styled attributes. onMeasure derives every
 * stroke width, the insets and the dash pattern from the measured width, so drawing depends on a
 * prior measure. Assigning progress triggers a redraw.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.resources.ResourceIds

class WeighProgressView constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private val tickPaint: Paint
    /**
     * Half the progress stroke width, set in onMeasure, so the strokes stay inside the view
     * bounds.
     */
    private var strokeInset: Float = 0f
    private val segmentCount: Int
    private var arcOffset: Float = 0f

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.sheetAttrs,
            0, 0
        )

        try {
            val tickColor = typedArray.getColor(0, Color.BLACK)
            val backgroundColor = typedArray.getColor(2, Color.GRAY)
            val progressColor = typedArray.getColor(3, Color.BLACK)
            progress = typedArray.getInt(4, 0)
            // Defaults to 0, which skips the tick arc in onDraw.
            segmentCount = typedArray.getInt(1, 0)

            tickPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.STROKE
                color = tickColor
            }
            backgroundPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.STROKE
                color = backgroundColor
            }
            progressPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                color = progressColor
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // -180 degrees is the left end, and positive sweeps run clockwise over the top: progress
        // 50 gives 90 degrees and ends at the top, and 100 reaches the right end.
        val startAngle = -180f
        val sweepAngle = (progress.toFloat() / 100) * 180f
        // track background
        canvas.drawArc(
            strokeInset,
            strokeInset,
            (measuredWidth - strokeInset),
            (measuredWidth - strokeInset),
            startAngle,
            180f,
            false,
            backgroundPaint
        )
        // track progress
        canvas.drawArc(
            strokeInset,
            strokeInset,
            (measuredWidth - strokeInset),
            (measuredWidth - strokeInset),
            startAngle,
            sweepAngle,
            false,
            progressPaint
        )

        if (segmentCount > 0) {
            canvas.drawArc(
                strokeInset + arcOffset,
                strokeInset + arcOffset,
                (measuredWidth - arcOffset - strokeInset),
                (measuredWidth - arcOffset - strokeInset),
                startAngle,
                180f,
                false,
                tickPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val minw: Int = paddingLeft + paddingRight + suggestedMinimumWidth
        val w = resolveSize(minw, widthMeasureSpec)

        // Half the width is enough height for the upper half of a circle that wide.
        val minh: Int = w / 2
        val h = resolveSize(minh, heightMeasureSpec)

        // MUST CALL THIS
        setMeasuredDimension(w, h)

        // Width 208 gives scale 2: track and progress strokes of 8, tick strokes of 4, arcOffset
        // 12.48 and strokeInset 4.
        val scale = measuredWidth / 104f
        arcOffset = 0.06f * measuredWidth

        tickPaint.apply {
            strokeWidth = 2f * scale
        }
        backgroundPaint.apply {
            strokeWidth = 4f * scale
        }
        progressPaint.apply {
            strokeWidth = 4f * scale
        }

        strokeInset = progressPaint.strokeWidth / 2
        // Half the circumference of the tick arc, whose diameter is the width minus twice the
        // combined insets: width 208 gives about 274.95.
        val circumference =
            (measuredWidth - ((strokeInset + arcOffset) * 2)) * Math.PI / 2
        val tickWidth = scale
        // The space left after all ticks is split into segmentCount - 1 gaps, so ticks land at
        // both ends. With a single segment the divisor is held at one.
        val gapWidth = ((circumference - (segmentCount * tickWidth)) / (segmentCount - 1).coerceAtLeast(1))
        // With tickWidth 2 and 5 segments, that arc leaves gaps of about 66.24; phase 0 puts the
        // first tick at the arc's left end.
        tickPaint.pathEffect = DashPathEffect(
            floatArrayOf(tickWidth, gapWidth.toFloat()),
            0f
        )
    }
}
