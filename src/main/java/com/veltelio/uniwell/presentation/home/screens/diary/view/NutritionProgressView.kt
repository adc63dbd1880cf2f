/*
 * Draws a rounded bar of three coloured segments, with a two-circle thumb placed by currentValue
 * against a lower and an upper bound. Colours and the gap size come from styled attributes, read
 * once in the constructor. onMeasure derives the segment width, radii and vertical centre from the
 * measured size, and onDraw reuses those cached values on every redraw. Setting currentValue or
 * the background colour invalidates the view, so the next draw picks up the change.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.veltelio.uniwell.R

class NutritionProgressView : View {

    /**
     * Each assignment triggers a redraw, and onDraw recomputes the thumb's x position from this
     * value.
     */
    var currentValue = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    private var bgColor = Color.BLACK
    private var internalThumbColor = Color.WHITE
    var externalThumbColor = Color.WHITE
    private var progressColor = Color.YELLOW
    private var endColor = Color.RED
    private var middleColor = Color.GREEN
    /**
     * Gap in pixels between the background's edges and the coloured track, and between
     * neighbouring segments.
     */
    private val padding: Float

    /**
     * These geometry values are filled in by onMeasure and stay zero until the first measure pass.
     */
    private var segmentWidth = 0.0f
    private var thumbRadius = 0.0f
    private var dotRadius = 0.0f
    private var centerY = 0.0f
    private var lowerBound = 0.0f
    private var upperBound = 0.0f

    private val bgPaint: Paint

    private val linePaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL_AND_STROKE
    }

    private val dotPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isClickable = true
        // The defaults below apply to any attribute not set in XML or the style. The typed array
        // must be recycled even if a read throws, hence the finally.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.NutritionProgressView, defStyleAttr, 0)
        try {
            bgColor = attributes.getColor(R.styleable.NutritionProgressView_npv_backgroundColor, Color.BLACK)
            internalThumbColor = attributes.getColor(R.styleable.NutritionProgressView_npv_internalThumbColor, Color.WHITE)
            externalThumbColor = attributes.getColor(R.styleable.NutritionProgressView_npv_externalThumbColor, Color.WHITE)
            padding = attributes.getDimension(R.styleable.NutritionProgressView_npv_barPadding, 0.0f)
            progressColor = attributes.getColor(R.styleable.NutritionProgressView_npv_progressColor, Color.YELLOW)
            middleColor = attributes.getColor(R.styleable.NutritionProgressView_npv_middleColor, Color.GREEN)
            endColor = attributes.getColor(R.styleable.NutritionProgressView_npv_endColor, Color.RED)
        } finally {
            attributes.recycle()
        }
        // This paint is built after the attributes are read, so it starts with the styled
        // background colour.
        bgPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
            color = bgColor
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth = suggestedMinimumWidth + (paddingLeft + paddingRight)
        var width = desiredWidth

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = minOf(desiredWidth, widthSize)
        }

        // Height defaults to half the chosen width unless the parent fixes or limits it; for
        // example, a 300px width gives a 150px height.
        var height = width / 2

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = minOf(height, heightSize)
        }
        setMeasuredDimension(width, height)

        // Four padding gaps are removed (both outer edges and the two gaps between segments), and
        // the rest is split three ways. With width 300 and padding 6, each segment is (300 - 12 -
        // 12) / 3 = 92.
        segmentWidth = ((measuredWidth.toFloat() - padding * 2 - padding * 2) / 3.0f)
        thumbRadius = measuredHeight / 2.0f
        // Half the inner track height, so the end dots are exactly as wide as the line stroke set
        // in onDraw.
        dotRadius = (measuredHeight - padding * 2) / 2.0f
        centerY = measuredHeight / 2.0f
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()

        canvas.drawRoundRect(0f, 0f, width, height, thumbRadius, thumbRadius, bgPaint)

        // The stroke width equals 2 * dotRadius, so each segment is as thick as the end dots.
        linePaint.strokeWidth = height - padding * 2f
        linePaint.color = progressColor
        dotPaint.color = progressColor
        // Lines use the paint's default butt cap, so only this circle gives the first segment its
        // rounded start.
        canvas.drawLine(padding + dotRadius, centerY, padding + segmentWidth, centerY, linePaint)
        canvas.drawCircle(padding + dotRadius, centerY, dotRadius, dotPaint)

        var xCoordinate = padding * 2 + segmentWidth
        linePaint.color = middleColor
        canvas.drawLine(xCoordinate, centerY, xCoordinate + segmentWidth, centerY, linePaint)

        // The third segment starts one padding gap after the second. It stops dotRadius short, and
        // the right dot, centred at width - padding - dotRadius, closes it.
        xCoordinate += padding + segmentWidth
        linePaint.color = endColor
        canvas.drawLine(xCoordinate, centerY, xCoordinate + segmentWidth - dotRadius, centerY, linePaint)
        dotPaint.color = endColor
        canvas.drawCircle(width - padding - dotRadius, centerY, dotRadius, dotPaint)

        val cy: Float = centerY
        val cx: Float = when {
            // Below the lower bound, the fraction of lowerBound is spread across the first
            // segment. It is shifted right by thumbRadius so the thumb starts fully inside the
            // left edge.
            currentValue < lowerBound -> {
                val part: Float = currentValue / lowerBound
                (part * segmentWidth) + thumbRadius
            }

            // Past the upper bound, the thumb is placed from the start of the last segment. minOf
            // keeps its centre at least thumbRadius from the right edge.
            currentValue > upperBound -> {
                val part: Float = (currentValue - upperBound) / lowerBound
                val startX: Float = width - segmentWidth
                minOf(startX + (part * segmentWidth) - thumbRadius, width - thumbRadius)
            }

            else -> {
                // Fraction through the middle range; when bounds are equal the thumb sits at its start.
                val part: Float = if (upperBound != lowerBound) (currentValue - lowerBound) / (upperBound - lowerBound) else 0.0f
                // The middle range maps onto the second segment, offset by one thumb radius plus
                // one segment width.
                val startX: Float = thumbRadius + segmentWidth
                startX + (part * segmentWidth)
            }
        }
        canvas.drawCircle(cx, cy, thumbRadius, getExternalThumbPaint())
        // The inner circle is drawn over the outer one at 1/1.7 of its radius (75 gives about 44),
        // leaving a ring of the external colour.
        canvas.drawCircle(cx, cy, thumbRadius / 1.7f, getInternalThumbPaint())
    }

    private fun getInternalThumbPaint() = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
        color = internalThumbColor
    }

    private fun getExternalThumbPaint() = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
        color = externalThumbColor
    }

    /**
     * Takes a colour resource id, not a colour value. bgPaint is updated as well, because it keeps
     * its own copy of the colour from construction.
     */
    fun setBgColor(color: Int) {
        bgColor = ContextCompat.getColor(context, color)
        bgPaint.color = bgColor
        invalidate()
    }
}
