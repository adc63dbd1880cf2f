/*
 * Draws one dashed line with round caps through the middle of the view, vertical or horizontal as
 * android:orientation selects. Init reads the color, stroke width and dash lengths into a single
 * paint whose DashPathEffect cuts the dashes. onDraw rebuilds the path from the current size on
 * every frame.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL

import com.veltelio.uniwell.R

class RoundedDashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dashPaint: Paint = Paint()
    private val dashPath = Path()
    /**
     * Compared with LinearLayout's HORIZONTAL and VERTICAL constants; any other value leaves the
     * path empty, so nothing is drawn.
     */
    private var orientation: Int = VERTICAL

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedDashView, 0, 0).apply {
            try {
                orientation = getInt(R.styleable.RoundedDashView_android_orientation, VERTICAL)
                val dashColor = getColor(R.styleable.RoundedDashView_dashColor, Color.BLACK)
                val dashGap = getDimension(R.styleable.RoundedDashView_dashGap, 40f)
                val strokeWidth = getDimension(R.styleable.RoundedDashView_strokeWidth, 10f)
                // Dimensions are in pixels, and these defaults are raw pixel values that do not
                // scale with density.
                val dashWidth = getDimension(R.styleable.RoundedDashView_dashWidth, 80f)

                dashPaint.apply {
                    flags = Paint.ANTI_ALIAS_FLAG
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    color = dashColor
                    this.strokeWidth = strokeWidth
                    // Negative phase compensates for the round caps
                    pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), -strokeWidth / 2)
                }
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reset so each frame starts from an empty path built from the latest size.
        dashPath.reset()
        when (orientation) {
            VERTICAL -> {
                dashPath.apply {
                    moveTo(width.toFloat() / 2, 0f)
                    // The control point lies on the segment, so the quadratic curve is a straight
                    // line from the top center to the bottom center.
                    quadTo(width.toFloat() / 2, height.toFloat() / 2, width.toFloat() / 2, height.toFloat())
                }
            }
            HORIZONTAL -> {
                dashPath.apply {
                    moveTo(0f, height.toFloat() / 2)
                    quadTo(width.toFloat() / 2, height.toFloat() / 2, width.toFloat(), height.toFloat() / 2)
                }
            }
        }
        canvas.drawPath(dashPath, dashPaint)
    }
}
