/*
 * Draws a line chart of a float series in a view with a fixed aspect ratio: a gradient-filled area
 * under the line, dashed vertical grid lines at each point, bordered dots, an optional arrowhead
 * at the right end and up to three boxed text labels. The points setter stores the data and caches
 * the value range. mapToPoint turns each value and its index into pixel coordinates from that
 * range and the current padding. Init reads styled attributes into paints and sets the left and
 * right padding. onDraw sets the top padding from the measured top label before mapping any point,
 * and shaders that need the view width are built in doOnLayout callbacks.
 */
package com.veltelio.uniwell.presentation.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout

import com.veltelio.uniwell.R

import kotlin.math.ceil

/**
 * Sizes come from attributes in pixels; the label and flag setters request layout, while the
 * points setter only invalidates.
 */
class LooseWeightChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Reused every frame for the filled region under the line and reset before it is rebuilt in
     * onDraw.
     */
    private val areaPath = Path()
    private var areaGradientStart = Color.GRAY
    private var areaGradientEnd = Color.DKGRAY

    /**
     * Pixel coordinates of one mapped value, as produced by mapToPoint.
     */
    private class ChartPoint(val x: Float, val y: Float)

    /**
     * Drawn in a box at the top-left corner; the height of that box also sets the top padding in
     * onDraw.
     */
    var topLabelText: String = ""
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Drawn only when non-empty, in a box just left of the bottom label.
     */
    var centerLabelText: String = ""
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Drawn in a box right-aligned to the view's edge above the arrowhead position, even when the
     * text is empty.
     */
    var bottomLabelText: String = ""
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * When on, an arrowhead is drawn at the line's right end, and the line stops 20 px short of
     * the edge so the arrow's tip reaches it.
     */
    var drawTriangle: Boolean = true
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * The stroke gradient is applied only when both gradient colors are non-zero; with the default
     * transparent colors (0) the line keeps its solid lineColor.
     */
    var withGradient: Boolean = true
        set(value) {
            field = value
            linePaint.apply {
                if (value) {
                    // The shader needs the laid-out width, so it is built in doOnLayout, which
                    // runs at once if the view is already laid out and otherwise after the next
                    // layout.
                    doOnLayout {
                        // The flag is checked again because it may have been switched off before
                        // the callback ran.
                        if (withGradient && strokeGradientStart != 0 && strokeGradientEnd != 0) {
                            shader = LinearGradient(
                                0f, height.toFloat(),
                                width.toFloat(), height.toFloat(),
                                strokeGradientStart, strokeGradientEnd,
                                Shader.TileMode.CLAMP
                            )
                        }
                    }
                } else {
                    shader = null
                }
            }
            requestLayout()
        }

    /**
     * Setting points invalidates the view, so the new data is drawn on the next frame.
     */
    var points: FloatArray = floatArrayOf()
        set(value) {
            // For [80, 70, 75] max is 80 and min is 70 − (80 − 70) × 0.2 = 68, so the lowest point
            // stays above the bottom edge; an empty array gives 0 for both.
            val max = value.maxOrNull() ?: 0f
            // Leave 20% of the value range as space below the lowest point
            val min = (value.minOrNull() ?: 0f).let { it - (max - it) * 0.2f }

            field = value
            maxValue = max
            minValue = min
            invalidate()
        }

    /**
     * Zero (transparent) counts as unset; see withGradient.
     */
    private var strokeGradientStart: Int = 0
    private var strokeGradientEnd: Int = 0
    /**
     * Range cached by the points setter and read by mapToPoint for every point.
     */
    private var maxValue = 0f
    private var minValue = 0f
    /**
     * Base size in pixels: it sets the line stroke width, the arrow's side used for its width (5 ×
     * triangleSide) and the arrow's half-height (2.75 × triangleSide).
     */
    private var triangleSide = 10f

    private var gridStrokeWidth: Float
    private var dotRadius: Float
    private var dotBorderWidth: Float
    /**
     * Label boxes are the text bounds plus this padding on each side.
     */
    private var labelPaddingHorizontal: Int = 0
    private var labelPaddingVertical: Int = 0
    private var bottomLabelMargin: Int
    private var topLabelMargin: Int

    private val linePaint: Paint
    private val trianglePaint: Paint
    private val gridPaint: Paint
    private val dotPaint: Paint
    private val dotBorderPaint: Paint
    private val textPaint: TextPaint
    private val labelBackgroundPaint: Paint
    private val areaPaint: Paint

    private val trianglePath = Path()
    private val bottomTextBounds = Rect()
    private val bottomLabelRect = Rect()
    private val centerTextBounds = Rect()
    private val centerLabelRect = Rect()

    init {
        var lineColor = Color.BLUE
        var gridColor = Color.GREEN
        var dotColor = Color.MAGENTA
        var dotBorderColor = Color.CYAN
        var labelBackgroundColor = Color.YELLOW
        var labelTextColor = Color.BLUE

        var gridDashLength = 10f
        var lineStrokeWidth = 10f

        var labelTextSize = 14f
        var typeface: Typeface = Typeface.DEFAULT
        // Only attributes from the layout XML are read, since no default style attribute or style
        // resource is passed.
        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LooseWeightChart,
            0,
            0
        )

        try {
            triangleSide = attributes.getDimension(R.styleable.LooseWeightChart_triangleSide, 10f)
            // The line stroke width follows triangleSide; no separate attribute sets it.
            lineStrokeWidth = triangleSide
            lineColor = attributes.getColor(R.styleable.LooseWeightChart_lineColor, Color.BLUE)
            // Color.TRANSPARENT is 0, so when this attribute is absent the stroke gradient stays
            // off.
            strokeGradientStart =
                attributes.getColor(R.styleable.LooseWeightChart_strokeGradientStart, Color.TRANSPARENT)

            strokeGradientEnd =
                attributes.getColor(R.styleable.LooseWeightChart_strokeGradientEnd, Color.TRANSPARENT)

            gridColor = attributes.getColor(R.styleable.LooseWeightChart_gridColor, Color.GREEN)
            gridStrokeWidth =
                attributes.getDimension(R.styleable.LooseWeightChart_gridStrokeWidth, 10f)
            gridDashLength =
                attributes.getDimension(R.styleable.LooseWeightChart_gridDashLength, 10f)

            dotColor = attributes.getColor(R.styleable.LooseWeightChart_dotColor, Color.MAGENTA)
            dotRadius = attributes.getDimension(R.styleable.LooseWeightChart_dotRadius, 20f)
            dotBorderColor =
                attributes.getColor(R.styleable.LooseWeightChart_dotBorderColor, Color.CYAN)
            dotBorderWidth =
                attributes.getDimension(R.styleable.LooseWeightChart_dotBorderWidth, 20f / 4)

            areaGradientStart = attributes.getColor(
                R.styleable.LooseWeightChart_areaGradientStart,
                Color.GRAY
            )
            areaGradientEnd = attributes.getColor(
                R.styleable.LooseWeightChart_areaGradientEnd,
                Color.DKGRAY
            )

            labelTextSize = attributes.getDimension(R.styleable.LooseWeightChart_labelTextSize, 14f)
            labelPaddingHorizontal = attributes.getDimensionPixelSize(
                R.styleable.LooseWeightChart_labelPaddingHorizontal,
                20
            )
            labelPaddingVertical = attributes.getDimensionPixelSize(
                R.styleable.LooseWeightChart_labelPaddingVertical,
                20
            )
            labelBackgroundColor = attributes.getColor(
                R.styleable.LooseWeightChart_labelBackgroundColor,
                Color.YELLOW
            )
            labelTextColor = attributes.getColor(
                R.styleable.LooseWeightChart_labelTextColor,
                Color.BLUE
            )

            bottomLabelMargin = attributes.getDimensionPixelSize(
                R.styleable.LooseWeightChart_bottomLabelMargin,
                0
            )
            topLabelMargin = attributes.getDimensionPixelSize(
                R.styleable.LooseWeightChart_topLabelMargin,
                0
            )

            // A font resource is used only when the attribute is set, and if loading it returns
            // null the default typeface stays.
            attributes.getResourceId(R.styleable.LooseWeightChart_fontFamily, 0)
                .takeIf { it != 0 }
                ?.let {
                    typeface = ResourcesCompat.getFont(context, it) ?: typeface
                }

            // Assigning through the setter also requests layout; when the attribute is absent the
            // arrow is off, although the property itself starts as true.
            drawTriangle = attributes.getBoolean(R.styleable.LooseWeightChart_drawTriangle, false)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            attributes.recycle()
        }

        linePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = lineColor
            strokeWidth = lineStrokeWidth
        }
        trianglePaint = Paint().apply {
            style = Paint.Style.FILL
            color = lineColor
        }
        gridPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = gridColor
            // Dash and gap have the same length, starting at phase 0.
            pathEffect =
                DashPathEffect(floatArrayOf(gridDashLength, gridDashLength), 0f)
            strokeWidth = gridStrokeWidth
        }
        dotPaint = Paint().apply {
            style = Paint.Style.FILL
            color = dotColor
        }
        dotBorderPaint = Paint().apply {
            style = Paint.Style.FILL
            color = dotBorderColor
        }
        textPaint = TextPaint().apply {
            color = labelTextColor
            textSize = labelTextSize
            this.typeface = typeface
            // With center alignment the x passed to drawText is the middle of each label box.
            textAlign = Paint.Align.CENTER
        }
        labelBackgroundPaint = Paint().apply {
            color = labelBackgroundColor
            style = Paint.Style.FILL
        }

        areaPaint = Paint().apply {
            style = Paint.Style.FILL
        }

        // Horizontal gradient across the full width, built after layout because the width is 0
        // before it.
        doOnLayout {
            areaPaint.shader = LinearGradient(
                0f, height.toFloat(), width.toFloat(), height.toFloat(),
                areaGradientStart, areaGradientEnd, Shader.TileMode.CLAMP
            )
        }

        // Runs the setter so the stroke gradient is applied for the initial value.
        withGradient = withGradient

        // Keep room on the left for the first dot
        val startPadding = ceil(dotRadius / 2 + dotBorderWidth).toInt()
        // Keep room on the right for the arrow, computed the same way as in onDraw
        val arrowS: Float = 5f * triangleSide * 5f * triangleSide
        // arrowS is (5 × triangleSide)², so this is 5 × triangleSide × √3 / 2, the height of an
        // equilateral triangle of side 5 × triangleSide; triangleSide 10 gives √1875 ≈ 43.3,
        // truncated to 43. With dotRadius 20 and dotBorderWidth 5 the left padding is ceil(10 + 5)
        // = 15.
        val endPadding = kotlin.math.sqrt(arrowS - (arrowS / 4)).toInt()
        // Replaces the left and right padding and keeps whatever top and bottom padding is set.
        setPadding(startPadding, paddingTop, endPadding, paddingBottom)
    }

    /**
     * Allocates a Rect and Paths every frame, hence the lint suppression. The top label is
     * measured and the top padding set before any point is mapped, because mapToPoint reads
     * paddingTop.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val textBounds = Rect()
        textPaint.getTextBounds(topLabelText, 0, topLabelText.length, textBounds)

        val topLabelRect = Rect(
            0,
            0,
            textBounds.width() + 2 * labelPaddingHorizontal,
            textBounds.height() + 2 * labelPaddingVertical
        )
        // Moves the chart's top edge below the top label plus topLabelMargin; every later
        // mapToPoint call in this frame uses the new paddingTop.
        setPadding(paddingLeft, topLabelRect.bottom + topLabelMargin, paddingRight, paddingBottom)

        canvas.drawRect(topLabelRect, labelBackgroundPaint)
        // The baseline is the box's vertical center minus the mean of ascent and descent; ascent
        // is negative, so this lowers the baseline and centers the glyphs in the box.
        canvas.drawText(
            topLabelText,
            topLabelRect.left.toFloat() + topLabelRect.width() / 2,
            topLabelRect.top + (topLabelRect.height() / 2) - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint
        )

        // Each grid line runs from the chart top (paddingTop) to the bottom edge at one point's x.
        val dotPoints = points.mapIndexed { i, value -> mapToPoint(value, i) }
        dotPoints.forEach { point ->
            canvas.drawLine(
                point.x,
                paddingTop.toFloat(),
                point.x,
                measuredHeight.toFloat(),
                gridPaint,
            )
        }

        // One more grid line at the right end of the plotting width, inset by the grid stroke
        // width.
        canvas.drawLine(
            measuredWidth.toFloat() - gridStrokeWidth - paddingEnd,
            paddingTop.toFloat(),
            measuredWidth.toFloat() - gridStrokeWidth - paddingEnd,
            measuredHeight.toFloat(),
            gridPaint,
        )

        // With no points only the top label and the right-hand grid line are drawn.
        if (points.isEmpty()) return

        val path = Path()
        val dotPoints1 = points.mapIndexed { i, value -> mapToPoint(value, i) }
        val dotPoints2 = points.mapIndexed { i, value -> mapToPoint(value, i) }

        areaPath.reset()

        // Area polygon: starts at the bottom-left, follows the points, runs flat to the right edge
        // at the last point's height, then drops to the bottom and closes. Points is non-empty
        // here.
        areaPath.run {
            moveTo(paddingStart.toFloat(), measuredHeight.toFloat())
            dotPoints2.forEach { point -> lineTo(point.x, point.y) }
            lineTo(measuredWidth.toFloat(), dotPoints2.last().y)
            lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())

            close()
        }

        // Drawn before the line and the dots, so they paint over the area.
        canvas.drawPath(areaPath, areaPaint)

        // Polyline through the points in index order, starting with a moveTo at the first point.
        dotPoints1.forEachIndexed { index2, point ->
            if (index2 == 0) {
                path.moveTo(point.x, point.y)
            } else {
                path.lineTo(point.x, point.y)
            }
        }

        // Extends the line level with the last value to the right edge, or to 20 px short of it
        // when the arrow is drawn, so the stroke ends under the arrow.
        path.lineTo(
            (measuredWidth.toFloat()) - (if (drawTriangle) 20 else 0),
            dotPoints1.last().y
        )

        canvas.drawPath(path, linePaint)

        val side = 5f
        // Same arrow height as in init: √(s − s/4) with s = (5 × triangleSide)².
        val s: Float = side * triangleSide * side * triangleSide
        // Height of the arrow triangle, also reserved as right padding
        val height: Float = kotlin.math.sqrt(s - (s / 4)).toFloat()

        // The right padding is derived from the arrow height; init already sets the same value, so
        // the x scale in mapToPoint stays the same between frames.
        setPadding(paddingLeft, paddingTop, height.toInt(), paddingBottom)

        // The arrow's base is at x = width − height and its tip is at the right edge on the last
        // point's y; for triangleSide 10 it reaches 27.5 px above and below that y.
        if (drawTriangle) {
            trianglePath.reset()

            trianglePath.run {
                moveTo(measuredWidth.toFloat() - height, dotPoints1.last().y - triangleSide * 2.75f)
                lineTo(measuredWidth.toFloat(), dotPoints1.last().y)
                lineTo(
                    measuredWidth.toFloat() - height,
                    dotPoints1.last().y + triangleSide * 2.75f
                )

                close()
            }

            canvas.drawPath(trianglePath, trianglePaint)
        }

        // The bottom label's lower edge sits bottomLabelMargin above the arrow's top corner,
        // whether or not the arrow is drawn; for last y 300, triangleSide 10 and margin 8, 300 −
        // 27.5 = 272.5 truncates to 272, then 272 − 8 = 264.
        val bottomLabelTopPos = (dotPoints1.last().y - triangleSide * 2.75f).toInt() - bottomLabelMargin

        // The border circle is drawn first with a radius larger by dotBorderWidth / 2; dotRadius
        // 20 and border 5 give a 2.5 px ring around a 10 px fill.
        dotPoints1.forEach { point ->
            canvas.drawCircle(point.x, point.y, dotRadius / 2 + dotBorderWidth / 2, dotBorderPaint)
            canvas.drawCircle(point.x, point.y, dotRadius / 2, dotPaint)
        }

        // The reused Rect fields are cleared and refilled every frame.
        bottomTextBounds.setEmpty()
        textPaint.getTextBounds(bottomLabelText, 0, bottomLabelText.length, bottomTextBounds)

        // The box is the text size plus padding on each side, with its right edge on the view's
        // edge and its bottom at bottomLabelTopPos.
        val left = measuredWidth - bottomTextBounds.width() - 2 * labelPaddingHorizontal
        val top = bottomLabelTopPos - bottomTextBounds.height() - 2 * labelPaddingVertical
        val right = measuredWidth.toFloat()
        val bottom = bottomLabelTopPos.toFloat()

        bottomLabelRect.set(
            left,
            top,
            right.toInt(),
            bottom.toInt(),
        )

        canvas.drawRect(bottomLabelRect, labelBackgroundPaint)
        canvas.drawText(
            bottomLabelText,
            bottomLabelRect.left.toFloat() + bottomLabelRect.width() / 2,
            bottomLabelRect.top + (bottomLabelRect.height() / 2) - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint,
        )

        // Without center text its box is skipped entirely.
        if (centerLabelText.isEmpty()) return

        centerTextBounds.setEmpty()
        textPaint.getTextBounds(centerLabelText, 0, centerLabelText.length, centerTextBounds)

        // The gaps between the two labels are converted from dp to pixels for the current display
        // density.
        val horizontalLabelSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2.5f,
            context.resources.displayMetrics
        ).toInt()

        val verticalLabelSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            context.resources.displayMetrics
        ).toInt()

        // The center box ends 2.5 dp left of the bottom box, and its bottom lies 6 dp below the
        // bottom box's top, so the two boxes overlap vertically by that much.
        val centerLeft = bottomLabelRect.left -
                centerTextBounds.width() -
                2 * labelPaddingHorizontal -
                horizontalLabelSpacing

        val centerTop = bottomLabelRect.top -
                centerTextBounds.height() -
                2 * labelPaddingVertical + verticalLabelSpacing

        val centerRight = bottomLabelRect.left - horizontalLabelSpacing
        val centerBottom = bottomLabelRect.top + verticalLabelSpacing

        centerLabelRect.set(
            centerLeft,
            centerTop,
            centerRight,
            centerBottom,
        )

        canvas.drawRect(centerLabelRect, labelBackgroundPaint)
        canvas.drawText(
            centerLabelText,
            centerLabelRect.left.toFloat() + centerLabelRect.width() / 2,
            centerLabelRect.top + (centerLabelRect.height() / 2) - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint,
        )
    }

    // Maps a value at the given index to view coordinates (y grows downwards)
    private fun mapToPoint(value: Float, index: Int): ChartPoint {
        val max = maxValue
        val min = minValue
        // A flat series such as [50, 50] gives max = min = 50, so the range falls back to 1 and
        // every point maps to y = paddingTop.
        val yRange = (max - min).takeIf { it != 0f } ?: 1f
        // Step width is the plotting width divided by the point count, so the last point lands one
        // step short of the right padding; width 400, paddings 15 and 43 and 4 points give 85.5 px
        // steps and x from 15 to 271.5.
        val xScale = (measuredWidth - paddingStart - paddingEnd) / points.size.toFloat()
        val x = index * xScale + paddingStart
        // Equals height − (height − paddingTop) × (value − min) / yRange, so max maps to
        // paddingTop and min to the bottom edge; with height 640, paddingTop 40, min 68 and max
        // 80, the value 70 gives 640 − 600 × 2 / 12 = 540.
        val y = measuredHeight - paddingTop - (measuredHeight - paddingTop) / yRange * (yRange - (max - value)) + paddingTop
        return ChartPoint(x, y)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height follows the width by a fixed ratio and the height spec is ignored; a width of
        // 1000 gives ceil(642.53396) = 643.
        val height = width * 0.64253396f
        setMeasuredDimension(width, ceil(height).toInt())
    }
}
