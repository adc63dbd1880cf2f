/*
 * Draws a circular progress ring: a full background circle, then a foreground arc from the top
 * whose sweep is progress over 100 of a full turn. Colors, stroke width and initial progress are
 * read from styled attributes at construction. onMeasure applies the stroke width to both paints
 * and sets the inset that onDraw uses, so a draw relies on a prior measure. animateProgress
 * cancels any running animation, then either sets progress and redraws at once or starts a value
 * animator that reports each frame to an update listener built with this view.
 */
package com.veltelio.uniwell.presentation.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.ui.util2.CircleProgressUpdateListener
import app.ui.resources.ResourceIds

class CircleProgressView constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    // ********** XML properties **********
    var progressBgColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }
    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Kept from construction, with a default of 20, and copied into both paints only in onMeasure.
     */
    private val strokeWidth: Float

    // ********** Animated properties **********
    var progress: Float = ZERO.toFloat()
    private val bgPaint: Paint
    private val progressPaint: Paint
    private val animationDuration = 1000L
    /**
     * Half the stroke width, so the stroke, centred on the oval's edge, stays inside the view.
     */
    private var arcInset: Float = ZERO.toFloat()
    private var animator: ValueAnimator? = null


    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            ResourceIds.chipGroupAttrs,
            0, 0
        )

        progressBgColor = typedArray.getColor(1, Color.GRAY)
        progressColor = typedArray.getColor(2, Color.BLACK)
        strokeWidth = typedArray.getDimension(3, 20f)
        progress = typedArray.getFloat(0, ZERO.toFloat())
        typedArray.recycle()

        bgPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
        }
        progressPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = progressColor
        }
    }

    fun animateProgress(newProgress: Float, animated: Boolean) {
        animator?.cancel()

        if (!animated) {
            progress = newProgress
            invalidate()
        } else {
            // Always animates up from 0, not from the current progress, so going from 40 to 60
            // first empties the ring.
            animator = ValueAnimator.ofFloat(0f, newProgress).apply {
                duration = animationDuration
                interpolator = DecelerateInterpolator()
                addUpdateListener(CircleProgressUpdateListener(this@CircleProgressView))
                start()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Colors are copied into the paints on each draw, so changes made through the setters show
        // on the next invalidate.
        bgPaint.color = progressBgColor
        progressPaint.color = progressColor
        canvas.drawArc(
            arcInset,
            arcInset,
            measuredWidth - arcInset,
            measuredWidth - arcInset,
            0f,
            360f,
            false,
            bgPaint
        )
        // Starts at -90 degrees (the top) and sweeps clockwise: progress 25 sweeps 90 degrees and
        // ends at the right.
        canvas.drawArc(
            arcInset,
            arcInset,
            measuredWidth - arcInset,
            measuredWidth - arcInset,
            -90f,
            ((progress / 100f) * 360f),
            false,
            progressPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val minw: Int = paddingLeft + paddingRight + suggestedMinimumWidth
        val w = resolveSize(minw, widthMeasureSpec)

        // Height resolves from the resolved width, so the view asks to be square.
        val h = resolveSize(w, heightMeasureSpec)

        // MUST CALL THIS
        setMeasuredDimension(w, h)

        bgPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth

        arcInset = strokeWidth / 2
    }

    companion object {
        val ZERO = 0
    }

}
