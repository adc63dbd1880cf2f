/*
 * Full-screen layer that shows one tooltip bubble at a point and can dim everything around it.
 * show() inflates and measures a bubble, places it above or below the point and replaces any
 * earlier one. dispatchDraw then paints the dim fill and erases a circle around the point before
 * drawing the bubble. A tap or the auto-hide timer calls dismiss(), and the shared main-thread
 * handler is emptied on each show and tap.
 */
package com.veltelio.uniwell.presentation.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.ui.binding.TooltipBubbleBinding
import app.ui2.fadeOut

import com.unimeal.android.R

class TooltipLayout(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attributeSet, defStyleAttr), View.OnClickListener {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, DEFAULT_STYLE)

    private val spacing = this.resources.getDimensionPixelSize(R.dimen.spacing_lg)

    var autoHide = false

    // 0 places the bubble above the target point, 1 below it
    @BubbleVerticalPosition
    var bubbleVerticalPosition = 1

    var highlightTargetView = false

    var tooltipOverlayColor = Color.BLACK

    private var overlay: HighlightOverlay? = null

    private var handler: Handler = Handler(Looper.getMainLooper())

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A software layer gives the view its own offscreen pixels, so the CLEAR paint in
        // dispatchDraw erases only this view's fill and leaves the hole see-through.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setOnClickListener(this)
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.TooltipLayout,
            defStyleAttr,
            0
        ).run {
            // Indexes 0 to 3 map to the four style fields in turn, and each default matches the
            // field's initial value.
            autoHide = getBoolean(0, false)
            bubbleVerticalPosition = getInt(1, 1)
            highlightTargetView = getBoolean(2, false)
            tooltipOverlayColor = getColor(3, Color.BLACK)
            recycle()
        }
    }

    fun dismiss() {
        fadeOut(onEnd = null)
        // After this a draw paints no hole, but whether the dim fill is drawn still depends only
        // on highlightTargetView.
        overlay = null
    }

    fun show(
        message: String,
        x: Int,
        y: Int,
        offset: Int,
        isSmall: Boolean = false,
    ) {
        // Cancels a pending auto-hide from an earlier show so it cannot dismiss this new bubble.
        handler.removeCallbacksAndMessages(null)
        System.currentTimeMillis()
        val location = IntArray(2)
        getLocationOnScreen(location)

        fun bindView(viewResId: Int): TooltipBubbleView {
            val tooltipBubbleView = LayoutInflater.from(context).inflate(viewResId, this, false) as TooltipBubbleView
            TooltipBubbleBinding.bind(tooltipBubbleView).apply {
                messageView.text = message
                when (bubbleVerticalPosition) {
                    1 -> {
                        arrowViewBottom.visibility = View.GONE
                        arrowViewTop.visibility = View.VISIBLE
                    }
                    0 -> {
                        arrowViewBottom.visibility = View.VISIBLE
                        arrowViewTop.visibility = View.GONE
                    }
                }
            }

            return tooltipBubbleView
        }

        val layoutResId = if (isSmall) {
            R.layout.v_small_bubble_tooltip
        } else {
            R.layout.v_bubble_tooltip
        }

        val tooltipView = bindView(layoutResId)
        // The bubble is measured unconstrained before it is added, so its size is known now for
        // placement instead of after layout.
        tooltipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        tooltipView.setToolTipPosition(1)
        // With y = 500, offset = 20 and a 120 px bubble, position 0 gives a top of 500 − 120 − 20
        // = 360, so the bubble ends 20 px above the point, while position 1 gives a top of 520.
        tooltipView.y = if (bubbleVerticalPosition == 0) {
            (y - tooltipView.measuredHeight - offset).toFloat()
        } else {
            (y + offset).toFloat()
        }
        // Centres the bubble on x: x = 300 with a 200 px width puts its left edge at 200.
        tooltipView.x = x - tooltipView.measuredWidth / 2.0f
        // The layer holds one bubble at a time, so the previous one is removed first.
        removeAllViews()
        addView(tooltipView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (highlightTargetView) {
            // The hole is centred on the target point and reaches the bubble, offset away.
            overlay = HighlightOverlay.Circle(x.toFloat(), y.toFloat(), offset.toFloat())
            invalidate()
        }

        if (autoHide) {
            // The delay is 4000 ms, and because the handler is shared, the next show() or a tap
            // clears it.
            handler.postDelayed(Runnable { dismiss() }, 4000)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The dim fill covers the whole canvas and the overlay then erases its shape; children are
        // drawn last, so the bubble stays on top of both.
        if (highlightTargetView) {
            paint.color = tooltipOverlayColor
            paint.style = Paint.Style.FILL
            canvas.drawPaint(paint)
            overlay?.draw(canvas)
        }
        super.dispatchDraw(canvas)
    }

    override fun onClick(view: View?) {
        // Stops a pending auto-hide so it does not call dismiss() a second time.
        handler.removeCallbacksAndMessages(null)
        dismiss()
    }

    /**
     * Shapes that erase part of the dim fill, each drawing with the shared CLEAR paint, which
     * zeroes the pixels it covers regardless of colour.
     */
    sealed class HighlightOverlay {
        abstract fun draw(canvas: Canvas)

        data class Rectangle(
            val left: Int,
            val top: Int,
            val right: Int,
            val bottom: Int
        ) : HighlightOverlay() {

            override fun draw(canvas: Canvas) {
                val rect = Rect(left, top, right, bottom)
                canvas.drawRect(rect, CLEAR_PAINT)
            }
        }

        data class Circle(
            val cx: Float,
            val cy: Float,
            val radius: Float
        ) : HighlightOverlay() {

            override fun draw(canvas: Canvas) {
                canvas.drawCircle(cx, cy, radius, CLEAR_PAINT)
            }
        }

        private companion object {
            val CLEAR_PAINT = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                style = Paint.Style.FILL
            }
        }
    }

    enum class HighlightShape {
        Circle, Rectangle;
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
