/*
 * Extends the radio button with two extra texts drawn by hand on its canvas: an optional subtitle
 * under the main label and an optional recommended badge in the top-end corner. onMeasure builds a
 * StaticLayout for each text that is switched on and grows the measured height by the subtitle's
 * height. onDraw then paints whichever layouts exist after the normal radio button drawing. The
 * subtitle setter requests a layout and showSubtitle changes padding and gravity, while
 * showRecommendedLabel has no setter logic.
 */
package com.veltelio.uniwell.presentation.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.veltelio.uniwell.R

open class CustomRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.styleRadioButton
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes for placing the two extra texts; they are separate from the view's own padding.
     */
    private val startPadding = resources.getDimensionPixelSize(R.dimen.spacing_24)
    private val endPadding = resources.getDimensionPixelSize(R.dimen.spacing_16)
    private val subtitleBottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_16)
    private val recommendedEndMargin = resources.getDimensionPixelSize(R.dimen.spacing_20)
    private val recommendedTopMargin = resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val recommendedPadding = resources.getDimensionPixelSize(R.dimen.spacing_28)

    private var subtitleLayout: StaticLayout? = null
    private var recommendedLabelLayout: StaticLayout? = null
    /**
     * Both paints share text size and font and differ only in colour.
     */
    private val subtitlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).also {
        it.flags = Paint.ANTI_ALIAS_FLAG
        it.textSize = resources.getDimensionPixelSize(R.dimen.text_size_12).toFloat()
        it.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        it.color = ContextCompat.getColor(context, R.color.txt_secondary)
    }
    private val recommendedLabelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).also {
        it.flags = Paint.ANTI_ALIAS_FLAG
        it.textSize = resources.getDimensionPixelSize(R.dimen.text_size_12).toFloat()
        it.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        it.color = ContextCompat.getColor(context, R.color.bg_secondary)
    }

    var subtitle: String = ""
        set(value) {
            field = value
            requestLayout()
        }
    var showSubtitle: Boolean = false
        set(value) {
            field = value
            // With a subtitle, the label is pinned to the top with a small top padding, leaving
            // the added height below it for the subtitle. Without one, the label is centred
            // vertically with no top padding.
            val topPadding =
                if (value) context.resources.getDimensionPixelSize(R.dimen.spacing_8) else 0
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
            gravity = if (value) Gravity.TOP else Gravity.CENTER_VERTICAL
        }

    /**
     * This flag has no setter, so a change shows only once something triggers a new measure pass,
     * where the badge layout is built.
     */
    var showRecommendedLabel: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        subtitleLayout?.let { layout ->
            canvas.save()
            // Anchors the subtitle to the bottom: its top sits subtitleBottomMargin plus its own
            // height above the canvas bottom, inside the height that onMeasure added.
            val y = canvas.height - layout.height - subtitleBottomMargin
            canvas.translate(startPadding.toFloat(), y.toFloat())
            layout.draw(canvas)
            canvas.restore()
        }

        recommendedLabelLayout?.let { layout ->
            canvas.save()
            // The badge background extends recommendedPadding past the text on both sides. For
            // example, canvas width 1000, end margin 60, text width 100 and padding 20 give a left
            // of 820 and a right of 960, while the text is drawn from 840 to 940.
            val left = canvas.width - recommendedEndMargin - layout.width - recommendedPadding
            val top = recommendedTopMargin
            val right = left + layout.width + 2 * recommendedPadding
            val bottom = top + layout.height

            // The background drawable is loaded on every draw and spans only the text's height,
            // with no vertical padding.
            ResourcesCompat.getDrawable(resources, R.drawable.bg_label_color, null)
                ?.apply {
                    setBounds(left, top, right, bottom)
                }
                ?.draw(canvas)
            val dx = (canvas.width - recommendedEndMargin - layout.width).toFloat()
            canvas.translate(dx, recommendedTopMargin.toFloat())
            layout.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A blank subtitle is treated like a hidden one and clears the cached layout, so onDraw
        // skips it.
        if (showSubtitle && subtitle.isNotBlank()) {
            // For example, a measured width of 600 with start and end padding of 72 and 48 wraps
            // the subtitle at 480 pixels.
            val textWidth = measuredWidth - startPadding - endPadding

            subtitleLayout = StaticLayout.Builder.obtain(
                subtitle,
                0,
                subtitle.length,
                subtitlePaint,
                textWidth
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build()

            // The base measurement is kept and only the height grows, by the subtitle's full
            // wrapped height.
            setMeasuredDimension(measuredWidth, measuredHeight + subtitleLayout!!.height)
        } else {
            subtitleLayout = null
        }
        if (showRecommendedLabel) {
            val text = context.getString(R.string.recommended)
            // The layout width is the text's measured width, truncated to whole pixels.
            val textWidth = recommendedLabelPaint.measureText(text)

            recommendedLabelLayout = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                recommendedLabelPaint,
                textWidth.toInt()
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build()
        } else {
            recommendedLabelLayout = null
        }
    }
}
