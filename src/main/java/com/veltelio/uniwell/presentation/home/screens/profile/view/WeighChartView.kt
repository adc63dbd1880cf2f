/*
 * Draws a weight line chart with one column per interval: grid lines, a date label under each
 * column, a circle per recorded weight joined by a line, and five weight labels on the right.
 * Callers fill intervals, pass each point to updateWeightRange and set unitFormatter before
 * drawing. onMeasure sets the chart area to the measured size minus a bottom strip for date labels
 * and a right strip for weight labels. onDraw rebuilds touchZones from scratch on every pass, and
 * WeighChartGestureListener reads them to turn a tap into a vertex click.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.weight.chart.ChartPoint
import com.veltelio.uniwell.R
import app.ui2.FormatCache
import app.ui2.getFormatter
import app.ui2.getDefaultFormatter
import app.model5.Amount
import app.ui2.formatFloat
import app.ui2.ResourceUtils
import profile.ProgressChartInterval
import app.attrs.AttrIds
import androidx.core.content.res.ResourcesCompat
import app.amounts.UnitFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class WeighChartView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    /**
     * These are the bottom and right strips outside the chart area; onMeasure subtracts them, and
     * onDraw places the date labels in the bottom strip and the weight labels in the right one.
     */
    private val bottomPadding =
        context.resources.getDimensionPixelSize(R.dimen.height_bottom_navigation_view)
    private val labelOffset = context.resources.getDimensionPixelSize(R.dimen.dp_6)
    private val axisLabelOffset = context.resources.getDimensionPixelSize(R.dimen.dp_6)
    private val rightPadding = context.resources.getDimensionPixelSize(R.dimen.visit_item_padding)
    private val gap = context.resources.getDimensionPixelSize(R.dimen.chart_gap).toFloat()
    /**
     * Chart-area height in pixels (measured height minus bottomPadding), set by onMeasure; the
     * gesture listener compares the tap's y against it.
     */
    internal var height = 0
    private var width = 0
    /**
     * Set after each draw; zones are cleared and rebuilt at the start of every draw, so size or
     * data changes update the hit areas.
     */
    internal var touchZonesBuilt = false

    private val linePath = Path()
    private val circlesPath = Path()
    private val textBounds = Rect()
    /**
     * Refilled during every onDraw; read by the gesture listener to map taps to vertices.
     */
    internal val touchZones = ArrayList<TouchZone>()
    /**
     * Columns from left to right; an interval with a null vertex still gets a grid column and a
     * label, but no circle and no touch zone.
     */
    val intervals = arrayListOf<Interval>()

    /**
     * Running range over every point passed to updateWeightRange; both must be non-null whenever
     * intervals is non-empty, since onDraw dereferences them with !!.
     */
    internal var maxWeight: Amount? = null
    internal var minWeight: Amount? = null

    private val vertexSize: Int
    private val lineWidth: Int

    private val linePaint: Paint
    private val fillPaint: Paint
    private val lastVertexPaint: Paint
    private val gridPaint: Paint
    private val labelPaint: Paint

    /**
     * Receives the tapped vertex and its circle center in view pixels.
     */
    var onWeightRecordClickListener: ((vertex: ChartPoint, x: Float, y: Float) -> Unit)? = null

    /**
     * When set, the line starts at this vertex's height at x = -intervalWidth, so it enters from
     * beyond the left edge.
     */
    var selectedVertex: ChartPoint? = null

    data class TouchZone(
        val vertex: ChartPoint,
        val vertexX: Float,
        val vertexY: Float,
        val startX: Float,
        val endX: Float
    )

    data class Interval(
        val startDate: LocalDate,
        val intervalType: ProgressChartInterval,
        val vertex: ChartPoint?
    )

    /**
     * Must be initialized before the first draw with intervals, because onDraw formats the axis
     * labels with it.
     */
    lateinit var unitFormatter: UnitFormatter

    init {
        isClickable = true
        // Indices 0, 1 and 2 of the styled array give the line color, the line width (default 4
        // px) and the vertex size (default 16 px); the finally block recycles the array even if
        // reading fails.
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, AttrIds.dialogAttrs, 0, 0)
        try {
            val color = styledAttributes.getColor(0, Color.BLACK)
            vertexSize = styledAttributes.getDimensionPixelSize(2, 16)
            lineWidth = styledAttributes.getDimensionPixelSize(1, 4)
            linePaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.STROKE
                strokeWidth = lineWidth.toFloat()
                this.color = color
            }
            fillPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                this.color = Color.WHITE
            }
            lastVertexPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL_AND_STROKE
                this.color = color
                strokeWidth = gap
            }
            gridPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.STROKE
                strokeWidth = gap
                this.color = ResourceUtils.getColor(context, R.color.gray_03)
            }
            labelPaint =
                Paint().apply {
                    flags = Paint.ANTI_ALIAS_FLAG
                    textSize = resources.getDimensionPixelSize(R.dimen.sp_10)
                        .toFloat()
                    typeface =
                        ResourcesCompat.getFont(context, R.font.default_font)
                    this.color = ResourceUtils.getColor(context, R.color.text_fill_3)
                }
        } finally {
            styledAttributes.recycle()
        }
    }

    private val gestureDetector = GestureDetector(context, WeighChartGestureListener(this))

    /**
     * Widens the range to include the point; on a tie the stored value is replaced, which changes
     * nothing numerically. The range never shrinks, so new data needs both bounds reset to null
     * first.
     */
    fun updateWeightRange(point: ChartPoint) {
        if (maxWeight == null || maxWeight!!.compareTo(point.weight) <= 0) {
            maxWeight = point.weight
        }
        if (minWeight == null || minWeight!!.compareTo(point.weight) >= 0) {
            minWeight = point.weight
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        linePath.reset()
        circlesPath.reset()
        touchZones.clear()
        // Zones are cleared here every time, so the flag stays false for the whole loop and every
        // vertex adds a zone on each pass.
        touchZonesBuilt = false
        if (intervals.isEmpty()) return
        val intervalSize = intervals.size
        // Splits the width into equal columns with a gap before, between and after them; for
        // example, width 700, 7 intervals and gap 2 give (700 - 8 * 2) / 7 ≈ 97.7 px per column.
        val intervalWidth = ((width - (intervalSize + 1) * gap) / intervals.size)
        val maxW = maxWeight!!
        val minW = minWeight!!
        // Falls back to 1 when every point has the same weight, so the vertical positions stay
        // finite.
        val delta = (maxW.value - minW.value).takeIf { it != 0f } ?: 1f
        var startX = gap / 2
        // This is the top fifth of the chart area, and vertex centers fall in [y / 2, height - y /
        // 2].
        var y = height / 5
        // The line enters from a point left of the first interval
        selectedVertex?.let {
            linePath.moveTo(-intervalWidth, ((maxW.value - it.weight.value) / delta) * (height - y) + y / 2)
        }


        // Runs one extra time so the closing grid line after the last column is drawn; only the
        // first intervalSize passes draw labels and vertices.
        repeat(intervalSize + 1) { index ->
            canvas.drawLine(startX, 0f, startX, height.toFloat(), gridPaint)
            if (index < intervalSize) {
                val interval = intervals[index]
                val date = interval.startDate
                val label = when (interval.intervalType) {
                    ProgressChartInterval.Week -> {
                        if (date == LocalDate.now()) {
                            context.getString(R.string.profile_weight_calendar_range_today)
                        } else {
                            val day = date.format(
                                FormatCache.weekDays.getOrPut(Locale.getDefault()) {
                                    DateTimeFormatter.ofPattern("EEE")
                                }
                            )
                            // Abbreviations longer than four characters are cut to three
                            // characters plus "."; "Mon" stays as it is.
                            if (day.length > 4) {
                                day.substring(0..2) + "."
                            } else {
                                day
                            }
                        }
                    }

                    ProgressChartInterval.Month -> {
                        date.format(getDefaultFormatter())
                    }

                    ProgressChartInterval.Year -> {
                        // Year columns show only the first character of the month name.
                        date.format(getFormatter("LLLL", FormatCache.monthNames)).first().toString()
                    }
                }
                labelPaint.getTextBounds(label, 0, label.length, textBounds)
                // Centers the label in its column using the measured text width.
                val labelStartX = startX + (intervalWidth - textBounds.width()) / 2
                canvas.drawText(
                    label,
                    labelStartX,
                    height + labelOffset + labelPaint.textSize,
                    labelPaint
                )

                // This is the left margin that centers the circle in the column, so centerX works
                // out to startX + intervalWidth / 2.
                val diameter = (intervalWidth - vertexSize) / 2
                interval.vertex?.let {
                    // The vertex in the last column is drawn solid and gets no white inner circle.
                    val paint = if (index == intervalSize - 1) lastVertexPaint else linePaint
                    val radius = vertexSize / 2f

                    val centerX = startX + diameter + radius
                    // Heavier weights sit higher: with height 500 (y = 100) and a range of 70..80,
                    // a weight of 80 maps to 50 and a weight of 70 maps to 450.
                    val centerY = ((maxW.value - it.weight.value) / delta) * (height - y) + y / 2
                    val innerRadius = radius - lineWidth / 2

                    // Draw the main circle
                    canvas.drawCircle(centerX, centerY, radius, paint)

                    // Update the path for connecting lines
                    if (linePath.isEmpty) {
                        // Without a selected vertex, the first circle starts the path, and the
                        // lineTo that follows adds a zero-length segment to the same point.
                        linePath.moveTo(centerX, centerY)
                    }
                    linePath.lineTo(centerX, centerY)

                    // Every vertex except the last one gets a white inner circle
                    if (index < intervalSize - 1) {
                        circlesPath.addCircle(
                            centerX,
                            centerY,
                            innerRadius,
                            Path.Direction.CW
                        )
                    }

                    // Add touch zone if it hasn't been built yet
                    if (!touchZonesBuilt) {
                        // The zone spans the column plus the gap after it, so neighboring zones
                        // share an edge and the listener's find picks the earlier one.
                        touchZones.add(
                            TouchZone(
                                vertex = it,
                                vertexX = centerX,
                                vertexY = centerY,
                                startX = startX,
                                endX = startX + intervalWidth + gap
                            )
                        )
                    }
                }

            }
            startX += (intervalWidth + gap)
        }

        // The line is stroked after the circle outlines and before the white fills, so its
        // segments are hidden inside each hollow vertex.
        canvas.drawPath(linePath, linePaint)
        canvas.drawPath(circlesPath, fillPaint)

        var labelWeight =
            unitFormatter.formatAmount(maxW, true).value  // Weight shown on the top label
        // Four steps between the formatted max and min give five evenly spaced labels; for
        // example, 80 and 70 give 80, 77.5, 75, 72.5 and 70.
        val weightIncrement =
            (labelWeight - unitFormatter.formatAmount(minW, true).value) / 4  // Calculate the weight increment per step

// Get the bounds of the text with at least 1 digit
        val digitString = labelWeight.toString()
        // Measures only the first character to get a digit height, which is used to center every
        // row.
        labelPaint.getTextBounds(digitString, 0, 1, textBounds)
        val textHeight = textBounds.height()  // Single digit text height

        val labelHeight = height / 5  // Height for each label row

// Labels go from the top row downwards
        var labelStartY = 0
        repeat(5) {
            val text = labelWeight.formatFloat(1)  // Format the label value to a string
            // This is the vertical slack that centers the text in its row; the x position past
            // width puts the labels in the right strip.
            val topExtra = (labelHeight - textHeight) / 2
            // Draw the label on the canvas at the correct position
            canvas.drawText(
                text,
                width + axisLabelOffset.toFloat(),
                labelStartY.toFloat() + textHeight + topExtra,
                labelPaint  // Align text to the right side of the chart
            )

            // Decrease the weight label for the next row
            labelWeight -= weightIncrement

            // Move down by one row
            labelStartY += labelHeight
        }

        // Set only at the end of a full pass; when intervals is empty, onDraw returns early,
        // leaving the flag false and no zones.
        touchZonesBuilt = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The requested height is half the resolved width; for example, a resolved width of 1000
        // asks for 500 px, subject to the height spec.
        val size = suggestedMinimumWidth + paddingLeft + paddingRight
        val measuredWidth = resolveSize(size, widthMeasureSpec)
        val measuredHeight = resolveSize(measuredWidth / 2, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
        height = measuredHeight - bottomPadding
        width = measuredWidth - rightPadding
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Because onDown returns true, the detector sees the rest of the gesture and can fire
        // onSingleTapUp; events it does not handle fall through to View's default handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

}
