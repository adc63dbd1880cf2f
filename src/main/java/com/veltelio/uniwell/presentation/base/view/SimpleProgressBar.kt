/*
 * Fills a rectangle from the left edge whose width is progress as a fraction of maxProgress of the
 * view's width. The progress, the maximum and the fill color come only from XML attributes.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.veltelio.uniwell.R

class SimpleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Setting progress redraws the view; the property is private, so only the attribute read in
     * init sets it.
     */
    private var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    private val progressBounds = Rect()
    private val fillPaint: Paint
    private var maxProgress = 100

    init {
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SimpleProgressBar, 0, 0)

        try {
            maxProgress = attributes.getInt(R.styleable.SimpleProgressBar_progressBar_maxProgress, 100)
            progress = attributes.getInt(R.styleable.SimpleProgressBar_progressBar_progress, 0)
            fillPaint.color = attributes.getColor(R.styleable.SimpleProgressBar_progressBar_fillColor, Color.BLUE)
        } finally {
            attributes.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Integer math multiplies before dividing, so width 300, progress 25 and max 100 give 75;
        // maxProgress must be non-zero, as integer division by zero throws.
        val progressWidth = measuredWidth * progress / maxProgress
        progressBounds.set(0, 0, progressWidth, measuredHeight)
        canvas.drawRect(progressBounds, fillPaint)
    }
}
