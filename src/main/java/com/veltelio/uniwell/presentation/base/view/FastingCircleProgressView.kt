/*
 * Draws a circular progress ring: a full track circle, gray by default, with a rounded arc over it
 * that starts at the top and sweeps clockwise in proportion to progress out of 100. Colours,
 * stroke width and initial progress come from styled attributes read once at construction.
 * onMeasure sizes the view and pushes the stroke width into both paints, and onDraw then uses
 * those values.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import resources.R

class FastingCircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    private var trackColor: Int = 0

    @ColorInt
    private var progressColor: Int = 0

    private val trackPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
    }

    private val progressPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // progressColor is still 0 when this runs, because field initialisers run before the init
        // block; onDraw reassigns both colours before drawing.
        color = progressColor
    }

    private val strokeWidth: Float
    /**
     * Half the stroke width, set in onMeasure, so the stroke centred on the arc path stays inside
     * the view's bounds.
     */
    private var strokeOffset: Float = 0f

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FastingCircleProgressView,
            0,
            0
        )
        // Indices are positions within the FastingCircleProgressView styleable array, and the
        // second arguments are the defaults used when an attribute is not set.
        trackColor = typedArray.getColor(1, Color.GRAY)
        progressColor = typedArray.getColor(2, Color.BLACK)
        strokeWidth = typedArray.getDimension(3, 20f)
        progress = typedArray.getInt(0, 0)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        trackPaint.color = trackColor
        progressPaint.color = progressColor

        canvas.drawArc(
            strokeOffset,
            strokeOffset,
            measuredWidth - strokeOffset,
            measuredWidth - strokeOffset,
            0f,
            360f,
            false,
            trackPaint
        )

        // The sweep is progress as a share of 360 degrees, starting from -90 (the top): 25 gives
        // 90 degrees, which ends the arc at the right edge.
        canvas.drawArc(
            strokeOffset,
            strokeOffset,
            measuredWidth - strokeOffset,
            measuredWidth - strokeOffset,
            -90f,
            progress.toFloat() / 100 * 360,
            false,
            progressPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Example: AT_MOST with 300 px available and a desired width of 60 yields 60, while
        // EXACTLY 300 always yields 300.
        val width = when {
            widthMode == MeasureSpec.EXACTLY -> widthSize
            widthMode == MeasureSpec.AT_MOST && desiredWidth > widthSize -> widthSize
            else -> desiredWidth
        }

        // The height follows the width so the view stays square
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = when {
            heightMode == MeasureSpec.EXACTLY -> heightSize
            heightMode == MeasureSpec.AT_MOST && width > heightSize -> heightSize
            else -> width
        }

        setMeasuredDimension(width, height)
        // The stroke width reaches the paints only here, so drawing relies on a measure pass
        // having run first.
        trackPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
        strokeOffset = strokeWidth / 2
    }
}
